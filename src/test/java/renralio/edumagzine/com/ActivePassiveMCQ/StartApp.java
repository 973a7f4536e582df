package renralio.edumagzine.com.ActivePassiveMCQ;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Starts the app as the launcher would, with Robolectric as the host: MainActivity is created,
 * started and resumed, its window is drawn to target/start.png and what the screen shows is printed.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The host's part of a start: as Android does at process start, the manifest's content provider
     * is created first; FileProvider's static roots, kept from an earlier test's files folder in
     * this JVM, are dropped (a new process would start without them); then the launcher activity.
     */
    public static MainActivity launch() {
        // Picasso's provider is created first, as at process start; Picasso.get() depends on the
        // context this provider keeps.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        try {
            // sCache is a private static field of FileProvider. If that name changes, the lookup
            // throws and the launch fails with IllegalStateException.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // The size comes from the qualifiers: 360 x 640 dp at xhdpi, twice density, is 720 x 1280
        // px.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The picture goes under the build.dir property, and under "target" relative to the
        // working folder when that property is not set.
        File picture = new File(System.getProperty("build.dir", "target"), "start.png");
        // mkdirs lets the first run write the picture without a folder prepared beforehand.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Toolbar title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Visible texts: " + texts(root, new ArrayList<>()));
        // A dialog has its own window outside the activity's decor view, so its texts are
        // collected separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    private static List<String> texts(View view, List<String> found) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return found;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
