/*
 * Lists ChapterItem rows, each with its content, its num and a number badge drawn on a rounded
 * rectangle in a randomly picked colour, and turns the row at position 1 into an inline native ad.
 * getItemViewType marks that row as type 1, onCreateViewHolder gives it an AdHolder, and
 * onBindViewHolder builds an AdLoader for the native_unit_id unit on each bind of it. A loaded ad
 * is styled with a new TemplateStyle and handed to the row's TemplateView, while a failed load
 * hides that view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.images.TemplateStyle;
import app.model.ChapterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyBoldTextView;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyTextView;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TemplateView;

public final class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor; no separate copy backs the rows.
     */
    public final List<ChapterItem> items;

    public final Activity activity;
    public ItemListener listener;


    public NativeAdAdapter(Activity activity, ArrayList<ChapterItem> itemList) {
        this.items = itemList;
        new ArrayList().addAll(itemList);

        this.activity = activity;
    }


    @Override
    public final int getItemCount() {
        // The ad row is counted within this size rather than added to it, so the chapter at index
        // 1 is never bound, and a list of fewer than two items has no ad row.
        return items.size();
    }


    // the row at position 1 shows an inline native ad
    @Override
    public final int getItemViewType(int position) {
        if (position == 1) {
            return 1;
        }
        return 0;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // getItemViewType returns only 0 or 1, so the final branch is reached by no type it
        // currently produces.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inline_banner_new, parent, false);
            return new AdHolder(itemView);
        } else if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_category, parent, false);
            return new ContentHolder(itemView);

        } else {

            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_category, parent, false);
            return new ContentHolder(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The holder class decides the branch, and only position 1 ever gets an AdHolder.
        if (holder instanceof ContentHolder) {
            final ContentHolder contentHolder = (ContentHolder) holder;
            contentHolder.contentView.setText(items.get(position).content);
            contentHolder.numView.setText(items.get(position).num);
            contentHolder.itemView.setOnClickListener(new ChapterClickListener(this, position));

            // A new colour is drawn on every bind, so a badge can change colour when its row
            // scrolls away and back.
            Random rnd = new Random();
            List<Integer> colors = Arrays.asList(-957596, -686759, -416706, -1784274, -9977996,
                    -10902850, -14642227, -5414233, -8366207, -1739917, -1023342, -4560696, -6982195,
                    -8812853, -10177034, -11549705, -11677471, -11684180,
                    -8271996, -5319295, -30107, -2825897, -10929, -18611, -6190977, -7297874);

            GradientDrawable gradientDrawable = new GradientDrawable();// programmatically initialize the GradientDrawable
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // The eight values are the x and y radii of the four corners in pixels, giving 8 px
            // rounding on every corner.
            gradientDrawable.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
            // nextInt over the list's size can pick any of the 26 colours.
            gradientDrawable.setColor(colors.get(rnd.nextInt(colors.size())));// random color
            contentHolder.numberView.setBackground(gradientDrawable);// apply the drawable to the exact row
            contentHolder.numberView.setText(String.format("%d", items.get(position).number));
        } else {

            // build the native ad loader for this row and request an ad
            Context context = this.activity;
            String adUnitId = context.getString(R.string.native_unit_id);
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, adUnitId);

            loaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @SuppressLint("ResourceAsColor")
                @Override
                public final void onNativeAdLoaded(NativeAd nativeAd) {

                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor(R.color.bgColor);

                    TemplateStyle styles = new TemplateStyle();
                    ((AdHolder) holder).templateView.setStyles(styles);
                    ((AdHolder) holder).templateView.setNativeAd(nativeAd);

                }
            });
            // If loading fails the template is hidden so the row leaves no
            // empty gap.
            loaderBuilder.withAdListener(new AdListener() {

                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    ((AdHolder) holder).templateView.setVisibility(View.GONE);
                }
            });

            AdLoader adLoader = loaderBuilder.build();


            // The two callbacks above fire only after this request completes.
            adLoader.loadAd(new AdRequest.Builder().build());

        }


    }

    public interface ItemListener {

    }


    /**
     * This is Class for items
     */
    public static final class ContentHolder extends RecyclerView.ViewHolder {


        public MyBoldTextView contentView;
        public MyTextView numView;
        public MyBoldTextView numberView;


        public ContentHolder(View view) {
            super(view);

            contentView = view.findViewById(R.id.ContentText);
            numView = view.findViewById(R.id.num);
            ImageView icons = view.findViewById(R.id.icons);
            RelativeLayout contentLayout = view.findViewById(R.id.relativeLayout);

            numberView = view.findViewById(R.id.tvNumber);


        }
    }

    /**
     * ADs Container class
     */
    public static final class AdHolder extends RecyclerView.ViewHolder {

        /**
         * Receives the loaded native ad and is hidden when loading fails.
         */
        public TemplateView templateView;

        public AdHolder(View view) {
            super(view);
            LinearLayout adContainer = view.findViewById(R.id.adContainer);
            templateView = view.findViewById(R.id.my_template);


        }
    }


}
