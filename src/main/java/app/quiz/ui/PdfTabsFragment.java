/*
 * Shows one tab of study material whose source is set by the "tabs" argument: a PDF from assets,
 * internal storage or a file path, a web page, bundled HTML, or text fetched with Volley.
 * onViewCreated reads the arguments, picks the viewer by secondTabType and wires the drawing-tool
 * buttons to listener objects that act back on this fragment's public fields. The options menu
 * adds bookmarking, night mode, page jump, screenshot sharing and feedback, and bookmark work runs
 * as BookmarkToggleTask on the disk executor. On back, the callback registered in onResume writes
 * the tab and page to the "PDF" preferences before finishing the activity.
 */
package app.quiz.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import app.actions.WidthClickListener;
import app.actions.YellowColorClickListener;
import app.bookmark.db.AppExecutors;
import app.callbacks.DataObserver;
import app.callbacks.DialogClickListener;
import app.callbacks.GeneratePdfObserver;
import app.callbacks.MultiActionClickListener;
import app.callbacks.NavigationClickListener;
import app.callbacks.ReviewClickListener;
import app.callbacks.SheetClickListener;
import app.callbacks.TheoryPdfClickListener;
import app.callbacks.ToggleSelectClickListener;
import app.handlers.BookmarkToggleTask;
import app.model.PdfTab;

import com.divyanshu.draw.widget.CircleView;
import com.divyanshu.draw.widget.DrawView;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class PdfTabsFragment extends androidx.fragment.app.Fragment  {
    /**
     * Reused by every PDF source type; its page count and current page also feed the title set in
     * onResume.
     */
    public PDFView pdfView;
    /**
     * Replaced with a new callback on every onResume.
     */
    public OnBackPressedCallback mCallback;
    /**
     * Starts at 1 but is overwritten in onViewCreated with a 0-based page index, which the back
     * handler turns back into a 1-based number.
     */
    public int currentPage=1;
    public String title,mainCategory;
    public SharedPreferences prefs;
    /**
     * Read from the token string resource and passed to the PDF loader only when the tab is
     * password protected.
     */
    public String password;
    public PdfTab tabData;
    /**
     * Set to true once onCreateOptionsMenu has stored the menu item fields below.
     */
    public boolean menuPrepared = false;
    public MenuItem dayModeMenuItem,nightModeMenuItem,bookmarkMenuItem;

    public DrawView drawView;
    public MaterialTextView drawTextView,noPdfTextView;

    public ConstraintLayout drawToolsLayout,constraintLayout;

    public ImageView eraserButton, widthButton, colorButton, opacityButton, undoButton, redoButton;

    public SeekBar widthSeekBar, opacitySeekBar;

    public CircleView widthCircleView, opacityCircleView;

    public ImageView blackColorButton,redColorButton,yellowColorButton,greenColorButton,blueColorButton,pinkColorButton,brownColorButton;

    public LinearLayout colorPalette;
    public ExtendedFloatingActionButton showBottomSheetButton;
    public WebView webView;
    /**
     * Both storage permissions are requested together in onViewCreated with request code 1.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Two menu resources are inflated into the same menu, so items from either can be found by
        // id below.
        inflater.inflate(R.menu.menu_main, menu);
        inflater.inflate(R.menu.pdf_menu,menu);
        nightModeMenuItem = menu.findItem(R.id.action_nightmode);
        dayModeMenuItem = menu.findItem(R.id.action_daymode);
        bookmarkMenuItem=menu.findItem(R.id.book_mark);
        menuPrepared = true;
        // Needs tabData, which is set in onViewCreated; web tabs have no pages, so page search,
        // day/night switching and bookmarks are hidden for them.
        if(tabData.secondTabType.equalsIgnoreCase("weblink") || tabData.secondTabType.equalsIgnoreCase("webhtml")){
            nightModeMenuItem.setVisible(false);
            dayModeMenuItem.setVisible(false);
            bookmarkMenuItem.setVisible(false);
            menu.findItem(R.id.action_nightmode).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        }else {
            // The day-mode item is not touched here, so its initial visibility comes from the menu
            // resource.
            menu.findItem(R.id.action_nightmode).setVisible(true);
            menu.findItem(R.id.action_search).setVisible(true);
            bookmarkMenuItem.setVisible(true);

            // Sets the bookmark icon from stored state once the menu items exist.
            refreshBookmarkState();
        }



    }

    /**
     * Queues a BookmarkToggleTask with mode 0 for this fragment; nothing is returned here, so any
     * menu update is left to the task.
     */
    public final void refreshBookmarkState() {
        // Runs on the disk I/O executor
        AppExecutors.getInstance().diskIO.execute(new BookmarkToggleTask(0,this));
    }
    /**
     * Both entry points only re-read bookmark state, so it follows menu rebuilds and page changes.
     */
    public final void refreshMenu() {
        refreshBookmarkState();
    }
    public final void onPageChange() {
        refreshBookmarkState();
    }
    @Override
    @SuppressLint("WrongConstant")
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Goes through the dispatcher, so the callback from onResume saves state and finishes
            // the activity just as a hardware back press would.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.book_mark) {
            // Mode 3 is queued first and the mode 0 refresh right after it on the same executor.
            AppExecutors.getInstance().diskIO.execute(new BookmarkToggleTask(3,this));
            refreshBookmarkState();
        }else if (id == R.id.draw_over_pdf){
            // Opens the drawing overlay and hides the bottom-sheet button while it is shown.
            drawView.setDrawingCacheEnabled(true);
            drawTextView.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);
            drawToolsLayout.setVisibility(View.VISIBLE);
            showBottomSheetButton.setVisibility(View.GONE);
        }
        else if (id == R.id.action_rate) {
            // The market scheme opens the store app; if no activity handles it, the https store
            // page is opened instead.
            String url = "market://details?id=" + requireContext().getPackageName();
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                String url2 = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
            }
        } else if (id == R.id.action_share) {
            Context context = requireActivity();
            // The shared text is the about_app string with the package name appended directly
            // after it.
            String shareBody =
            context.getString(R.string.about_app) + requireContext().getApplicationContext().getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        } else if (id == R.id.action_search) {
            final float density = getResources().getDisplayMetrics().density;
            final EditText editText = new EditText(requireContext());
            editText.setHint("Enter Page Number");
            // A phone input type brings up a numeric keypad for the page number.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("Jump To Page");
            // Null listeners here; the positive button's real listener is set after show, because
            // getButton returns null before show and a listener set directly on the button keeps
            // the dialog from closing until PageJumpClickListener dismisses it.
            builder.setPositiveButton("ok",null);
            builder.setNegativeButton("cancel", null);
            final AlertDialog dialog = builder.create();
            // Padding is given in dp and scaled by density; at density 2.0 it becomes 48, 16, 48
            // and 10 pixels.
            dialog.setView(editText, (int) (24* density), (int) (8*density), (int) (24* density), (int) (5*density));
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PageJumpClickListener(this,editText,dialog));
        }
        else if (id == R.id.action_daymode) {
            // Only one of the day and night items is visible at a time, always the one that
            // switches to the other mode.
            dayModeMenuItem.setVisible(false);
            nightModeMenuItem.setVisible(true);
            pdfView.setNightMode(false);
        } else if (id == R.id.action_nightmode) {
            dayModeMenuItem.setVisible(true);
            nightModeMenuItem.setVisible(false);
            pdfView.setNightMode(true);
        }
        else if (id == R.id.action_sharepic) {
            // Hides the drawing tools before the capture.
            if (drawToolsLayout.getVisibility() == View.VISIBLE) {
                drawToolsLayout.setVisibility(View.GONE);
            }
            View screen =constraintLayout;
            // The file name is "1Goal" plus the current time in milliseconds, so each capture gets
            // a new png file.
            String name = "1Goal" + System.currentTimeMillis();
            try {
                // The app-specific external files directory is used, and it is created if it does
                // not exist yet.
                String dirPath = requireContext().getExternalFilesDir(null).getPath();
                File file = new File(dirPath);
                if (!file.exists())
                    file.mkdirs();
                String mPath = dirPath+ "/" + name + ".png";
                screen.setDrawingCacheEnabled(true);
                // The cache bitmap is copied before the cache is turned off, so the copy stays
                // usable after the cache is released.
                Bitmap bitmap=Bitmap.createBitmap(screen.getDrawingCache());
                screen.setDrawingCacheEnabled(false);
                File imageFile = new File(mPath);
                FileOutputStream outputStream = new FileOutputStream(imageFile);
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
                outputStream.close();
                shareScreenshot(imageFile);
            } catch (IOException e1) {
                Log.e("IOException", e1.toString());
            }
        }
        else if (id == R.id.action_feedback) {
            FragmentActivity activity = requireActivity();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View promptView = inflater.inflate(R.layout.dialog_feedback, null);
            builder.setView(promptView);

            final EditText editFeedback = promptView.findViewById(R.id.edt_feedback);
            final TextView btnSubmit = promptView.findViewById(R.id.btn_submit);
            final TextView btnCancel = promptView.findViewById(R.id.btn_cancel);

            final AlertDialog alert = builder.create();
            Window window = alert.getWindow();
            // Sets the dialog's window animation style before it is shown.
            Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alert.show();
            // Cancel and submit each get their own listener holding the dialog, so either one can
            // close it.
            btnCancel.setOnClickListener(new ActionClickListener2(1,alert));
            btnSubmit.setOnClickListener(new FeedbackSendListener(editFeedback,alert,activity));
            // This is the only branch that returns true; every other item, handled or not, reaches
            // the false below.
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the shown tab is resumed, and it owns the title: its page and page count, or the
        // document's title while it shows no pages.
        ((app.base.BaseActivity) requireActivity()).getTitleBar().setTitle(pdfView.getPageCount() > 0 ? pdfView.getCurrentPage() + 1 + "/" + pdfView.getPageCount() : title);

        // Enabled from the start; registered with the fragment as lifecycle owner, so the
        // dispatcher only calls it while the fragment is started.
        mCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Log.e("CurrentPage", " " + currentPage);
                // Each value is written with its own editor and apply, saving the title, category,
                // both tab descriptions and the flags from tabData.
                prefs.edit().putString("mainCat", mainCategory).apply();
                prefs.edit().putString("title", title).apply();
                prefs.edit().putString("firstTabName", tabData.firstTabName).apply();
                prefs.edit().putString("firstTabPdf", tabData.firstTabPdf).apply();
                prefs.edit().putString("firstTabType", tabData.firstTabType).apply();
                prefs.edit().putString("secondTabName", tabData.secondTabName).apply();
                prefs.edit().putString("secondTabPdf", tabData.secondTabPdf).apply();
                prefs.edit().putString("secondTabType", tabData.secondTabType).apply();
                // The page is stored 1-based, one higher than the 0-based currentPage; a value of 4 here gives 5 in
                // preferences.
                prefs.edit().putInt("pageNumber", currentPage + 1).apply();
                // queAns receives the same value as secondTabName.
                prefs.edit().putString("queAns", tabData.secondTabName).apply();
                prefs.edit().putBoolean("isPasswordProtected", tabData.isPasswordProtected).apply();
                prefs.edit().putString("password", password).apply();
                prefs.edit().putBoolean("showFirstFab", tabData.showFirstFab).apply();
                prefs.edit().putBoolean("showSecondFab", tabData.showSecondFab).apply();
                // The activity is finished only while the enabled flag is set, and the flag is cleared
                // first, so a second back press in the same pass cannot call finish again.
                if(isEnabled()) {
                    setEnabled(false);
                    requireActivity().finish();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(PdfTabsFragment.this, mCallback);
    }


    @Override
    @SuppressLint("WrongConstant")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        noPdfTextView = view.findViewById(R.id.noPdfTextView);
        // The same private "PDF" preferences file is written by the back handler in onResume.
        prefs = requireContext().getSharedPreferences("PDF", Context.MODE_PRIVATE);
        constraintLayout=view.findViewById(R.id.constraint);
        drawView = view.findViewById(R.id.custom_view);
        drawToolsLayout = view.findViewById(R.id.draw_tools);
        eraserButton = view.findViewById(R.id.image_draw_eraser);
        widthButton = view.findViewById(R.id.image_draw_width);
        colorButton = view.findViewById(R.id.image_draw_color);
        opacityButton = view.findViewById(R.id.image_draw_opacity);
        undoButton = view.findViewById(R.id.image_draw_undo);
        redoButton = view.findViewById(R.id.image_draw_redo);
        opacitySeekBar = view.findViewById(R.id.seekBar_opacity);
        widthSeekBar = view.findViewById(R.id.seekBar_width);
        opacityCircleView = view.findViewById(R.id.circle_view_opacity);
        widthCircleView = view.findViewById(R.id.circle_view_width);
        blackColorButton = view.findViewById(R.id.image_color_black);
        redColorButton = view.findViewById(R.id.image_color_red);
        yellowColorButton = view.findViewById(R.id.image_color_yellow);
        greenColorButton = view.findViewById(R.id.image_color_green);
        blueColorButton = view.findViewById(R.id.image_color_blue);
        pinkColorButton = view.findViewById(R.id.image_color_pink);
        brownColorButton = view.findViewById(R.id.image_color_brown);
        colorPalette = view.findViewById(R.id.draw_color_palette);
        drawTextView = view.findViewById(R.id.draw_text);
        pdfView = view.findViewById(R.id.Pdview);
        webView = view.findViewById(R.id.webView);
        progressBar= view.findViewById(R.id.progress_bar);
        swipeRefreshLayout=view.findViewById(R.id.swipeToRefresh);
        View secondView = view.findViewById(R.id.view);
        AdView adView = view.findViewById(R.id.frameLayout);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // A banner ad is requested for every tab type.
        adView.loadAd(adRequestBuilder.build());
        FragmentActivity activity = requireActivity();
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write permission is checked, but both storage permissions are requested when it
        // is missing.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
        // The tab data, title and category must be in the arguments; requireArguments throws if no
        // arguments were set.
        password = getResources().getString(R.string.token);
        title = requireArguments().getString("title");
        tabData = requireArguments().getParcelable("tabs");
        mainCategory = requireArguments().getString("mainCat");

        // A page number of 0 stays 0, and any other value, including the default of 1 when the key
        // is missing, becomes the 0-based page index.
        if (requireArguments().getInt("pageNumber", 1) != 0) {
            currentPage = requireArguments().getInt("pageNumber", 1) - 1;
        } else {
            currentPage = 0;
        }
        showBottomSheetButton=view.findViewById(R.id.showBottomSheet);

        // The bottom-sheet button is shown only when the tab's showSecondFab flag is set.
        boolean visibilityState = tabData.showSecondFab;
        if (visibilityState) {
            showBottomSheetButton.setVisibility(View.VISIBLE);
        } else {
            showBottomSheetButton.setVisibility(View.GONE);
        }
        showBottomSheetButton.setOnClickListener(new ReviewClickListener(3,this));
        // By default the PDF viewer is shown and the web views hidden; web branches below switch
        // this, and an unmatched type leaves an empty PDF viewer.
        webView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        // Type names are compared ignoring case, so "Assets" and "ASSETS" also match.
        if (tabData.secondTabType.equalsIgnoreCase("assets")) {
            // secondTabPdf holds an asset path here; an empty password is passed when the tab is
            // not protected.
            PDFView.Configurator configurator = pdfView.fromAsset(tabData.secondTabPdf);
            configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
            configurator.defaultPage(currentPage);
            configurator.password(tabData.isPasswordProtected ? password : "");
            // Pages scroll vertically, and the jump to currentPage takes effect when loading
            // finishes.
            configurator.swipeHorizontal(false);
            configurator.onLoad(new SpinnerListObserver(this));
            configurator.onPageChange(new CategoryListObserver2(this));
            configurator.onError(new CategoryObserver(this));
            configurator.load();
        } else if (tabData.secondTabType.equalsIgnoreCase("link")) {
            String name = tabData.secondTabName;
            // The cache name joins category, tab name and title with underscores; "Math",
            // "Answers" and "Ch1" give Math_Answers_Ch1.pdf in the app's internal files directory.
            String fileName = mainCategory + "_" + name + "_" + title;
            boolean exists = false;
            try {
                File file = new File(requireActivity().getFilesDir() + File.separator + fileName + ".pdf");
                if (file.exists()) {
                    exists = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (exists) {
                fileName = mainCategory + "_" + name + "_" + title;
                // Opens the cached copy with the same name scheme used for the existence check.
                openPdfFromFile(fileName);
            }else {
                ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // Without an active connected network only a toast is shown and nothing is loaded.
                if (networkInfo != null && networkInfo.isConnected())
                {
                    String url = tabData.secondTabPdf;
                    ProgressDialog progress = new ProgressDialog(requireContext());
                    progress.setTitle("First Time Downloading Require, Once Downloaded use Offline");
                    // The progress dialog cannot be cancelled; it is handed to the download task
                    // together with the URL.
                    progress.setCancelable(false);
                    progress.show();
                    AppExecutors.getInstance().networkIO.execute(new PdfTabsDownloadTask(this,url,progress));
                }
                else {
                    Toast.makeText(requireActivity(),getString(R.string.checkInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (tabData.secondTabType.equalsIgnoreCase("weblink")) {
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new PageWebViewClient(this));
            webView.loadUrl(tabData.secondTabPdf);
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        }
        else if(tabData.secondTabType.equalsIgnoreCase("webhtml")){
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new ReadWebViewClient(this));
            AssetManager assetManager = requireActivity().getAssets();
            InputStream input;
            String line;
            String text;
            try {
                input = assetManager.open(tabData.secondTabPdf);
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder buffer = new StringBuilder();
                // readLine drops line breaks, so lines are joined directly; "<p>a" and "b</p>"
                // become "<p>ab</p>".
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                text = buffer.toString();
                // With a null base URL, relative links in the markup have no base to resolve
                // against.
                webView.loadDataWithBaseURL(null,text,"text/html"," UTF-8",null);
                // The refresh listener gets the markup already read, so it does not need the asset
                // again.
                swipeRefreshLayout.setOnRefreshListener(new ReloadListener(this, text));
            } catch (IOException e) {
                Log.e("MSG",String.valueOf(e));
            }
        }
        else if (tabData.secondTabType.equalsIgnoreCase("file")) {
            // secondTabPdf holds a file system path here, and this branch uses its own load,
            // page-change and error observers.
            File file = new File(tabData.secondTabPdf);
            PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
            configurator.defaultPage(currentPage);
            configurator.password(tabData.isPasswordProtected ? password : "");
            configurator.swipeHorizontal(false);
            configurator.onLoad(new GeneratePdfObserver(this));
            configurator.onPageChange(new DataObserver(2, this));
            configurator.onError(new ListObserver(0, this));
            configurator.load();
        }
        else if (tabData.secondTabType.equalsIgnoreCase("blog")){
            // A new Volley queue is made on each call; the two-argument StringRequest sends a GET
            // to secondTabPdf.
            com.android.volley.RequestQueue queue = Volley.newRequestQueue(requireContext());
            progressBar.setVisibility(View.VISIBLE);
            queue.add(new StringRequest(tabData.secondTabPdf,new ContentLoadCallback(this),new BlogErrorListener()));

        }

        // The drawing-tool listeners below are wired for every tab type, whichever viewer was
        // chosen above.
        drawTextView.setOnClickListener(new NavigationClickListener(2,this));

        // Sets the starting size of the opacity preview circle.
        opacityCircleView.setCircleRadius(100);

        eraserButton.setOnClickListener(new DrawToggleListener(this));

        eraserButton.setOnLongClickListener(new EraserLongClickListener(this));

        widthButton.setOnClickListener(new WidthClickListener(2,this));


        opacityButton.setOnClickListener(new MultiActionClickListener(2,this));


        colorButton.setOnClickListener(new PanelClickListener(1,this));

        undoButton.setOnClickListener(new SheetClickListener(2,this));

        redoButton.setOnClickListener(new ConfirmClickListener(1,this));

        blackColorButton.setOnClickListener(new ThemeClickListener(1,this));

        redColorButton.setOnClickListener(new RedColorClickListener(2,this));

        yellowColorButton.setOnClickListener(new YellowColorClickListener(1,this));

        greenColorButton.setOnClickListener(new ToggleSelectClickListener(2,this));

        blueColorButton.setOnClickListener(new TheoryPdfClickListener(1,this));
        pinkColorButton.setOnClickListener(new DialogClickListener(1,this));
        brownColorButton.setOnClickListener(new ModeClickListener(0,this));
        opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        widthSeekBar.setOnSeekBarChangeListener(new StrokeWidthListener2(this));

    }

    /**
     * Takes the name without the .pdf extension and resolves it in the internal files directory,
     * the same path the link branch checks.
     */
    public final void openPdfFromFile(String fileName) {
        Uri path = Uri.fromFile(new File(requireActivity().getFilesDir() + File.separator + fileName + ".pdf"));
        PDFView.Configurator configurator = pdfView.fromUri(path);
        configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
        configurator.defaultPage(currentPage);
        // A null password is passed when not protected, where the assets and file branches pass an
        // empty string.
        configurator.password(tabData.isPasswordProtected ? password : null);
        configurator.swipeHorizontal(false);
        configurator.onLoad(new SpinnerListObserver(this));
        configurator.onPageChange(new CategoryListObserver2(this));
        configurator.onError(new CategoryListObserver3(this));
        configurator.load();
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; 56 dp at 480 dpi gives 56 × 3 = 168 pixels.
     */
    public final float dpToPx(float dp) {
        Resources r = requireActivity().getResources();
        return dp * ((float)r.getDisplayMetrics().densityDpi/ DisplayMetrics.DENSITY_DEFAULT);
    }

    public final void shareScreenshot(File imageFile) {
        Toast.makeText(requireContext(), "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();

        // Installs an empty VM policy, which replaces any active StrictMode VM checks with none.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Log.e("File Path",imageFile.getAbsolutePath());
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", imageFile);

        // Read access is also granted through the intent flags below to whichever app the user
        // picks.
        requireContext().grantUriPermission(requireContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check Out this Application!");
        intent.putExtra(Intent.EXTRA_TEXT, "For it click on link: https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // If no app can take the share, the exception is swallowed and nothing else happens.
        try {
            startActivity(Intent.createChooser(intent, "Share image to.."));
        } catch (ActivityNotFoundException e1) {
        }
    }

    /**
     * All seven color buttons are reset to normal size first, so after the call only the selected
     * button is enlarged, to 1.5 times.
     */
    public final void highlightSelectedColor(ImageView selectedColorButton) {
        blackColorButton.setScaleX(1);
        blackColorButton.setScaleY(1);
        redColorButton.setScaleX(1);
        redColorButton.setScaleY(1);
        brownColorButton.setScaleX(1);
        brownColorButton.setScaleY(1);
        pinkColorButton.setScaleX(1);
        pinkColorButton.setScaleY(1);
        greenColorButton.setScaleX(1);
        greenColorButton.setScaleY(1);
        yellowColorButton.setScaleX(1);
        yellowColorButton.setScaleY(1);
        blueColorButton.setScaleX(1);
        blueColorButton.setScaleY(1);
        selectedColorButton.setScaleX(1.5f);
        selectedColorButton.setScaleY(1.5f);
    }

    /**
     * Only the vertical offset is animated: 0 when visible, 56 dp down when hidden; visibility
     * itself is not changed, and a null Boolean would fail on unboxing.
     */
    public final void animateLayoutSlide(ConstraintLayout layout, Boolean visibility) {
        layout.animate().translationY(dpToPx(visibility ? 0 : 56));
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this call the options menu callbacks above are not invoked for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

}
