package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.model.PdfTab;
import app.quiz.ui.PdfViewerFragment;
import app.quiz.ui.PdfTabsFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * The two-tab reader: the first tab (PdfViewerFragment) shows the "tabs" extra's first document,
 * the second (PdfTabsFragment) its second one. Both get this screen's extras as their arguments;
 * the shown one sets the toolbar title to "page/total".
 */
public class ShowPdfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        // The tabs extra must be present; without it the tab name reads below throw
        // NullPointerException.
        PdfTab tabs = getIntent().getParcelableExtra("tabs");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Both tabs receive the full intent extras, including title and queAns.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), getIntent().getExtras(), tabs));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // "queAns" names the tab the reader was on (saved on back, or stored with a bookmark).
        if (tabs.secondTabName != null && tabs.secondTabName.equals(getIntent().getStringExtra("queAns"))) {
            // Only an exact match with the second tab's name opens it; anything else leaves the
            // first tab shown.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Only the shown tab is resumed, so only its back callback and menu are the current ones.
     */
    public static final class TabsAdapter extends FragmentPagerAdapter {
        public final Bundle extras;
        public final PdfTab tabs;

        public TabsAdapter(FragmentManager fragmentManager, Bundle extras, PdfTab tabs) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.extras = extras;
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = position == 0 ? new PdfViewerFragment() : new PdfTabsFragment();
            // Each fragment gets its own copy of the extras, so setting keys in one fragment's
            // arguments does not reach the other.
            fragment.setArguments(new Bundle(extras));
            return fragment;
        }

        @Override
        public int getCount() {
            // Always two tabs: getItem builds PdfTabsFragment for every position other than 0.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? tabs.firstTabName : tabs.secondTabName;
        }
    }
}
