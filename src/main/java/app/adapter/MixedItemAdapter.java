/*
 * Shows a list of saved PDF records mixed with native ads, choosing the row layout by item class.
 * File rows get the PDF name, a random background color and two click listeners built from this
 * adapter and the record: one on the delete button, one on the whole row. Ad rows register their
 * asset views on the NativeAdView, fill or hide each asset, then attach the ad.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Random;

import app.bookmark.db.PdfRecord;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only NativeAd items and PdfRecord items may appear here, since binding casts every
     * other item to PdfRecord.
     */
    public final ArrayList<Object> items;
    /**
     * Empty interface held for the click listeners to reach; this class itself never reads it.
     */
    public Listener listener;

    public interface Listener {
    }

    // Native ads use view type 0, file rows use view type 1.
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position) instanceof NativeAd ? 0 : 1;
    }

    /**
     * Keeps the caller's list object itself, so changes made to that list appear here after a
     * notify call.
     */
    public MixedItemAdapter(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the file row; any other type, in practice 0 for a NativeAd, inflates the
        // inline ad layout.
        if (viewType == 1) {
            return new RowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_file_pdf_list, viewGroup, false));
        }
        return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_inline_banner, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            PdfRecord pdfRecord = (PdfRecord) items.get(position);
            RowViewHolder rowViewHolder = (RowViewHolder) viewHolder;
            rowViewHolder.titleText.setText(pdfRecord.pdfName);
            // A new Random on each bind gives each channel a value from 0 to 255, so a row's color
            // changes every time it is bound again; for example, channels 30, 144 and 255 give
            // 0xFF1E90FF.
            Random random = new Random();
            int argb = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(argb);
            rowViewHolder.view.setBackground(gradientDrawable);
            // Both listeners get the record itself rather than the position, with 0 selecting
            // their action.
            rowViewHolder.deleteButton.setOnClickListener(new ActionClickListener2(0, this, pdfRecord));
            rowViewHolder.itemView.setOnClickListener(new MediaClickListener(0, this, pdfRecord));
            return;
        }
        // Ad branch: each asset view is registered before its getter is used below.
        NativeAdView nativeAdView = ((AdViewHolder) viewHolder).adView;
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        NativeAd nativeAd = (NativeAd) items.get(position);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body, call to action or rating becomes INVISIBLE and keeps its space, while a
        // missing icon becomes GONE. Each non-null branch sets VISIBLE again, because the holder
        // may have hidden that view for an earlier ad.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * view is the colored background area inside the row, separate from itemView, which takes the
     * tap for the whole row.
     */
    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public MaterialTextView titleText;
        public ImageView deleteButton;

        public RowViewHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
            this.titleText = view.findViewById(R.id.title);
            this.deleteButton = view.findViewById(R.id.delete_row);
        }
    }

    /**
     * Keeps only the NativeAdView from the inline banner layout.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            LinearLayout layout = view.findViewById(R.id.topLayout);
            this.adView = view.findViewById(R.id.native_ad_view);
        }
    }
}
