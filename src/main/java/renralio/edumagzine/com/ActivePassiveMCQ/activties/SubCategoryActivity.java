/*
 * Builds a fixed list of study-material chapters, each a ChapterItem carrying a PdfTab that
 * describes its two documents. The list goes to a NativeAdAdapter, whose listener is a
 * ListChangeObserver bound to this activity. The banner loader is posted to the ad container, so
 * it runs on the UI thread after onCreate returns. The interstitial is requested at the same time,
 * and FullScreenAdCallback receives the load result.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import app.adapter.NativeAdAdapter;
import app.callbacks.AdBannerLoader;
import app.callbacks.FullScreenAdCallback;
import app.callbacks.ListChangeObserver;
import app.model.ChapterItem;
import app.model.PdfTab;
import app.base.BaseActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * The chapter list of one study-material section (extra "Type"). A tapped chapter opens in
 * ShowPdfActivity (ChapterClickListener); some positions show the interstitial first, when one is
 * loaded. Row 1 of the list is the inline native ad, so categories holds a blank entry there.
 */
public class SubCategoryActivity extends BaseActivity {
    public String type;
    /**
     * Declared as a raw List but created as an ArrayList of ChapterItem, which is what lets the
     * cast for NativeAdAdapter succeed.
     */
    public List categories = new ArrayList<ChapterItem>();
    public FrameLayout adContainer;
    public InterstitialAd adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        type = getIntent().getStringExtra("Type");
        getSupportActionBar().setTitle(type);

        categories.add(chapter("Practice Set 1", "Questions and answers", 1, new PdfTab("Questions:", "Answers:", "practice.pdf", "practice_sol.pdf", "assets", "assets", true)));
        categories.add(new ChapterItem());
        categories.add(chapter("Quick Revision", "Key notes and tips", 2, new PdfTab("Notes:", "Tips:", "q.pdf", "practice_tips.html", "assets", "webhtml", false)));
        // A title the Chapters index knows (SheetClickListener), so its button is shown.
        PdfTab papers = new PdfTab("Papers:", "Tips:", "uppsc_gs.pdf", "practice_tips.html", "assets", "webhtml", false);
        papers.showFirstFab = true;
        categories.add(chapter("UPPSC General Studies Papers-1: 2017 to 1991", "GS-2004 and GS-2003", 3, papers));

        // The adapter receives this same list object, so the chapters and the blank ad slot keep
        // their positions.
        NativeAdAdapter adapter = new NativeAdAdapter(this, (ArrayList<ChapterItem>) categories);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Set after setAdapter, so the adapter exists before the listener is assigned to it.
        adapter.listener = new ListChangeObserver(1, this);

        adContainer = findViewById(R.id.frameLayout);
        adContainer.post(new AdBannerLoader(this));
        // The ad unit id comes from the FullScreen string resource. An empty AdRequest asks for a
        // default ad.
        InterstitialAd.load(this, getString(R.string.FullScreen), new AdRequest.Builder().build(), new FullScreenAdCallback(this));
    }

    /**
     * Copies the title into both title and content, and the subtitle into both subTitle and num.
     * Any reader of either field therefore sees the same text. number is stored as given, 1 to 3
     * in this list.
     */
    private static ChapterItem chapter(String title, String subTitle, int number, PdfTab tabs) {
        ChapterItem item = new ChapterItem();
        item.title = title;
        item.content = title;
        item.subTitle = subTitle;
        item.num = subTitle;
        item.number = number;
        item.tabs = tabs;
        return item;
    }
}
