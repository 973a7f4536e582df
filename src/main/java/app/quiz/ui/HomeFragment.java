/*
 * Home screen of the app: it lays out an image slider, a list of feature entries and a floating
 * button, offers menu shortcuts to other screens, and handles back presses with an exit dialog.
 * The back callback registered in onCreate builds the dialog from the exit layout and starts a
 * native ad load into the dialog's placeholder through loadNativeAd. It also wires the no, yes and
 * rate buttons; the rate button opens the app's store page through openPlayStore. Menu choices
 * either call MainActivity methods or swap a PdfListFragment into the activity's frame layout.
 */
package app.quiz.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Objects;

import com.denzcoskun.imageslider.ImageSlider;

import app.slides.SliderItem;

import app.adapter.HomeDataAdapter;
import app.callbacks.TheoryPdfObserver;
import app.model.HomeItem;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MovableFloatingActionButton;


public class HomeFragment extends Fragment {

    public static final int initialIndex = 0;
    public static final int marker = 0;
    public NativeAd nativeAd;
    public SharedPreferences pdfPreferences;
    /**
     * Decides the back press flow. While true, the first press only warns, and a second press
     * within two seconds opens the exit dialog. While false, a press opens the dialog at once.
     */
    public boolean adLoaded = false;
    /**
     * Set by the first warned back press and cleared by a main thread callback two seconds later.
     */
    public boolean backPressedOnce = false;
    /**
     * Reassigned each time the dialog is built; the button handlers read this field when clicked,
     * so they act on the most recent dialog.
     */
    public AlertDialog exitDialog;
    public RecyclerView recyclerView;
    public ArrayList<HomeItem> homeItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEnabled()) {
                    if (adLoaded) {

                        if (backPressedOnce) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                            // Inflated with no parent because the dialog, not a view group, will
                            // hold it.
                            View view = ((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.exit_dialog_layout, null, false);
                            builder.setView(view);
                            FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);
                            Button noButton = view.findViewById(R.id.noButton);
                            Button yesButton = view.findViewById(R.id.yesButton);
                            Button rateUsButton = view.findViewById(R.id.rateUs);
                            // The ad load starts before the dialog is shown; its result fills the
                            // placeholder later, whenever it arrives.
                            loadNativeAd(HomeFragment.this, frameLayout);
                            exitDialog = builder.create();
                            exitDialog.show();
                            noButton.setOnClickListener(v -> exitDialog.dismiss());
                            yesButton.setOnClickListener(v -> {
                                exitDialog.dismiss();
                                requireActivity().finish();
                            });

                            rateUsButton.setOnClickListener(v -> {
                                openPlayStore(requireActivity());
                            });


                        } else {
                            Toast.makeText(requireContext(), "Please click again to close app!", Toast.LENGTH_SHORT).show();
                            backPressedOnce = true;
                            // The reset runs on the main looper after 2000 ms, so a press more
                            // than two seconds after the warning counts as a first press again and
                            // shows the toast anew.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    backPressedOnce = false;
                                }
                            }, 2000);

                        }

                    }
                    // Without a loaded ad, the warning step is skipped and the dialog opens on the
                    // first press.
                    if (!adLoaded) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                        View view = ((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.exit_dialog_layout, null, false);
                        builder.setView(view);

                        FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);

                        Button noButton = view.findViewById(R.id.noButton);
                        Button yesButton = view.findViewById(R.id.yesButton);
                        Button rateUsButton = view.findViewById(R.id.rateUs);
                        loadNativeAd(HomeFragment.this, frameLayout);
                        exitDialog = builder.create();
                        exitDialog.show();
                        noButton.setOnClickListener(v -> {
                            exitDialog.dismiss();
                        });
                        yesButton.setOnClickListener(v -> {
                            exitDialog.dismiss();
                            requireActivity().finish();
                        });

                        rateUsButton.setOnClickListener(v -> {
                            openPlayStore(requireActivity());
                        });

                    }
                }
            }
        };
        // Registering with this fragment as the lifecycle owner means the dispatcher calls the
        // callback only while the fragment is at least started, and drops it when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * The home screen's back callback as the exit dialog's button handlers see it: its fragment and
     * whether the exit was confirmed.
     */
    public abstract static class BackPressCallback extends OnBackPressedCallback {
        public final HomeFragment homeFragment;
        public boolean exitConfirmed;

        public BackPressCallback(HomeFragment homeFragment) {
            super(true);
            this.homeFragment = homeFragment;
        }
    }

    /**
     * Tries the store app through a market: URI first; if no activity can handle that, it retries
     * with the web store page for the same package name.
     */
    public static void openPlayStore(FragmentActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /** The exit dialog's rate action. */
    public static void rateApp(FragmentActivity activity) {
        openPlayStore(activity);
    }

    /** The exit dialog's confirm action: leaves the app. */
    public static void onExitConfirmed(FragmentActivity activity) {
        activity.finish();
    }

    /**
     * Each call inflates a fresh ad view, builds a loader for the ad unit id stored in resources
     * and sends one request. NativeAdBinder receives the finished ad together with the view and
     * the container, and AdLoadListener receives the load events. Video ads start muted. Because
     * the back callback calls this for every dialog it builds, each dialog sends its own request.
     */
    public static void loadNativeAd(HomeFragment homeFragment, FrameLayout frameLayout) {
        LayoutInflater inflater = homeFragment.getLayoutInflater();
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified, null, false);

        AdLoader.Builder builder = new AdLoader.Builder(homeFragment.requireContext(), homeFragment.getResources().getString(R.string.native_unit_id));
        NativeAdBinder listener = new NativeAdBinder(homeFragment, adView, frameLayout);
        builder.forNativeAd(listener);

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);

        VideoOptions videoOptions = videoOptionsBuilder.build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        AdLoadListener adListener = new AdLoadListener();

        builder.withAdListener(adListener);


        AdLoader adLoader = builder.build();


        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pdfPreferences = requireContext().getSharedPreferences("PDF", Context.MODE_PRIVATE);

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));
        requireActivity().setTitle(getString(R.string.app_name));
        ImageSlider imageSlider = view.findViewById(R.id.imageSlider);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // This last call decides what the action bar shows, "Home", replacing the app name set
        // just above.
        actionBar.setTitle("Home");
        ArrayList<SliderItem> imageList = new ArrayList<>();
        imageList.add(new SliderItem(R.drawable.para, "English Paragraph Offline"));
        imageList.add(new SliderItem(R.drawable.oneliner, "30000+ GK in Hindi - Oneliner"));
        imageList.add(new SliderItem(R.drawable.rajasthan, "Rajasthan GK in Hindi offline"));
        imageSlider.setImageList(imageList);
        imageSlider.setItemClickListener(new TheoryPdfObserver(this));

        recyclerView = view.findViewById(R.id.recycler_view);
        // Order matters here, because the adapter and its listener identify entries by position in
        // this list.
        // A view made again after back belongs to the same fragment, which keeps this list.
        homeItems.clear();
        homeItems.add(new HomeItem("Study Material", R.drawable.study, "Check out various study material"));
        homeItems.add(new HomeItem("Self Challenge", R.drawable.choose, "Challenge yourself"));
        homeItems.add(new HomeItem("Test Records", R.drawable.analysis, "Check out your test records"));
        homeItems.add(new HomeItem("MCQ WorkSheet Generator", R.drawable.printer, "Create PDF (MCQ-Q&A)"));
        homeItems.add(new HomeItem("OneLiner WorkSheet Generator", R.drawable.printer, "Create PDF (OneLiner-Q&A)"));
        homeItems.add(new HomeItem("Theory", R.drawable.study, "Read theory questions and answers"));
        homeItems.add(new HomeItem("Theory WorkSheet Generator", R.drawable.printer, "Create PDF (Theory-Q&A)"));
        HomeDataAdapter homeAdapter = new HomeDataAdapter(homeItems);
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.listener = new ErrorToastListener(this);

        MovableFloatingActionButton fab = view.findViewById(R.id.fab_button);
        // Action code 0 selects the floating button's behaviour inside NavigationClickListener.
        fab.setOnClickListener(new NavigationClickListener(0, this));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_fragment_menu, menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Three of the four items delegate to MainActivity; generated PDFs are shown by replacing
        // whatever is in the activity's frame layout.
        if (item.getItemId() == R.id.self_challenge) {
            ((MainActivity) requireActivity()).showSelfChallenge();
        } else if (item.getItemId() == R.id.abcd_test_record) {
            ((MainActivity) requireActivity()).showTestRecords();
        } else if (item.getItemId() == R.id.show_generated_pdf) {
            Fragment fragment = new PdfListFragment();
            androidx.fragment.app.FragmentManager manager = ((MainActivity) requireActivity()).getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // The replace is committed without adding to the back stack, so back from the PDF list
            // is handled by that fragment's own callback rather than by popping back here.
            transaction.replace(R.id.frameLayout, fragment);
            transaction.commit();

        } else if (item.getItemId() == R.id.show_chart) {
            ((MainActivity) requireActivity()).showChart();

        }
        // Returns false in every case, so the selection is reported as not consumed even when
        // handled above; an unknown item does nothing.
        return false;
    }
}
