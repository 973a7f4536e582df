/*
 * Hosts the app's main screen: a toolbar, a drawer menu, and one frame whose content fragment is
 * replaced whenever a drawer item, toolbar item or other screen asks for it. onCreate wires the
 * drawer toggle, opens the first drawer item, shows a one-time notice and binds bookmark counts
 * from the databases to the drawer rows. It also opens the encrypted databases and keeps them in
 * static fields, and other screens read them from there, so this activity's onCreate has to run
 * before they do. Rate, share, Telegram and feedback actions can be reached from both the drawer
 * and the options menu. Ads are requested again on every resume.
 */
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import app.base.BaseActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.callbacks.MainAdLoadCallback;
import app.callbacks.DialogActionClickListener;
import app.callbacks.FeedbackEmailClickListener;
import app.callbacks.CountLiveDataObserver;
import app.callbacks.CategoryLiveDataObserver;
import app.callbacks.SubCategoryLiveDataObserver;
import app.callbacks.DismissDialogListener;
import app.callbacks.MainActivityCallback;

import app.bookmark.db.Migration1To2;

import app.quiz.ui.SingleLineCategoryFragment;
import app.quiz.ui.BookmarkFragment;
import app.quiz.ui.TestRecordsFragment;
import app.quiz.ui.TheoryBookmarkFragment;
import app.quiz.ui.ProgressFragment;
import app.quiz.ui.QuestionCategoryFragment;
import app.quiz.ui.SelfChallengeFragment;
import app.quiz.ui.HomeFragment;
import app.quiz.ui.WorkSheetFragment;
import app.quiz.ui.BookmarkFragment2;
import app.quiz.ui.BookmarkFragment3;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.badge.BookmarkCountObserver;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;
import renralio.edumagzine.com.ActivePassiveMCQ.database.WorkSheetDatabase;
import com.rom4ek.arcnavigationview.ArcNavigationView;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener

{


    /**
     * Preferences file "PDF". Here it only holds the "showDialog" flag for the first-launch
     * notice.
     */
    public SharedPreferences sharedPreferences;
    public Toolbar toolbar;
    public ArcNavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * Created in onCreate. onConfigurationChanged and onPostCreate use it and assume it is already
     * set.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Static, so other activities can reach the database without reopening it.
     * OneLinerPdfGeneratorActivity reads it directly. It stays null until this activity's onCreate
     * runs, and may stay null if getInstance returns null.
     */
    public static SingleLineDatabase singleLineDatabase;

    /**
     * Mirrors WorkSheetDatabase.instance once onCreate has built or reused it.
     */
    public static WorkSheetDatabase workSheetDatabase;




    /**
     * Static, so any Activity can show this dialog. Only its views and listeners are set here, and
     * the submit listener is given the text field, the dialog and the activity.
     */
    public static void showFeedbackDialog(Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the dialog layout
        View view = inflater.inflate(R.layout.dialog_feedback, null);
        // Set the dialog layout to the dialog builder
        alertDialog.setView(view);
        // Get references to the views in the dialog layout
        EditText feedbackEditText = view.findViewById(R.id.edt_feedback);
        TextView submitButton = view.findViewById(R.id.btn_submit);
        TextView cancelButton = view.findViewById(R.id.btn_cancel);
        // Create the dialog
        AlertDialog dialog = alertDialog.create();
        // The animation style goes into the window attributes before show(), so it applies to the
        // opening animation. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;

        // Make the dialog background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Show the dialog
        dialog.show();
        // Set a click listener for the cancel button
        cancelButton.setOnClickListener(new DialogActionClickListener(0, dialog));
        // Set a click listener for the submit button
        submitButton.setOnClickListener(new FeedbackEmailClickListener(feedbackEditText, dialog, activity));

    }


    /**
     * Each show method replaces whatever fragment is in frameLayout and does not add the change to
     * the back stack. So Back never returns to the previous fragment: it closes the drawer or
     * leaves the activity. commit() is asynchronous, so the new fragment appears on a later frame.
     */
    public final void showHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, new HomeFragment());
        transaction.commit();
    }

    /**
     * The name says progress, but the fragment put in the frame is QuestionCategoryFragment, a
     * different class from the imported ProgressFragment.
     */
    public final void showProgressFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, new QuestionCategoryFragment());
        transaction.commit();
    }

    public final void showSelfChallengeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, new SelfChallengeFragment());
        transaction.commit();
    }

    public final void showMcqTestRecordFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, new TestRecordsFragment());
        transaction.commit();
    }

    // The names the home screen and its menu call the methods above by.
    public final void showSelfChallenge() {
        showSelfChallengeFragment();
    }

    public final void openSelfChallenge() {
        showSelfChallengeFragment();
    }

    public final void showTestRecords() {
        showMcqTestRecordFragment();
    }

    public final void openTestRecords() {
        showMcqTestRecordFragment();
    }

    /**
     * Ends in showProgressFragment, so the chart entry shows QuestionCategoryFragment too.
     */
    public final void showChart() {
        showProgressFragment();
    }

    // Handles a selection in the navigation drawer
    public final void selectDrawerItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.Athome) {
            showHomeFragment();
        } else if (menuItem.getItemId() == R.id.book_mark) {
            // Some branches build their transaction inline instead of using a show method. They
            // still follow the same replace-without-back-stack rule.
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout, new BookmarkFragment());
            transaction.commit();
        } else if (menuItem.getItemId() == R.id.singleLine) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout, new SingleLineCategoryFragment());
            transaction.commit();
        } else if (menuItem.getItemId() == R.id.self_challenge) {
            showSelfChallengeFragment();
        } else if (menuItem.getItemId() == R.id.mcq_book_mark) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout, new BookmarkFragment3());
            transaction.commit();
        } else if (menuItem.getItemId() == R.id.mcq_test_record) {
            showMcqTestRecordFragment();
        } else if (menuItem.getItemId() == R.id.worksheet) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout, new WorkSheetFragment());
            transaction.commit();

        } else if (menuItem.getItemId() == R.id.singleLineBookmark) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout, new BookmarkFragment2());
            transaction.commit();
        } else if (menuItem.getItemId() == R.id.action_share) {

            shareApp(this);

        } else if (menuItem.getItemId() == R.id.joinTele) {


          joinTelegram();

        } else if (menuItem.getItemId() == R.id.action_rate) {
            rateApp();
        } else if (menuItem.getItemId() == R.id.action_feedback) {
            showFeedbackDialog(this);
        } else if (menuItem.getItemId() == R.id.theoryBookmark) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout, new TheoryBookmarkFragment());
            transaction.commit();
        } else if (menuItem.getItemId() == R.id.progressActivity) {
            showProgressFragment();
        }
        // Runs after every branch, including the ones that open other apps, so the drawer is
        // closed when the user comes back.
        drawerLayout.closeDrawers();

    }

    /**
     * Returning true tells NavigationView to show the tapped item as selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        selectDrawerItem(menuItem);
        return true;
    }


    public final void rateApp() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));

        // NO_HISTORY keeps the launched store screen out of the history stack once the user leaves
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback startActivity is outside the try, so it throws if no browser can handle
            // the https link either.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Passes the new configuration on so the toggle can refresh its indicator drawable.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read before the notice check below, which depends on this field.
        sharedPreferences = getSharedPreferences("PDF", MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        CoordinatorLayout mainContent = findViewById(R.id.coordinator);


        // The toolbar must be installed as the action bar before getSupportActionBar() can return it. Otherwise the
        // home-as-up setup is skipped by the null check.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The drawer fields must be assigned before selectDrawerItem runs, because it calls
        // drawerLayout.closeDrawers().
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);
        // Enable the drawer indicator
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Sets the indicator to match the drawer's current open or closed state. onPostCreate
        // repeats this after any restored state is applied.
        drawerToggle.syncState();
        // Opens the first drawer item on create, so the frame is never empty. This must come after
        // the toggle setup, because selectDrawerItem closes the drawer.
        selectDrawerItem(navigationView.getMenu().getItem(0));
        // Registered after the first selection, so that call goes straight to selectDrawerItem and
        // not through the listener.
        navigationView.setNavigationItemSelectedListener(this);


        // The flag defaults to true, so the notice shows on first launch. It is then set to false
        // and stays hidden while the preference file survives. apply() writes it in the
        // background.
        if (sharedPreferences.getBoolean("showDialog", true)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("Dear Students Please Note:");
            builder.setMessage("You Need an Active Internet Connection First Time! to Activate the Books/Quiz...\nIf Internet-Off, then Please, RESTART the APP with Internet");
            builder.setPositiveButton("ok", new DismissDialogListener());
            builder.create().show();
            sharedPreferences.edit().putBoolean("showDialog", false).apply();

        }


        // Each of these drawer items has an action view with its own count, icon and name views.
        // Each is looked up through the item's id, and findItem returns null if the menu has no
        // item with that id.
        final MaterialTextView bookmarkCount = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icBookmarkIcon = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.icon);
        final MaterialTextView bookmarkName = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_name);

        PdfDatabase db = PdfDatabase.getInstance(this);
        // Bound to this activity's lifecycle, so the observer receives the chapter bookmark list
        // only while the activity is started and stops at destroy.
        db.getBookmarkDao().getChapters().observe(this, new BookmarkCountObserver( bookmarkCount));

        final TextView mcqBookmarkCount = navigationView.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icMcqBookmarkIcon = navigationView.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.icon);
        final TextView mcqBookmarkName = navigationView.getMenu().findItem(R.id.mcq_book_mark).getActionView().findViewById(R.id.nav_menu_name);

        mcqBookmarkName.setText("MCQ BookMark");
        // The drawable is wrapped before tinting so that setTint takes effect through
        // DrawableCompat on every API level. The same wrap-and-tint steps repeat for the one-liner
        // and theory rows.
        Drawable mcqBookmarkDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_baseline_library_add_check_24);

        Drawable mcqBookmarkMutableDrawable = DrawableCompat.wrap(mcqBookmarkDrawable);
        DrawableCompat.setTint(mcqBookmarkMutableDrawable,
                getResources().getColor(R.color.color_black));
        icMcqBookmarkIcon.setImageDrawable(mcqBookmarkMutableDrawable);

        final TextView oneLinerCount = navigationView.getMenu().findItem(R.id.singleLineBookmark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icOneLinerIcon = navigationView.getMenu().findItem(R.id.singleLineBookmark).getActionView().findViewById(R.id.icon);
        final TextView oneLinerName = navigationView.getMenu().findItem(R.id.singleLineBookmark).getActionView().findViewById(R.id.nav_menu_name);

        oneLinerName.setText("OneLiner BookMark");
        Drawable oneLinerDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_baseline_bookmark_added_24);

        Drawable oneLinerMutableDrawable = DrawableCompat.wrap(oneLinerDrawable);
        DrawableCompat.setTint(oneLinerMutableDrawable,
                getResources().getColor(R.color.color_black));
        icOneLinerIcon.setImageDrawable(oneLinerMutableDrawable);

        final MaterialTextView theoryBookmarkCount = navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.nav_menu_number);
        final ImageView icTheoryBookmarkIcon = navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.icon);
        final TextView theoryBookmarkName = navigationView.getMenu().findItem(R.id.theoryBookmark).getActionView().findViewById(R.id.nav_menu_name);

        theoryBookmarkName.setText("Theory BookMark");
        Drawable theoryBookmarkDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_baseline_file_open_24);

        Drawable theoryBookmarkMutableDrawable = DrawableCompat.wrap(theoryBookmarkDrawable);
        DrawableCompat.setTint(theoryBookmarkMutableDrawable,
                getResources().getColor(R.color.color_black));
        icTheoryBookmarkIcon.setImageDrawable(theoryBookmarkMutableDrawable);

        // The theory bookmark count comes from the same PdfDatabase DAO as the chapter bookmarks.
        db.getBookmarkDao().getTheoryBookmarks().observe(this, new CountLiveDataObserver(0, theoryBookmarkCount));

        // One string resource serves as the passphrase for both SingleLineDatabase and
        // WorkSheetDatabase.
        String db_key = getResources().getString(R.string.db);

        singleLineDatabase = SingleLineDatabase.getInstance(this, db_key);

        Class databaseClass=WorkSheetDatabase.class;

        // Locking on the class object makes the null check and the build one step. If two threads
        // get here, only one builds the instance and the other reuses it.
        synchronized (databaseClass) {
            if (WorkSheetDatabase.instance == null) {
                // SQLCipher takes the passphrase as bytes. getBytes converts the key's characters
                // for SupportFactory, which then opens the Room database encrypted.
                byte[] passphrase = SQLiteDatabase.getBytes(db_key.toCharArray());
                SupportFactory factory = new SupportFactory(passphrase);

                // The on-device file is "workDatabase.db". createFromAsset copies the bundled
                // "quiz.db" only when that file does not exist yet, so later launches open the
                // existing copy.
                RoomDatabase.Builder builder = Room.databaseBuilder(getApplicationContext(), databaseClass, "workDatabase.db");

                builder.createFromAsset("quiz.db");
                builder.openHelperFactory(factory);

                // Needed when an installed database at schema version 1 is opened by a build at
                // version 2. Without it, Room fails to open that database.
                builder.addMigrations(new Migration1To2());

                WorkSheetDatabase.instance = (WorkSheetDatabase) builder.build();
            }
            // Assigned on every onCreate, so the static field ends up pointing to the shared
            // singleton even when it was built earlier.
            workSheetDatabase = WorkSheetDatabase.instance;
        }




        // If the single-line database could not be obtained, both counts show "0" and are not
        // observed, so they do not update.
        if (singleLineDatabase!=null) {
            singleLineDatabase.getQuizDao().observeBookmarks(-1,-1).observe(this, new CategoryLiveDataObserver(0, mcqBookmarkCount));
            singleLineDatabase.getQuizDao().observeSingleLineBookmarks().observe(this, new SubCategoryLiveDataObserver(0, oneLinerCount));
        }else {
            mcqBookmarkCount.setText("0");
            oneLinerCount.setText("0");
        }



        Dialog dialog = new Dialog(MainActivity.this);

    }


    /**
     * Both ads are requested again each time the activity resumes. Each load gets its own callback
     * object holding this activity, and the loaded ads are handed to those callbacks.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String adUnitId = getString(R.string.FullScreen);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        InterstitialAd.load(MainActivity.this, adUnitId, adRequestBuilder.build(), new MainActivityCallback(MainActivity.this));

        String rewardedAdUnitId = getString(R.string.rewarded_interstitial);
        AdRequest.Builder rewardedAdRequestBuilder = new AdRequest.Builder();

        RewardedInterstitialAd.load(MainActivity.this,rewardedAdUnitId,
                rewardedAdRequestBuilder.build(), new MainAdLoadCallback(MainActivity.this));


    }


    /**
     * The shared text is the about_app string with the package name appended right after it. The
     * chooser comes from the system, because the intent is a plain ACTION_SEND of text/plain.
     */
    public final void shareApp(Activity context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.about_app) + getApplicationContext().getPackageName());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }


    /**
     * If no installed app can open the channel link, the exception is caught and only logged, so
     * nothing visible happens.
     */
    public final void joinTelegram() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.teleChannel)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * While the drawer is open, Back only closes it. Otherwise the default Back behaviour finishes
     * the activity, because the fragments are not on a back stack.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawers();
        else super.onBackPressed();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources are inflated into the same menu, so the toolbar shows the items of
        // both, with tele_menu's items added first.
        getMenuInflater().inflate(R.menu.tele_menu, menu);
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // This home check does not return. The item id is tested again below, and the method ends
        // with super's result.
        if (menuItem.getItemId() ==android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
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
            // Only the feedback branch returns true directly. The other branches fall through to
            // super.
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Re-syncs the drawer indicator after onRestoreInstanceState, so a drawer that was open before
     * recreation shows the matching icon.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    // PdfListFragment and TheoryGeneratorFragment call the home switch by this name.
    public final void goToHome() {
        showHomeFragment();
    }
}
