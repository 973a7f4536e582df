/*
 * Page-change listener for ViewPager with all three callbacks empty, so scrolls, scroll-state
 * changes and selections are ignored.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener{

    @Override
    public final void onPageScrolled(int index, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int index) {

    }

    @Override
    public final void onPageSelected(int index) {

    }
}
