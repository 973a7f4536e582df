/*
 * Shows a RecyclerView list that mixes bookmarked chapters with native ads, picking the row layout
 * by item class. Chapter rows get their text, a shuffled-palette background and a delete button
 * whose ClickDispatcher (type 0) queues a delete on the disk I/O executor; tapping the row itself
 * opens ShowPdfActivity with the chapter's PDF tabs and details. Ad rows register their asset
 * views on the NativeAdView, fill or hide each asset, then attach the ad. Both chapter click paths
 * act only once listener has been set, and both cast it to CallbackHolder to reach the hosting
 * fragment.
 */
package app.adapter;

import android.content.Intent;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import app.bookmark.db.Chapter;
import app.model.PdfTab;
import app.quiz.ui.CallbackHolder;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from outside after construction; while it is null, row taps and delete taps do nothing.
     * Any non-null value must be a CallbackHolder, because both click paths cast it to one.
     */
    public Listener listener;
    /**
     * Holds Chapter and NativeAd objects only: getItemViewType sends every item that is not a
     * NativeAd down the Chapter cast in binding and in clicks.
     */
    public List<Object> items;

    /**
     * Keeps the NativeAdView from the inline banner layout so binding can register the asset views
     * on it.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            LinearLayout layout = view.findViewById(R.id.topLayout);
            this.adView = view.findViewById(R.id.native_ad_view);
        }
    }

    // Hands out palette colors in shuffled order, refilling once all have been used.
    public static final class ColorShuffler {
        /**
         * Entries already returned in the current round, or all twenty before the first call; a
         * refill moves them back into usedColors.
         */
        public final Stack<Integer> freeColors;
        /**
         * Shuffled entries still to be returned in the current round, empty before the first call.
         * Together the two stacks always hold the twenty palette entries, so the pop in nextColor
         * never meets an empty stack.
         */
        public final Stack<Integer> usedColors;

        public ColorShuffler() {
            this.usedColors = new Stack<>();
            this.freeColors = new Stack<>();
            this.freeColors.addAll(Arrays.asList(new Integer[]{-769226, -1499549, -6543440, -10011977, -12627531, -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -3285959, -5317, -16121, -26624, -43230, -8825528, -6381922, -10453621, -13421773}));
        }

        /**
         * Pops the top of the shuffled stack and parks it in freeColors; once the shuffled stack
         * runs dry, all twenty move back and are reshuffled. Example: a new shuffler's first call
         * refills and shuffles, returns one entry and leaves 19 in usedColors; the twentieth call
         * empties usedColors, so the twenty-first starts a new shuffle and no entry repeats within
         * a round.
         */
        public final int nextColor() {
            if (this.usedColors.size() == 0) {
                while (!this.freeColors.isEmpty()) {
                    this.usedColors.push(this.freeColors.pop());
                }
                Collections.shuffle(this.usedColors);
            }
            Integer num = this.usedColors.pop();
            this.freeColors.push(num);
            return num.intValue();
        }
    }

    public interface Listener {
    }

    /**
     * Keeps the caller's list object itself, so changes made to that list show up here after a
     * notify call.
     */
    public BookmarkAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates a chapter row; any other type, in practice 0 for a NativeAd, inflates
        // the ad layout.
        if (viewType == 1) {
            return new BookmarkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_book_mark_view, viewGroup, false));
        }
        return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_inline_banner, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            Chapter chapter = (Chapter) items.get(position);
            BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
            bookmarkViewHolder.chapterText.setText(chapter.chapter);
            bookmarkViewHolder.subjectText.setText(chapter.mainCat);
            bookmarkViewHolder.tabTypeText.setText(chapter.queAns);
            bookmarkViewHolder.pageNumberText.setText("Page No: " + chapter.pageNumber);
            // The Chapter object itself is captured rather than looked up later, so the delete
            // targets this chapter even if rows shift before the tap; the type 0 branch never
            // reads the position argument.
            bookmarkViewHolder.deleteButton.setOnClickListener(new ClickDispatcher(this, chapter, position, 0));
            // A fresh shuffler on each bind draws its three channel sources from a new random
            // order, so a row's color changes whenever it is bound again.
            ColorShuffler colorShuffler = new ColorShuffler();
            // Each packed palette int is masked to its low 8 bits (Color.argb does not mask) and
            // passed as a channel, so the result depends on those bytes of three distinct palette
            // entries.
            int argb = Color.argb(255, colorShuffler.nextColor() & 0xFF, colorShuffler.nextColor() & 0xFF, colorShuffler.nextColor() & 0xFF);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(argb);
            bookmarkViewHolder.rowView.setBackground(gradientDrawable);
            // Marks the holder as not recyclable, so RecyclerView will not hand this chapter row's
            // view to another item while the flag is off.
            bookmarkViewHolder.setIsRecyclable(false);
            return;
        }
        // Ad branch: each asset view is registered first, so the getter calls below return those
        // same views.
        NativeAdView nativeAdView = ((AdViewHolder) viewHolder).adView;
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        NativeAd nativeAd = (NativeAd) items.get(position);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or call to action is made INVISIBLE and keeps its space, while a missing
        // icon is made GONE and collapses.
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
        // Each non-null branch sets VISIBLE again, because an ad holder may earlier have shown an
        // ad whose matching asset was hidden.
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
        // Attaches the ad only after every asset view is registered and filled, so the SDK works
        // with the final views.
        nativeAdView.setNativeAd(nativeAd);
    }

    // Native ads use view type 0, bookmark rows use view type 1.
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position) instanceof NativeAd ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Non-static so its click handler can read the adapter's listener and items; the whole row
     * view is its own click target.
     */
    public final class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MaterialTextView chapterText;
        public ImageView deleteButton;
        public MaterialTextView pageNumberText;
        public View rowView;
        public MaterialTextView subjectText;
        public MaterialTextView tabTypeText;

        public BookmarkViewHolder(View view) {
            super(view);
            this.chapterText = view.findViewById(R.id.chapter_name);
            this.subjectText = view.findViewById(R.id.subject_name);
            this.pageNumberText = view.findViewById(R.id.page_number);
            this.tabTypeText = view.findViewById(R.id.tabType);
            this.deleteButton = view.findViewById(R.id.delete_row);
            this.rowView = view.findViewById(R.id.view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Reads the position at tap time with getAdapterPosition instead of the bind position,
            // then copies the chapter's tab data into a PdfTab for ShowPdfActivity.
            Listener listener = BookmarkAdapter.this.listener;
            if (listener != null) {
                Chapter chapter = (Chapter) BookmarkAdapter.this.items.get(getAdapterPosition());
                CallbackHolder callbackHolder = (CallbackHolder) listener;
                Intent intent = new Intent(callbackHolder.fragment.requireContext(), ShowPdfActivity.class);
                PdfTab pdfTab = new PdfTab();
                pdfTab.firstTabName = chapter.firstTabName;
                pdfTab.secondTabName = chapter.secondTabName;
                pdfTab.firstTabPdf = chapter.firstTabPdf;
                pdfTab.secondTabPdf = chapter.secondTabPdf;
                pdfTab.firstTabType = chapter.firstPageType;
                pdfTab.secondTabType = chapter.secondPageType;
                pdfTab.isPasswordProtected = chapter.isPasswordProtected;
                // Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
                pdfTab.showFirstFab = Boolean.TRUE.equals(chapter.showFirstFab);
                pdfTab.showSecondFab = Boolean.TRUE.equals(chapter.showSecondFab);
                // Sent as true on every tap from this adapter, next to the chapter's title,
                // category, page, tabs, password and question-answer label.
                intent.putExtra("isBookMarked", true);
                intent.putExtra("title", chapter.chapter);
                intent.putExtra("mainCat", chapter.mainCat);
                intent.putExtra("pageNumber", chapter.pageNumber);
                intent.putExtra("tabs", pdfTab);
                intent.putExtra("password", chapter.password);
                intent.putExtra("queAns", chapter.queAns);
                callbackHolder.fragment.startActivity(intent);
            }
        }
    }
}
