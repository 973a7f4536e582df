/*
 * Draws the theme's list divider between RecyclerView rows. getItemOffsets reserves space after
 * each child, below it in vertical mode or to its right otherwise. onDraw then paints the divider
 * into that space for every child now attached. The drawable is read once in the constructor from
 * android:listDivider and reused for every row.
 */
package app.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Attribute set looked up in the context's theme; index 0 of the resulting TypedArray is
     * listDivider.
     */
    public static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    public Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been taken from it.
        styledAttributes.recycle();

        // Any value other than VERTICAL takes the horizontal branches in both methods.
        orientation = RecyclerView.VERTICAL;
    }

    public int orientation;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Reserves exactly the divider's own height under each child, so a 2 px drawable adds
            // 2 px below every row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        if (orientation == RecyclerView.VERTICAL) {
            // The divider spans the parent's width inside its padding; with a width of 1080 and 16
            // px padding on each side, it runs from 16 to 1064.
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider sits just below the child's bottom margin: a child ending at 200
                // with a margin of 8 and a 2 px divider gets bounds from 208 to 210.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        } else {
            // In this branch left and right hold the top and bottom edges, which is the parent's
            // height inside its vertical padding.
            left = parent.getPaddingTop();
            right = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just after the child's right margin.
                final int left1 = child.getRight() + params.rightMargin;
                final int right1 = left1 + divider.getIntrinsicHeight();

                divider.setBounds(left1, left, right1, right);
                divider.draw(canvas);
            }
        }
    }
}
