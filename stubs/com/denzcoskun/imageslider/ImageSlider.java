package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.listeners.SlideClickListener;
import app.pager.ImagePagerAdapter;
import app.slides.SliderItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Stand-in for the ImageSlider library (not served): a pager of image slides with their captions;
 * a tap on a slide goes to the click listener with its position. The pages come from the
 * project's own copy of the library's pager adapter, app.pager.ImagePagerAdapter.
 */
public class ImageSlider extends RelativeLayout {
    private static final int CORNER_RADIUS = 16;
    private final ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private SlideClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SliderItem> imageList) {
        // Unlike the library, this stub never reads attrs. Corner radius, placeholder and error
        // images are fixed here.
        adapter = new ImagePagerAdapter(getContext(), imageList, CORNER_RADIUS, R.drawable.slider_error, R.drawable.slider_placeholder, R.drawable.slider_title_background, "LEFT");
        adapter.listener = itemClickListener;
        viewPager.setAdapter(adapter);
    }

    public void setItemClickListener(SlideClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (adapter != null) {
            adapter.listener = itemClickListener;
        }
    }
}
