package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * Stand-in for the ArcNavigationView library (a NavigationView with a curved edge), which is not
 * served. It is Material's NavigationView, so the drawer menu, item selection and the items'
 * action views are the real ones; the edge stays straight.
 */
public class ArcNavigationView extends NavigationView {

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
