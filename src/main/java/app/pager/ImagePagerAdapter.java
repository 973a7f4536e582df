/*
 * Builds each pager page by inflating a row layout, filling or hiding its caption bar from the
 * slide's title, and starting a Picasso image request set up from the slide's scale type and the
 * adapter's radius, placeholder and error resources. The inflated row is both the page view and
 * the key the pager hands back. That is why isViewFromObject compares the two directly and
 * destroyItem removes the key as a view. Clicks on a slide's image go through a MenuClickListener
 * of type 0, which reads this adapter's listener field only when the click happens.
 */
package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Objects;

import app.listeners.SlideClickListener;

import app.slides.SliderItem;

import app.transforms.RoundedTransformation;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Pager adapter for image slides with an optional caption. Each slide's image is loaded through
 * the shared Picasso with rounded corners.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * Obtained from the constructor's context; instantiateItem re-checks it for null because the
     * field is public and can be reassigned.
     */
    public LayoutInflater inflater;
    /**
     * Read by MenuClickListener on each click, so it can be set or replaced after pages exist;
     * while it is null, image clicks do nothing.
     */
    public SlideClickListener listener;
    /**
     * Indexed by page position in instantiateItem, so its size must match getCount at the time the
     * pager asks for a page.
     */
    public List<SliderItem> imageList;
    /**
     * Must be a non-zero resource id when a page is built, or instantiateItem throws
     * IllegalArgumentException before the image is requested.
     */
    public int placeholderImage;
    /**
     * Must be a non-zero resource id when a page is built, or instantiateItem throws
     * IllegalArgumentException before the image is requested.
     */
    public int errorImage;
    /**
     * Applied to the caption bar only when the slide has a title.
     */
    public int backgroundRes;
    /**
     * Matched case-sensitively: "RIGHT" and "CENTER" select those gravities, and any other value,
     * for example "center", falls back to LEFT.
     */
    public String textAlign;
    /**
     * Passed to a new RoundedTransformation for every page.
     */
    public int radius;

    /**
     * The key returned by instantiateItem is the row view itself, so a page matches only when both
     * references are the same object.
     */
    @Override
    public final boolean isViewFromObject(android.view.View view, Object object) {
        Objects.requireNonNull(view, "view");
        Objects.requireNonNull(object, "obj");
        return Objects.equals(view, object);
    }

    /**
     * Casts the key to RelativeLayout, so the root of the row layout must be a RelativeLayout; any
     * other key type throws ClassCastException here.
     */
    @Override
    public final void destroyItem(android.view.ViewGroup viewGroup, int position, Object object) {
        Objects.requireNonNull(viewGroup, "container");
        Objects.requireNonNull(object, "object");
        viewGroup.removeView((RelativeLayout) object);
    }

    /**
     * Reflects the current list size; the pager reads it again only through the usual PagerAdapter
     * data-change notification.
     */
    @Override
    public final int getCount() {
        List list = this.imageList;
        Objects.requireNonNull(list);
        return list.size();
    }

    /**
     * The context is used only to fetch the inflater; null imageList or textAlign fail fast here,
     * not later during paging.
     */
    public ImagePagerAdapter(Context context, List<SliderItem> imageList, int radius, int errorImage, int placeholderImage, int backgroundRes, String textAlign) {
        Objects.requireNonNull(imageList, "imageList");
        Objects.requireNonNull(textAlign, "textAlign");
        this.radius = radius;
        this.errorImage = errorImage;
        this.placeholderImage = placeholderImage;
        this.backgroundRes = backgroundRes;
        this.textAlign = textAlign;
        this.imageList = imageList;
        this.inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates with attachToRoot false so the row can be configured first, then adds it to the
     * container itself before returning it as the key.
     */
    @Override
    public final Object instantiateItem(android.view.ViewGroup viewGroup, int position) {
        RoundedTransformation roundedTransformation;
        Objects.requireNonNull(viewGroup, "container");
        LayoutInflater layoutInflater = this.inflater;
        Objects.requireNonNull(layoutInflater);
        View row =
                layoutInflater.inflate(R.layout.pager_row, viewGroup, false);
        final ImageView imageView =
                row.findViewById(R.id.image_view);
        final LinearLayout linearLayout =
                row.findViewById(R.id.linear_layout);
        final TextView textView =
                row.findViewById(R.id.text_view);
        // A slide counts as titled only when its title is non-null, so an empty string still shows
        // the caption bar.
        Boolean noTitle = true;
        List<SliderItem> sliderItems = this.imageList;
        Objects.requireNonNull(sliderItems);
        if (sliderItems.get(position).title
                != null) {
            noTitle = false;
        }
        // INVISIBLE hides the caption bar but keeps its space in the layout.
        if (noTitle) {
            linearLayout.setVisibility(android.view.View.INVISIBLE);
        } else {
            List<SliderItem> sliderItems2 = this.imageList;
            Objects.requireNonNull(sliderItems2);
            textView.setText(sliderItems2.get(position).title);
            linearLayout.setBackgroundResource(this.backgroundRes);
            String textAlign1 = this.textAlign;
            Objects.requireNonNull(textAlign1, "textAlign");
            boolean alignCheck = Objects.equals(textAlign1, "RIGHT");
            int gravity;
            // Text gravity and container gravity use the same mapping, so a caption with textAlign
            // "CENTER" is centred both inside the TextView and inside the bar.
            textView.setGravity(alignCheck ?
                    android.view.Gravity.RIGHT :
                    (Objects.equals(textAlign1, "CENTER") ?
                            android.view.Gravity.CENTER : android.view.Gravity.LEFT));
            String textAlign2 = this.textAlign;
            Objects.requireNonNull(textAlign2, "textAlign");
            alignCheck =
                    !Objects.equals(textAlign2, "RIGHT");
            if (alignCheck) {
                if (Objects.equals(textAlign2, "CENTER")) {
                    gravity =
                            android.view.Gravity.CENTER;
                } else {
                    gravity = android.view.Gravity.LEFT;
                }
            } else {
                gravity =
                        android.view.Gravity.RIGHT;
            }
            linearLayout.setGravity(gravity);
        }

        Picasso loader;
        List<SliderItem> sliderItems4;
        Integer imageResId;
        int resId;
        RequestCreator request;
        List<SliderItem> sliderItems5;
        // The slide's imageResId must be non-null and non-zero; a zero id throws before any
        // request is built.
        loader = Picasso.get();
        sliderItems4 = this.imageList;
        Objects.requireNonNull(sliderItems4);
        imageResId = sliderItems4.get(position).imageResId;
        Objects.requireNonNull(imageResId);
        resId = imageResId.intValue();
        if (resId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        request = loader.load(resId);
        sliderItems5 = this.imageList;
        Objects.requireNonNull(sliderItems5);
        // Scale type 2 fits and centre-crops, 3 fits and centres inside, 1 only fits, and any
        // other value, such as 0, loads at the resource's own size.
        if (sliderItems5.get(position).scaleType == 2) {
            request.fit();
            request.centerCrop();
        } else {
            List<SliderItem> sliderItems2 = this.imageList;
            Objects.requireNonNull(sliderItems2);
            if (sliderItems2.get(position).scaleType == 3) {
                request.fit();
                request.centerInside();
            } else {
                sliderItems2 = this.imageList;
                Objects.requireNonNull(sliderItems2);
                if (sliderItems2.get(position).scaleType == 1) {
                    request.fit();
                }
            }
        }
        roundedTransformation = new RoundedTransformation(this.radius);
        // The transformation is rejected if its key is null; the rounding is applied after any fit
        // or crop settings on the same request.
        if (roundedTransformation.key() == null) {
            throw new IllegalArgumentException("Transformation key must not be null.");
        }
        request.transform(roundedTransformation);

                // Both fallback drawables are validated here, after the request is configured but
                // before into(), so a zero id aborts the page before the row is added to the
                // container.
                if (this.placeholderImage == 0) {
                    throw new IllegalArgumentException("Placeholder image resource invalid.");
                }
                request.placeholder(this.placeholderImage);
        if (this.errorImage == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
                request.error(this.errorImage);
                // The load is started without a callback, so success or failure is shown only
                // through the image or the error drawable.
                request.into(imageView, null);
                viewGroup.addView(row);
                // Type 0 sends clicks on this slide back to this adapter with its position.
                imageView.setOnClickListener(new MenuClickListener(position, 0, this));
        return row;
    }
}
