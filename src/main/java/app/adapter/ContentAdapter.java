/*
 * Shows a list of category items in a RecyclerView with one native ad row mixed in.
 * getItemViewType marks position 2 as an ad (type 0) and every other position as content (type 1).
 * onCreateViewHolder builds the holder that matches the type. onBindViewHolder then either fills a
 * content row and wires its click to the listener, or starts an ad load into the ad row. The ad
 * row takes one position of the same backing list, so the row count is just the list size.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import app.images.TemplateStyle;
import app.model.CategoryItem2;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyBoldTextView;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyTextView;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TemplateView;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;

    public interface ContentListener {
        void onItemClick(CategoryItem2 item);
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {

        public MyBoldTextView contentText;
        public MyTextView numberText;
        public ImageView iconView;
        public ContentViewHolder(View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.ContentText);
            numberText = itemView.findViewById(R.id.num);
            iconView = itemView.findViewById(R.id.icons);
        }
    }

    /**
     * Holds the template view that renders a loaded native ad.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public TemplateView template;


        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout adContainer = itemView.findViewById(R.id.adContainer);
            template = itemView.findViewById(R.id.my_template);

        }
    }

    public final List<CategoryItem2> items;
    /**
     * Set from outside after construction; if it is still null, tapping a content row throws.
     */
    public ContentListener listener;

    public ContentAdapter(FragmentActivity activity, ArrayList<CategoryItem2> itemList) {
        this.items = itemList;
        this.activity = activity;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the inline ad layout, while type 1, type 2 and any other value get the
        // standard item layout.
        switch (viewType) {
            case 1:
                return new ContentViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false));
            case 0:
                return new AdViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inline_banner_new, parent, false));

            case 2:
            default:
                return new ContentViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@SuppressLint("RecyclerView") @NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read even for the ad row, so the list must hold an entry at position 2 as
        // well; that slot then shows the ad instead of the entry's content.
        final CategoryItem2 item = items.get(position);

        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.contentText.setText(item.title);
            contentViewHolder.numberText.setText(item.number);
            contentViewHolder.iconView.setImageResource(item.iconResId);
            // The lambda captures this row's item, so a recycled holder gets a fresh click
            // listener on each bind.
            contentViewHolder.itemView.setOnClickListener(v -> listener.onItemClick(item));

        } else {
            //load ads
            loadNativeAdd(holder);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with five items, positions 0, 1, 3 and 4 are content rows and position 2 is the
        // ad; a list with fewer than three items has no ad row.
        switch (position) {
            case 0:
                return 1;
            case 2:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Starts a new ad request each time the ad row is bound, using the ad unit id from string
     * resources. The holder passed in must be an AdViewHolder, since both callbacks cast it.
     */
    private void loadNativeAdd(RecyclerView.ViewHolder holder) {
        AdLoader.Builder builder = new AdLoader.Builder(this.activity, activity.getString(R.string.native_unit_id));
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onNativeAdLoaded(NativeAd nativeAd) {
                ColorDrawable background = new ColorDrawable();
                background.setColor(R.color.bgColor);
                TemplateStyle adStyleSample = new TemplateStyle();


                ((AdViewHolder)holder).template.setStyles(adStyleSample);

                ((AdViewHolder)holder).template.setNativeAd(nativeAd);
            }
        }).withAdListener(new AdListener() {
            // On a failed load the template is hidden, so the row shows no empty ad template.
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                ((AdViewHolder)holder).template.setVisibility(View.GONE);
            }
        }).build();


        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
}
