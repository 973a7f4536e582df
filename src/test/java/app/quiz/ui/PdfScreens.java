/*
 * Helpers that drive the app's screens under Robolectric, shared by the UI tests. Most steps end
 * by running the main looper's queued work, so fragment transactions, adapter updates and click
 * handlers have finished before a test reads any view. Lists get a fixed measure and layout first,
 * because rows are only bound by a layout pass. Work on the app's executors is awaited by polling
 * a condition while idling the looper, or by queueing a latch behind the disk executor's tasks.
 * reset closes both database singletons and clears their static fields.
 */
package app.quiz.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.bookmark.db.AppExecutors;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;

/** Steps shared by the study-material, reader and bookmark tests: the app's own screens, driven as a user would. */
final class PdfScreens {
    private PdfScreens() {
    }

    static MainActivity main() {
        // Idles after launch so the startup work posted to the main looper has run before the
        // screen is returned.
        MainActivity main = renralio.edumagzine.com.ActivePassiveMCQ.StartApp.launch();
        idle();
        return main;
    }

    /** Home's first tile, "Study Material". */
    static PdfDashboardFragment dashboard(MainActivity main) {
        // Clicks row 0 of the home list, then reads the frame again, because the click's idle
        // commits the replacing fragment; a different fragment there fails the cast.
        clickRow(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView().findViewById(R.id.recycler_view), 0);
        return (PdfDashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static void clickRow(RecyclerView list, int position) {
        idle();
        // Without a layout pass no rows are bound and findViewHolderForAdapterPosition returns
        // null; the 4000 px height keeps many rows bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A finger drawn down or up the middle of the view, from a tenth of its height to nine tenths. */
    static void swipe(View view, boolean down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at window y 100 and 1000 px tall, swiped down, moves from y 200 to y
        // 1000 at its horizontal centre.
        float x = at[0] + view.getWidth() / 2f, from = at[1] + view.getHeight() * (down ? .1f : .9f), to = at[1] + view.getHeight() * (down ? .9f : .1f);
        long t = SystemClock.uptimeMillis();
        // Seven events 10 ms apart: a down, five moves that reach the end point at the fifth, then
        // an up held there by Math.min.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Sent to the root view, so the gesture takes the normal dispatch path and parents
            // that intercept scrolls see it.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, from + (to - from) * Math.min(i, 5) / 5, 0));
        }
        idle();
    }

    static Intent started(Activity from) {
        // Robolectric records started intents instead of launching them; this takes the next one
        // off that queue, so a second call returns the following intent or null.
        return shadowOf(from).getNextStartedActivity();
    }

    static ShowPdfActivity reader(Intent intent) {
        // setup runs create, start, post-create, resume and makes the activity visible.
        ShowPdfActivity reader = Robolectric.buildActivity(ShowPdfActivity.class, intent).setup().get();
        idle();
        return reader;
    }

    static ShowPdfActivity reader(String title, PdfTab tabs) {
        // setClassName gives the intent an explicit component, as the app's own launch would.
        return reader(new Intent().putExtra("title", title).putExtra("mainCat", "Tests").putExtra("tabs", tabs)
                .setClassName("renralio.edumagzine.com.ActivePassiveMCQ", ShowPdfActivity.class.getName()));
    }

    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Searches only the activity manager's own fragments, not child fragments, and returns the
        // first of the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps an item of the reader's toolbar menu. */
    static void menu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Flags 0 run the item's action as a tap on the menu would.
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static void idle() {
        // Runs the tasks due at the current fake time; tasks delayed past it stay queued until the
        // clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work the app runs on its own executors (database, downloads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 turns of 20 ms, about four seconds; each turn idles, so results the
        // executors post back to the main looper get to run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Waits until the app's disk executor has run what was queued before. */
    static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down only when the disk executor reaches this task.
        AppExecutors.getInstance().diskIO.execute(done::countDown);
        done.await();
    }

    static void reset() throws InterruptedException {
        drain(); // Room's close and a disk task's first open of the database lock each other
        // The null checks cover a test that never opened one of the databases.
        if (PdfDatabase.instance != null) PdfDatabase.instance.close();
        if (SingleLineDatabase.instance != null) SingleLineDatabase.instance.close();
        // Cleared after closing, so nothing later picks up a closed instance through these fields.
        PdfDatabase.instance = null;
        SingleLineDatabase.instance = null;
    }
}
