package app.callbacks;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.SubCategoryActivity;

/**
 * Stores the loaded full-screen ad on the activity, or clears it on failure so no stale ad is
 * shown.
 */
public final class FullScreenAdCallback extends z3.b_2 {
    public final SubCategoryActivity activity;

    public FullScreenAdCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(p3.j_2 error) {
        activity.adManager = null;
    }

    @Override
    public final void d(Object o) {
        z3.a_2 ad = (z3.a_2) o;
        activity.adManager = ad;
    }
}
