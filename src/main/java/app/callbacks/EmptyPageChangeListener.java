package app.callbacks;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener that ignores every event, for where one is required but nothing should
 * react.
 */
public final class EmptyPageChangeListener implements ViewPager.i_2{

    @Override
    public final void c(int index, float offset) {

    }

    @Override
    public final void a(int index) {

    }

    @Override
    public final void b(int index) {

    }
}
