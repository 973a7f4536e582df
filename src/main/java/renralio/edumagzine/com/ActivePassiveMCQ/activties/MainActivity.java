package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.j0_2;

import com.google.android.material.textview.MaterialTextView;

import f.i_2;

import g1.r_2;

import app.callbacks.MainAdLoadCallback;
import app.callbacks.DialogActionClickListener;
import app.callbacks.FeedbackClickListener;
import app.callbacks.CountLiveDataObserver;
import app.callbacks.CategoryLiveDataObserver;
import app.callbacks.SubCategoryLiveDataObserver;
import app.callbacks.DialogDismissListener;
import app.callbacks.MainActivityCallback;

import app.bookmark.db.Migration1To2;

import app.quiz.ui.SingleLineCategoryFragment;
import app.quiz.ui.BookmarkFragment;
import app.quiz.ui.TestRecordsFragment;
import app.quiz.ui.TheoryBookmarkFragment;
import app.quiz.ui.ProgressFragment;
import app.quiz.ui.SelfChallengeFragment;
import app.quiz.ui.HomeFragment;
import app.quiz.ui.WorkSheetFragment;
import app.quiz.ui.BookmarkFragment2;
import app.quiz.ui.BookmarkFragment3;

import app.fragment.FragmentUtils;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.badge.BookmarkCountObserver;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.WorkSheetDatabase;
import renralio.rom4ek.arcnavigationview.ArcNavigationView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Host activity for the navigation drawer. Each drawer entry swaps a fragment into
 * R.id.frameLayout, and the drawer badges show live bookmark counts from three databases.
 */
public class MainActivity extends i_2 implements c6.c_2.a_2

{


    public SharedPreferences sharedPreferences;
    public Toolbar toolbar;
    public ArcNavigationView navigationView;
    public DrawerLayout drawerLayout;
    public f.b_2 drawerToggle;
    /**
     * Static, so other screens can read it. OneLinerPdfGeneratorActivity dereferences it directly,
     * so MainActivity.onCreate has to run first in the process.
     */
    public static SingleLineDatabase singleLineDatabase;

    public static WorkSheetDatabase workSheetDatabase;




    /**
     * Builds the feedback dialog from a custom layout. Static, so any Activity can show it, not
     * only this one.
     */
    public static void showFeedbackDialog(Activity activity) {
        b_2.a_2 alertDialog = new b_2.a_2(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the dialog layout
        View view = inflater.inflate(R.layout.dialog_feedback, null);
        // Set the dialog layout to the dialog builder
        alertDialog.a.n = view;
        // Get references to the views in the dialog layout
        EditText feedbackEditText = (EditText) view.findViewById(R.id.edt_feedback);
        TextView submitButton = (TextView) view.findViewById(R.id.btn_submit);
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        // Create the dialog
        b_2 dialog = alertDialog.a();
        // The window is only touched after the builder has created the dialog. requireNonNull
        // makes a missing window fail here rather than on the next line.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;

        // Make the dialog background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Show the dialog
        dialog.show();
        // Set a click listener for the cancel button
        cancelButton.setOnClickListener(new DialogActionClickListener(0, dialog));
        // Set a click listener for the submit button
        submitButton.setOnClickListener(new FeedbackClickListener(feedbackEditText, dialog, activity));

    }


    /**
     * Replaces whatever is in the frame, so only one drawer screen is ever shown at a time. The
     * same pattern is used by the three methods below.
     */
    public final void showHomeFragment() {
        j0_2 fm = A();

        androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
        fragmentManager.d(R.id.frameLayout, new HomeFragment());
        fragmentManager.f();
    }

    public final void showProgressFragment() {
        j0_2 fm = A();
        androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
        fragmentManager.d(R.id.frameLayout, new ProgressFragment());
        fragmentManager.f();
    }

    public final void showSelfChallengeFragment() {
        j0_2 fm = A();
        androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
        fragmentManager.d(R.id.frameLayout, new SelfChallengeFragment());
        fragmentManager.f();
    }

    public final void showMcqTestRecordFragment() {
        j0_2 fm = A();
        androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
        fragmentManager.d(R.id.frameLayout, new TestRecordsFragment());
        fragmentManager.f();
    }

    // Handles a selection in the navigation drawer
    public final void J(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.Athome) {
            showHomeFragment();
        } else if (menuItem.getItemId() == R.id.book_mark) {
            j0_2 fm = A();

            androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
            fragmentManager.d(R.id.frameLayout, new BookmarkFragment());
            fragmentManager.f();
        } else if (menuItem.getItemId() == R.id.singleLine) {
            j0_2 fm = A();
            androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
            fragmentManager.d(R.id.frameLayout, new SingleLineCategoryFragment());
            fragmentManager.f();
        } else if (menuItem.getItemId() == R.id.self_challenge) {
            showSelfChallengeFragment();
        } else if (menuItem.getItemId() == R.id.mcq_book_mark) {
            j0_2 fm = A();
            androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
            fragmentManager.d(R.id.frameLayout, new BookmarkFragment3());
            fragmentManager.f();
        } else if (menuItem.getItemId() == R.id.mcq_test_record) {
            showMcqTestRecordFragment();
        } else if (menuItem.getItemId() == R.id.worksheet) {
            j0_2 fm = A();
            androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
            fragmentManager.d(R.id.frameLayout, new WorkSheetFragment());
            fragmentManager.f();

        } else if (menuItem.getItemId() == R.id.singleLineBookmark) {
            j0_2 fm = A();
            androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
            fragmentManager.d(R.id.frameLayout, new BookmarkFragment2());
            fragmentManager.f();
        } else if (menuItem.getItemId() == R.id.action_share) {

            shareApp(this);

        } else if (menuItem.getItemId() == R.id.joinTele) {


          joinTelegram();

        } else if (menuItem.getItemId() == R.id.action_rate) {
            rateApp();
        } else if (menuItem.getItemId() == R.id.action_feedback) {
            showFeedbackDialog(this);
        } else if (menuItem.getItemId() == R.id.theoryBookmark) {
            j0_2 fm = A();
            androidx.fragment.app.a_2 fragmentManager = FragmentUtils.beginTransaction(fm, fm);
            fragmentManager.d(R.id.frameLayout, new TheoryBookmarkFragment());
            fragmentManager.f();
        } else if (menuItem.getItemId() == R.id.progressActivity) {
            showProgressFragment();
        }
        // Closes the drawer after every selection, including share, rate and feedback, which leave
        // the current fragment in place.
        drawerLayout.c();

    }


    public final void rateApp() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));

        // Launched with no-history and multiple-task flags, so the store page is kept outside this
        // app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This fallback is not guarded. A device with no browser would throw
            // ActivityNotFoundException here.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.a.d();
        drawerToggle.f();
    }


    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPreferences = getSharedPreferences("PDF", MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        CoordinatorLayout mainContent = (CoordinatorLayout) findViewById(R.id.coordinator);


        // The toolbar must be installed as the action bar before D() can return it. Otherwise the
        // home-as-up setup is skipped by the null check.
        E(toolbar);
        if (D() != null) {
            D().q(true);
            D().m(true);
        }


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (ArcNavigationView) findViewById(R.id.navigation_view);
        drawerToggle = new f.b_2(this, drawerLayout);
        // Register the toggle as a drawer listener
        if (drawerLayout.A == null) {
            drawerLayout.A = new ArrayList<>();
        }
        drawerLayout.A.add(drawerToggle);
        // Enable the drawer indicator
        if (!drawerToggle.d) {
            h.d_2 indicatorDrawable = drawerToggle.c;
            int descriptionRes = drawerToggle.b.n() ? drawerToggle.f_4 : drawerToggle.e;
            if (!drawerToggle.g && !drawerToggle.a.a()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.g = true;
            }
            drawerToggle.a.c(indicatorDrawable, descriptionRes);
            drawerToggle.d = true;
        }
        drawerToggle.f();
        // Opens the first drawer item on create, so the frame is never empty. This must come after
        // the toggle setup, because J closes the drawer.
        J(navigationView.getMenu().getItem(0));
        navigationView.setNavigationItemSelectedListener(this);


        // One-time notice. The flag defaults to true and is cleared right after showing, so the
        // dialog appears only on the first launch for this "PDF" preferences file.
        if (sharedPreferences.getBoolean("showDialog", true)) {
            final b_2.a_2 builder = new b_2.a_2(MainActivity.this);
            AlertController.b_2 params = builder.a;
            params.d = "Dear Students Please Note:";
            params.f = "You Need an Active Internet Connection First Time! to Activate the Books/Quiz...\nIf Internet-Off, then Please, RESTART the APP with Internet";
            builder.b("ok", new DialogDismissListener());
            builder.a().show();
            sharedPreferences.edit().putBoolean("showDialog", false).apply();

        }


        // Each of these badge lookups assumes the menu item has an action view containing
        // nav_menu_number, icon and nav_menu_name. If any is missing, this throws a
        // NullPointerException.
        final MaterialTextView txtBadgeOrderCount = (MaterialTextView) navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icBadge = (ImageView) navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.icon);
        final MaterialTextView txtBadge = (MaterialTextView) navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_name);

        PdfDatabase db = PdfDatabase.getInstance(this);
        // Observer is tied to this activity's lifecycle, so count updates stop when it is
        // destroyed.
        db.getBookmarkDao().getBookmarks().d(this, new BookmarkCountObserver( txtBadgeOrderCount));

        final TextView mcqBookmarkCount = (MaterialTextView) navigationView.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icMcqBookmarkIcon = (ImageView) navigationView.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.icon);
        final TextView mcqBookmarkEdit = (MaterialTextView) navigationView.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.nav_menu_name);

        mcqBookmarkEdit.setText("MCQ BookMark");
        // The drawable is wrapped to get a mutable copy before tinting. This keeps the black tint
        // from leaking into other users of the same drawable resource.
        Drawable wrappedDrawable = g.a_2.a(this, R.drawable.ic_baseline_library_add_check_24);

        Drawable mutableDrawable = e0.a_2.g(wrappedDrawable);
        e0.a_2.b_2.g(mutableDrawable,
                getResources().getColor(R.color.color_black));
        icMcqBookmarkIcon.setImageDrawable(mutableDrawable);

        final TextView oneLinerCount = (MaterialTextView) navigationView.getMenu().findItem(R.id.singleLineBookmark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icOneLinerIcon = (ImageView) navigationView.getMenu().findItem(R.id.singleLineBookmark).getActionView().findViewById(R.id.icon);
        final TextView oneLinerEdit = (MaterialTextView) navigationView.getMenu().findItem(R.id.singleLineBookmark).getActionView().findViewById(R.id.nav_menu_name);

        oneLinerEdit.setText("OneLiner BookMark");
        Drawable oneLinerWrappedDrawable = g.a_2.a(this, R.drawable.ic_baseline_bookmark_added_24);

        Drawable oneLinerMutableDrawable = e0.a_2.g(oneLinerWrappedDrawable);
        e0.a_2.b_2.g(oneLinerMutableDrawable,
                getResources().getColor(R.color.color_black));
        icOneLinerIcon.setImageDrawable(oneLinerMutableDrawable);

        final MaterialTextView theoryBookmarkCount = (MaterialTextView) navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icTheoryBookmarkIcon = (ImageView) navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.icon);
        final TextView theoryBookmarkEdit = (MaterialTextView) navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.nav_menu_name);

        theoryBookmarkEdit.setText("Theory BookMark");
        Drawable theoryBookmarkWrappedDrawable = g.a_2.a(this, R.drawable.ic_baseline_file_open_24);

        Drawable theoryBookmarkMutableDrawable = e0.a_2.g(theoryBookmarkWrappedDrawable);
        e0.a_2.b_2.g(theoryBookmarkMutableDrawable,
                getResources().getColor(R.color.color_black));
        icTheoryBookmarkIcon.setImageDrawable(theoryBookmarkMutableDrawable);

        db.getBookmarkDao().getTheoryBookmarks().d(this, new CountLiveDataObserver(0, theoryBookmarkCount));

        // The same key is the passphrase for both encrypted databases below.
        String db_key = getResources().getString(R.string.db);

        singleLineDatabase = SingleLineDatabase.getInstance(this, db_key);

        Class myClass=WorkSheetDatabase.class;

        // Lazy singleton creation, guarded on the class object. It should not be built outside
        // this lock, or two threads could create two instances.
        synchronized (myClass) {
            if (WorkSheetDatabase.instance == null) {
                byte[] passphrase = SQLiteDatabase.getBytes(db_key.toCharArray());
                SupportFactory factory = new SupportFactory(passphrase);

                // The name given here is overwritten two lines down. The file actually opened is
                // "quiz.db".
                g1.u_2.a_2 builder = r_2.a(getApplicationContext(), myClass, "workDatabase.db");

                String database_name = "quiz.db";

                builder.m = database_name;
                // SupportFactory routes Room through SQLCipher, so the file is opened with the
                // passphrase bytes taken from db_key.
                builder.g = factory;

                // Without this migration, opening a version-1 file under the version-2 schema
                // fails.
                builder.a(new Migration1To2());

                WorkSheetDatabase.instance = (WorkSheetDatabase) builder.b();
            }
            workSheetDatabase = WorkSheetDatabase.instance;
        }




        // If the single-line database could not be opened, the badges show 0 instead of observing.
        if (singleLineDatabase!=null) {
            singleLineDatabase.getQuizDao().getBookmarkedQuestions(-1,-1).d(this, new CategoryLiveDataObserver(0, mcqBookmarkCount));
            singleLineDatabase.getQuizDao().getBookmarkedOneLiners().d(this, new SubCategoryLiveDataObserver(0, oneLinerCount));
        }else {
            mcqBookmarkCount.setText("0");
            oneLinerCount.setText("0");
        }



        Dialog dialog = new Dialog(MainActivity.this);

    }


    /**
     * Both full-screen ads are requested again on every resume, not only once per create.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String adUnitId = getString(R.string.FullScreen);
        p3.e_2.a_2 adRequestBuilder = new p3.e_2.a_2();
        z3.a_2.b(MainActivity.this, adUnitId, new p3.e_2(adRequestBuilder), new MainActivityCallback(MainActivity.this));

        String adUnitId1 = getString(R.string.rewarded_interstitial);
        p3.e_2.a_2 adRequestBuilder1 = new p3.e_2.a_2();

        h4.a_2.b(MainActivity.this,adUnitId1,
                new p3.e_2(adRequestBuilder1), new MainAdLoadCallback(MainActivity.this));


    }


    public final void shareApp(Activity context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the about_app string with the package name appended directly, so the
        // string should end in a way that makes a valid store link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.about_app) + getApplicationContext().getPackageName());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }


    public final void joinTelegram() {
        // If no app can open the channel URI, the error is only logged and the user sees nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.teleChannel)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first, and leaves the activity only when the drawer is
        // already closed.
        if (drawerLayout.n())
            drawerLayout.c();
        else super.onBackPressed();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Both menus are inflated into one options menu, so their item ids must not clash.
        getMenuInflater().inflate(R.menu.tele_menu, menu);
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button opens the drawer, but it does not return. The id also goes on to the
        // superclass.
        if (menuItem.getItemId() ==android.R.id.home) {
            drawerLayout.s();
        }

        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_rate) {
            rateApp();
        } else if (itemId == R.id.teleGram) {
            joinTelegram();
        } else if (itemId == R.id.action_share) {
            shareApp(this);
        } else if (itemId == R.id.action_feedback) {
            showFeedbackDialog(this);
            // Only feedback consumes the event. The other actions also pass to super.
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After restore, the indicator has to be synced to the real drawer state.
        drawerToggle.f();
    }

}
