/*
 * Drives the study-material dashboard through PdfScreens helpers when no ad loads. It clicks the
 * first list row, checks the fallback state of each ad spot, then checks the intent that main
 * started. PdfScreens.reset runs after each test.
 */
package app.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ContentAdapter;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

/** No ad is ever served: the study-material screen runs its no-ad paths and still opens the PDF. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {
    @After
    public void tearDown() throws Exception {
        PdfScreens.reset();
    }

    @Test
    public void theInterstitialFailsAndThePdfStillOpens() {
        MainActivity main = PdfScreens.main();
        PdfDashboardFragment dashboard = PdfScreens.dashboard(main);
        RecyclerView list = dashboard.requireView().findViewById(R.id.recycler_view);
        // Clicking row 0 is what must lead to the started intent checked below, even with the
        // interstitial left null.
        PdfScreens.clickRow(list, 0);

        // The interstitial load failed, the native row hid its template, the banner stays empty.
        assertNull(dashboard.interstitialAd);
        // Adapter position 2 holds the native-ad row; the cast fails if another kind of holder
        // sits there.
        View template = ((ContentAdapter.AdViewHolder) list.findViewHolderForAdapterPosition(2)).template;
        assertEquals(View.GONE, template.getVisibility());
        // The banner slot still holds an AdView, but with no children, since no ad was placed in
        // it.
        assertTrue(dashboard.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(0, ((AdView) dashboard.adContainer.getChildAt(0)).getChildCount());

        // The component and the title extra show that the PDF screen opened for the first row.
        Intent intent = PdfScreens.started(main);
        assertEquals(ShowPdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Active-Passive Notes", intent.getStringExtra("title"));
    }
}
