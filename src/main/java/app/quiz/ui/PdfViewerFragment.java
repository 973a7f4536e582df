/*
 * Shows one tab's content and lets the user draw over it, share it and leave with its state saved.
 * The content comes from the tab's type: a PDF from assets, a downloaded and cached file or a file
 * path, a web page, an HTML asset, or a blog fetched with Volley. onViewCreated binds the views,
 * reads the arguments and picks a loader by firstTabType. onCreateOptionsMenu and onResume then
 * read mPdfTab, pdfView and prefs, which onViewCreated assigns. Many helper listener classes take
 * this fragment and work on its public fields, so those fields are shared state. The back callback
 * saves the tab's fields to the "PDF" preferences and finishes the activity.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textview.MaterialTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import refresh.WebRefreshListener;
import app.callbacks.DialogActionClickListener;
import app.callbacks.GenerateClickListener;
import app.callbacks.PanelClickListener;
import app.callbacks.ReviewClickListener;
import app.callbacks.TheoryPdfObserver;
import app.callbacks.ToggleSelectClickListener;
import app.adapter.BottomTitleAdapter;
import listener.IndexedClickListener;
import app.bookmark.db.AppExecutors;
import app.model.PdfTab;

import com.divyanshu.draw.widget.CircleView;
import com.divyanshu.draw.widget.DrawView;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.ExtendedMovableFloatingActionButton;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class PdfViewerFragment extends androidx.fragment.app.Fragment {


    /**
     * Parcelable from the "tabs" argument. Its firstTabType picks the loader and the menu items,
     * and the back callback saves its fields one by one.
     */
    public PdfTab mPdfTab;
    /**
     * Taken from the "mainCat" argument. It forms the first part of the cached file name
     * mainCat_firstTabName_title.pdf.
     */
    public String mainCategory;
    /**
     * Taken from the "title" argument. It is the last part of the cache name and is the title-bar
     * text while the PDF has no pages.
     */
    public String title;
    public com.github.barteksc.pdfviewer.PDFView pdfView;

    /**
     * Private "PDF" preferences, assigned in onViewCreated and written only by the back callback.
     */
    public SharedPreferences prefs;
    public ProgressBar progressBar;
    /**
     * Read from a string resource. It is given to the PDF loaders only when the tab is password
     * protected, and it is also saved on back.
     */
    public String password;
    /**
     * Shown only when the tab's showFirstFab is set, and hidden while draw mode is on.
     */
    public ExtendedMovableFloatingActionButton showBottomSheet;
    /**
     * Page index handed to the PDF configurator. It starts at 1 and onViewCreated() replaces it with the
     * "pageNumber" argument.
     */
    public int currentPage = 1;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    /**
     * Both storage permissions are requested together with request code 1 when write access is not
     * yet granted.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Refers to the same array object as storagePermissions, not a copy.
     */
    public static final String[] labels = storagePermissions;
    /**
     * Assigned in onCreateOptionsMenu and null until the menu has been built.
     */
    public MenuItem bookmarkItem, nightModeItem, dayModeItem;

    public MaterialTextView drawText;

    public BottomTitleAdapter pageLoader;

    public ConstraintLayout rootLayout, drawToolsLayout;
    public ImageView eraser, width, color, opacity, undo, redo;
    public SeekBar opacitySeekBar, widthSeekBar;
    public CircleView widthCircleView, opacityCircleView;
    public DrawView drawView;
    public ImageView blackColor, redColor, yellowColor, greenColor, blueColor, pinkColor, brownColor;
    public LinearLayout colorPalette;

    /**
     * Becomes true once onCreateOptionsMenu has filled in the menu item fields.
     */
    public boolean menuCreated = false;
    public MaterialTextView noPdfTextView = null;
    /**
     * A new callback is made on every onResume and is tied to this fragment's lifecycle through
     * addCallback.
     */
    public OnBackPressedCallback backPressed;


    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        // Without this call the host never asks this fragment for its menu, so onCreateOptionsMenu
        // and onOptionsItemSelected would not run.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into one menu, and the items below are found by id
        // across the two.
        inflater.inflate(R.menu.menu_main, menu);
        inflater.inflate(R.menu.pdf_menu, menu);
        nightModeItem = menu.findItem(R.id.action_nightmode);
        dayModeItem = menu.findItem(R.id.action_daymode);
        bookmarkItem = menu.findItem(R.id.book_mark);
        menuCreated = true;

        // Web content has no pages, so web types hide the day/night, bookmark and search items.
        // Every other type shows them and starts a background bookmark lookup.
        if (mPdfTab.firstTabType.equalsIgnoreCase("weblink") || mPdfTab.firstTabType.equalsIgnoreCase("webhtml")) {
            nightModeItem.setVisible(false);
            dayModeItem.setVisible(false);
            bookmarkItem.setVisible(false);
            menu.findItem(R.id.action_nightmode).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        } else {
            menu.findItem(R.id.action_nightmode).setVisible(true);
            menu.findItem(R.id.action_search).setVisible(true);
            bookmarkItem.setVisible(true);
            // Posts PageLoadTask on the disk executor, so the bookmark state arrives after this
            // method returns.
            refreshBookmarkState();
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Routes through the dispatcher so the registered back callback runs and saves the state
        // before finishing.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.book_mark) {
            // The bookmark task is queued on the disk executor, and a bookmark-state refresh is
            // queued the same way just after it.
            AppExecutors.getInstance().diskIO.execute(new BackgroundTaskRunnable(0, this));
            refreshBookmarkState();
        } else if (item.getItemId() == R.id.draw_over_pdf) {
            // Turns on draw mode by showing the canvas, tools and draw text and hiding the sheet
            // button. These first branches do not return, so control goes on to the id chain
            // below, matches nothing and returns false.
            drawView.setDrawingCacheEnabled(true);
            drawText.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);
            drawToolsLayout.setVisibility(View.VISIBLE);
            showBottomSheet.setVisibility(View.GONE);
        }



        int id = item.getItemId();

        // Tries the store app through the market URI first. If no activity handles it,
        // ActivityNotFoundException leads to the web store page instead.
        if (id == R.id.action_rate) {
            String url = "market://details?id=" + requireContext().getPackageName();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // The rate intent ends up with three flags: multiple-task and no-history combined
            // here, plus new-document added on its own.
            int flag = Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            flag |= Intent.FLAG_ACTIVITY_NO_HISTORY;
            rateIntent.addFlags(flag);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Intent rateIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName()));
                startActivity(rateIntent2);
            }
        } else if (id == R.id.action_share) {
            Context context = requireActivity();
            String appPackageName = requireContext().getApplicationContext().getPackageName();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String shareText = context.getString(R.string.about_app);
            // The package name is appended directly after the about_app text, with nothing added
            // between them.
            shareText += "" + appPackageName;
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            this.startActivity(sendIntent);

        } else if (id == R.id.action_search) {
            // Dialog padding is given in dp and turned into pixels here. At a density of 2.0 the
            // padding becomes 48, 16, 48 and 10 px.
            float density = getResources().getDisplayMetrics().density;
            final EditText input = new EditText(requireContext());
            input.setHint("Enter Page Number");
            // The phone input type brings up a numeric keypad for the page number.
            input.setInputType(InputType.TYPE_CLASS_PHONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("Jump To Page");
            builder.setPositiveButton("ok", null);
            builder.setNegativeButton("cancel", null);
            final AlertDialog dialog = builder.create();
            int left = (int) (24 * density);
            int top = (int) (8 * density);
            int right = (int) (24 * density);
            int bottom = (int) (5 * density);

            dialog.setView(input, left, top, right, bottom);
            dialog.show();

            // AlertDialog creates its buttons only in show(), so this lookup must follow it.
            // Setting the listener replaces the default click handling, so PageJumpClickListener
            // decides whether the dialog closes.
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new PageJumpClickListener(this, input, dialog));

        } else if (id == R.id.action_daymode) {
            // Day and night swap which of the two items is visible, so only the mode not in use is
            // offered.
            dayModeItem.setVisible(false);
            nightModeItem.setVisible(true);
            pdfView.setNightMode(false);
        } else if (id == R.id.action_nightmode) {
            dayModeItem.setVisible(true);
            nightModeItem.setVisible(false);
            pdfView.setNightMode(true);
        } else if (id == R.id.action_sharepic) {
            // The tools are hidden first so they are left out of the captured image.
            if (drawToolsLayout.getVisibility() == View.VISIBLE) {
                drawToolsLayout.setVisibility(View.GONE);
            }
            File file;
            // A timestamp suffix gives each capture a new PNG in the app's external files
            // directory.
            String fileName = "1Goal" + System.currentTimeMillis();
            try {
                String path = requireContext().getExternalFilesDir(null).getPath();
                File dirFile = new File(path);
                if (!dirFile.exists())
                    dirFile.mkdirs();
                String imagePath = path + "/" + fileName + ".png";

                rootLayout.setDrawingCacheEnabled(true);
                // The cache bitmap is copied before the drawing cache is turned off, because
                // turning it off releases that cache.
                Bitmap bitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
                rootLayout.setDrawingCacheEnabled(false);
                file = new File(imagePath);
                FileOutputStream outputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                shareScreenshot(file);


            } catch (IOException e) {
                // On an IOException the error is only logged and nothing is shared.
                Log.e("IOException", e.toString());
            }

        } else if (id == R.id.action_feedback) {
            final FragmentActivity activity = requireActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
            builder.setView(dialogLayout);
            final EditText editTextFeed = dialogLayout.findViewById(R.id.edt_feedback);
            TextView txtSubmit = dialogLayout.findViewById(R.id.btn_submit);
            TextView txtCancel = dialogLayout.findViewById(R.id.btn_cancel);
            final AlertDialog dialog = builder.create();
            // The window exists once create() has run. requireNonNull fails fast if it doesn't.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            // Cancel closes the dialog through SheetClickListener mode 1. Submit hands the text,
            // the dialog and the activity to FeedbackSendListener2.
            txtCancel.setOnClickListener(new SheetClickListener(1, dialog));
            txtSubmit.setOnClickListener(new FeedbackSendListener2(editTextFeed, dialog, activity));
            // This is the one branch that reports the item as handled.
            return true;
        }
        // Every other branch ends here, including the ones that acted on their item.
        return false;
    }

    @Override
    public final void onResume() {
        // marks the lifecycle super call as done
        super.onResume();
        // Only the shown tab is resumed, and it owns the title: its page and page count, or the
        // document's title while it shows no pages.
        ((app.base.BaseActivity) requireActivity()).getTitleBar().setTitle(pdfView.getPageCount() > 0 ? pdfView.getCurrentPage() + 1 + "/" + pdfView.getPageCount() : title);
        // Each value is written with its own apply(). pageNumber is saved as currentPage + 1, so
        // an index of 4 is stored as page 5, the 1-based form onViewCreated reads from its
        // argument. queAns repeats firstTabName.
        backPressed = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                prefs.edit().putString("mainCat", mainCategory).apply();
                prefs.edit().putString("title", title).apply();
                prefs.edit().putString("firstTabName", mPdfTab.firstTabName).apply();
                prefs.edit().putString("firstTabPdf", mPdfTab.firstTabPdf).apply();
                prefs.edit().putString("firstTabType", mPdfTab.firstTabType).apply();
                prefs.edit().putString("secondTabName", mPdfTab.secondTabName).apply();
                prefs.edit().putString("secondTabPdf", mPdfTab.secondTabPdf).apply();
                prefs.edit().putString("secondTabType", mPdfTab.secondTabType).apply();
                prefs.edit().putBoolean("showFirstFab", mPdfTab.showFirstFab).apply();
                prefs.edit().putBoolean("showSecondFab", mPdfTab.showSecondFab).apply();
                prefs.edit().putInt("pageNumber", currentPage + 1).apply();
                prefs.edit().putString("queAns", mPdfTab.firstTabName).apply();
                prefs.edit().putBoolean("isPasswordProtected", mPdfTab.isPasswordProtected).apply();
                prefs.edit().putString("password", password).apply();
                // The isEnabled check lets finish() run only once per callback, which disables
                // itself before finishing.
                if (isEnabled()) {
                    setEnabled(false);
                    PdfViewerFragment.this.requireActivity().finish();
                }


            }
        };
        // With the fragment as lifecycle owner, the dispatcher calls this callback only while the
        // fragment is started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressed);

    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        noPdfTextView = view.findViewById(R.id.noPdfTextView);
        prefs = requireContext().getSharedPreferences("PDF", Context.MODE_PRIVATE);
        rootLayout = view.findViewById(R.id.constraint);
        drawView = view.findViewById(R.id.custom_view);
        drawToolsLayout = view.findViewById(R.id.draw_tools);
        eraser = view.findViewById(R.id.image_draw_eraser);
        width = view.findViewById(R.id.image_draw_width);
        color = view.findViewById(R.id.image_draw_color);
        opacity = view.findViewById(R.id.image_draw_opacity);
        undo = view.findViewById(R.id.image_draw_undo);
        redo = view.findViewById(R.id.image_draw_redo);
        opacitySeekBar = view.findViewById(R.id.seekBar_opacity);
        widthSeekBar = view.findViewById(R.id.seekBar_width);
        opacityCircleView = view.findViewById(R.id.circle_view_opacity);
        widthCircleView = view.findViewById(R.id.circle_view_width);
        blackColor = view.findViewById(R.id.image_color_black);
        redColor = view.findViewById(R.id.image_color_red);
        yellowColor = view.findViewById(R.id.image_color_yellow);
        greenColor = view.findViewById(R.id.image_color_green);
        blueColor = view.findViewById(R.id.image_color_blue);
        pinkColor = view.findViewById(R.id.image_color_pink);
        brownColor = view.findViewById(R.id.image_color_brown);
        colorPalette = view.findViewById(R.id.draw_color_palette);
        drawText = view.findViewById(R.id.draw_text);
        webView = view.findViewById(R.id.webView);
        pdfView = view.findViewById(R.id.Pdview);
        progressBar = view.findViewById(R.id.progress_bar);
        View secondView = view.findViewById(R.id.view);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        // The ad request is built and loaded as soon as the view exists, whatever the tab type.
        AdView adView = view.findViewById(R.id.frameLayout);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());

        final FragmentActivity activity = requireActivity();
        // Loading does not wait for the permission answer and goes on right after the request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(activity, storagePermissions, 1);
        }
        password = getResources().getString(R.string.token); //Security code
        title = requireArguments().getString("title");
        mPdfTab = requireArguments().getParcelable("tabs");
        mainCategory = requireArguments().getString("mainCat");
        // Page 0 maps to index 0 rather than -1. A missing argument defaults to page 1 and index
        // 0, and page 3 gives index 2.
        int pageNumber = requireArguments().getInt("pageNumber", 1);
        if (pageNumber != 0) {
            // The 1-based page becomes the 0-based index.
            currentPage = requireArguments().getInt("pageNumber", 1) - 1;
        } else {
            currentPage = 0;
        }
        showBottomSheet = view.findViewById(R.id.showBottomSheet);
        if (mPdfTab.showFirstFab) {
            showBottomSheet.setVisibility(View.VISIBLE);
        } else {
            showBottomSheet.setVisibility(View.GONE);
        }

        showBottomSheet.setOnClickListener(new SheetClickListener(0, this));
        // The PDF view starts visible and the web views hidden. Only the two web branches below
        // swap them.
        webView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        // Password is null unless the tab is protected. Page changes go to TheoryPdfObserver and
        // load errors to ErrorToastListener.
        if (mPdfTab.firstTabType.equalsIgnoreCase("assets")) {
            PDFView.Configurator configurator = pdfView.fromAsset(mPdfTab.firstTabPdf);
            configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
            configurator.defaultPage(currentPage);
            configurator.password(mPdfTab.isPasswordProtected ? password : null);
            configurator.swipeHorizontal(false);
            configurator.onLoad(new SubCategoryObserver(this));
            configurator.onPageChange(new TheoryPdfObserver(this));
            configurator.onError(new ErrorToastListener(this));
            configurator.load();
        } else if (mPdfTab.firstTabType.equalsIgnoreCase("link")) {
            // The cache path is filesDir/mainCat_firstTabName_title.pdf. With parts "A", "B" and
            // "C" the path is filesDir/A_B_C.pdf, and loadPdf is handed "A_B_C" without the
            // extension.
            boolean exist = false;
            try {
                File file = new File(requireActivity().getFilesDir() + File.separator + mainCategory + "_" + mPdfTab.firstTabName + "_" + title + ".pdf");
                if (file.exists()) {
                    exist = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (exist) {
                loadPdf(mainCategory + "_" + mPdfTab.firstTabName + "_" + title);
            } else {
                // With no active connected network only a toast is shown and nothing loads.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    String pdfUrl = mPdfTab.firstTabPdf;
                    // The dialog cannot be cancelled, and PdfDownloadTask on the network executor
                    // receives it along with the URL.
                    ProgressDialog progressDialog = new ProgressDialog(requireContext());
                    progressDialog.setTitle("First Time Downloading Require, Once Downloaded use Offline");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    AppExecutors.getInstance().networkIO.execute(new PdfDownloadTask(this, pdfUrl, progressDialog));
                } else {
                    Toast.makeText(requireActivity(),
                            getString(R.string.checkInternetConnection),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else if (mPdfTab.firstTabType.equalsIgnoreCase("weblink")) {
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);

            // JavaScript and DOM storage are on, while file URLs may not reach other files or
            // origins. Pull-to-refresh goes to WebRefreshListener.
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);

            webView.setWebViewClient(new ArticleWebViewClient(this));
            webView.loadUrl(mPdfTab.firstTabPdf);
            swipeRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        } else if (mPdfTab.firstTabType.equalsIgnoreCase("webhtml")) {
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            // Unlike the weblink branch, file URLs here may reach other files and origins.
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new PdfWebViewClient(this));
            AssetManager assetManager = requireActivity().getAssets();
            InputStream input = null;
            try {
                input = assetManager.open(mPdfTab.firstTabPdf);
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder builder = new StringBuilder();

                String line;
                // readLine drops line breaks, so the lines are joined with none. For example, "a"
                // and "b" on two lines become "ab".
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
                reader.close();
                // The null base URL means the HTML is loaded with no page address of its own.
                webView.loadDataWithBaseURL(null, builder.toString(), "text/html", " UTF-8", null);
            } catch (IOException e) {
                // On an IOException the error is only logged and the web view stays empty.
                Log.e("MSG", String.valueOf(e));
            }

            swipeRefreshLayout.setOnRefreshListener(new CategoryListObserver(this));
        } else if (mPdfTab.firstTabType.equalsIgnoreCase("file")) {
            // firstTabPdf is used as a file path here. An unprotected file gets an empty password
            // rather than null, and page changes and errors go to PdfPageChangeListener and
            // ErrorObserver.
            PDFView.Configurator configurator = pdfView.fromFile(new File(mPdfTab.firstTabPdf));
            configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
            configurator.defaultPage(currentPage);
            configurator.password(mPdfTab.isPasswordProtected ? password : "");
            configurator.swipeHorizontal(false);
            configurator.onLoad(new SubCategoryObserver(this));
            configurator.onPageChange(new PdfPageChangeListener(this));
            configurator.onError(new ErrorObserver(this));
            configurator.load();

        } else if (mPdfTab.firstTabType.equalsIgnoreCase("blog")) {
            // A new Volley queue is made on each call. The URL-only StringRequest is a GET whose
            // body goes to ContentObserver and whose failure goes to BlogErrorListener.
            RequestQueue queue = Volley.newRequestQueue(requireContext());

            progressBar.setVisibility(View.VISIBLE);
            final StringRequest request = new StringRequest(mPdfTab.firstTabPdf,
                    new ContentObserver(this),
                    new BlogErrorListener());
            queue.add(request);
        }

        // Each draw tool and each color swatch gets its own listener object holding this fragment,
        // so those listeners work on the fields bound above.
        drawText.setOnClickListener(new ToggleSelectClickListener(1, this));
        // The opacity preview circle starts with a radius of 100.
        opacityCircleView.setCircleRadius(100.0f);
        eraser.setOnClickListener(new ReviewClickListener(1, this));
        eraser.setOnLongClickListener(new LongClickListener(this));
        width.setOnClickListener(new PanelClickListener(1, this));
        opacity.setOnClickListener(new GenerateClickListener(2, this));
        color.setOnClickListener(new ClickHandler(0, this));

        undo.setOnClickListener(new ButtonClickHandler(0, this));

        redo.setOnClickListener(new StartClickListener(0, this));

        blackColor.setOnClickListener(new BlackColorClickListener(this));
        redColor.setOnClickListener(new DialogActionClickListener(1, this));
        yellowColor.setOnClickListener(new ColorClickListener(0, this));
        greenColor.setOnClickListener(new ActionClickListener(0, this));
        blueColor.setOnClickListener(new ActionClickListener2(0, this));
        pinkColor.setOnClickListener(new IndexedClickListener(2, this));

        brownColor.setOnClickListener(new ThemeClickListener(0, this));

        opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));

        widthSeekBar.setOnSeekBarChangeListener(new StrokeWidthListener(this));


    }

    /**
     * Loads a cached file through a file Uri, with the same paging, scroll handle and password
     * rule as the assets branch. Page changes go to PdfPageChangeListener and errors to
     * ErrorToastListener.
     */
    public final void loadPdf(final String title) {
        // Must resolve to the same path that the cache check in onViewCreated() builds, with ".pdf" appended
        // here.
        final Uri uri = Uri.fromFile(new File(requireActivity().getFilesDir() + File.separator + title + ".pdf"));

        PDFView.Configurator configurator = pdfView.fromUri(uri);
        configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
        configurator.defaultPage(currentPage);
        configurator.password(mPdfTab.isPasswordProtected ? password : null);
        configurator.swipeHorizontal(false);
        configurator.onLoad(new SubCategoryObserver(this));
        configurator.onPageChange(new PdfPageChangeListener(this));
        configurator.onError(new ErrorToastListener(this));
        configurator.load();
    }

    /**
     * Posts PageLoadTask on the disk executor and returns at once, so the bookmark state is
     * applied later off this thread.
     */
    public final void refreshBookmarkState() {
        AppExecutors.getInstance().diskIO.execute(new PageLoadTask(this));
    }

    /**
     * Has the same effect as refreshBookmarkState.
     */
    public final void refreshMenu() {
        refreshBookmarkState();
    }

    /**
     * Uses densityDpi over 160 as the scale. At 420 dpi the scale is 2.625, so 56 dp becomes 147
     * px.
     */
    public final float dpToPx(float dp) {
        DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
        float densityDpi = displayMetrics.densityDpi / 160f;
        return dp * densityDpi;
    }

    public final void shareScreenshot(File imageFile) {
        Uri uri;
        // The toast appears before the share chooser opens.
        Toast.makeText(requireContext(), "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the process VM StrictMode policy with one built with no checks enabled.
        StrictMode.setVmPolicy(builder.build());

        Log.e("File Path", imageFile.getAbsolutePath());
        // The authority must equal the package name plus ".provider" as declared for the
        // FileProvider. If the file lies outside that provider's paths, getUriForFile throws
        // IllegalArgumentException.
        uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", imageFile);
        requireContext().grantUriPermission(requireContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The image goes in as both data and EXTRA_STREAM, with read and write grants, beside a
        // subject line and a store link.
        shareIntent.setDataAndType(uri, "image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check Out this Application!");
        String shareBody = "For it click on link: https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share image to.."));
        } catch (ActivityNotFoundException ex) {
            // no app available to share the image; ignored
        }
    }


    /**
     * Resets all seven swatches to normal size and then enlarges the chosen one to 1.5 times, so
     * only one stands out. A view that is not one of the seven is enlarged without being reset
     * elsewhere.
     */
    public final void highlightSelectedColor(ImageView imageView) {
        blackColor.setScaleX(1f);
        blackColor.setScaleY(1f);

        redColor.setScaleX(1f);
        redColor.setScaleY(1f);

        brownColor.setScaleX(1f);
        brownColor.setScaleY(1f);

        pinkColor.setScaleX(1f);
        pinkColor.setScaleY(1f);

        greenColor.setScaleX(1f);
        greenColor.setScaleY(1f);

        yellowColor.setScaleX(1f);
        yellowColor.setScaleY(1f);

        blueColor.setScaleX(1f);
        blueColor.setScaleY(1f);

        imageView.setScaleX(1.5f);
        imageView.setScaleY(1.5f);
    }


    /**
     * Hiding moves the layout 56 dp down from its laid-out position, for example 168 px at a
     * density of 3.0, and showing moves it back to 0. The translation is absolute, so repeating a
     * call changes nothing.
     */
    public final void slideLayout(ConstraintLayout layout, Boolean show) {
        Float slideBy = show ? 0.0f : 56.0f;
        layout.animate().translationY(dpToPx(slideBy));
    }

}
