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
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import app.callbacks.AssetPdfLoadListener;
import app.callbacks.DialogClickListener;
import app.callbacks.DrawTextClickListener;
import app.callbacks.FilePdfPageListener;
import app.callbacks.GreenColorClickListener;
import app.callbacks.JumpToPageClickListener;
import app.callbacks.OpacityClickListener;
import app.callbacks.SheetClickListener;
import app.callbacks.TheoryPdfClickListener;
import app.callbacks.UndoClickListener;
import app.handlers.BookmarkToggleTask;
import app.handlers.DownloadedPdfLoadListener;
import app.handlers.DownloadedPdfPageListener;
import app.model.PdfTab;

import renralio.divyanshu.draw.widget.CircleView;
import renralio.divyanshu.draw.widget.DrawView;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.github.barteksc.pdfviewer.PDFView;

import x4.td0;

/**
 * Hosts one topic tab: a PDF (from assets, a downloaded link or a file), a web page, inline HTML
 * or a blog feed, picked by tabData.secondTabType, with a drawing layer laid over it.
 */
public class TopicFragment extends Fragment  {
    public PDFView pdfView;
    public OnBackPressedCallback mCallback;
    public int currentPage=1;
    public String title,mainCategory;
    public SharedPreferences prefs;
    public String password;
    public PdfTab tabData;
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
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        inflater.inflate(R.menu.pdf_menu,menu);
        nightModeMenuItem = menu.findItem(R.id.action_nightmode);
        dayModeMenuItem = menu.findItem(R.id.action_daymode);
        bookmarkMenuItem=menu.findItem(R.id.book_mark);
        menuPrepared = true;
        // Web tabs have no PDF pages, so night mode, bookmarks and page search are hidden for
        // them; tabData must already be set by the view setup, or this line throws.
        if(tabData.secondTabType.equalsIgnoreCase("weblink") || tabData.secondTabType.equalsIgnoreCase("webhtml")){
            nightModeMenuItem.setVisible(false);
            dayModeMenuItem.setVisible(false);
            bookmarkMenuItem.setVisible(false);
            menu.findItem(R.id.action_nightmode).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        }else {
            menu.findItem(R.id.action_nightmode).setVisible(true);
            menu.findItem(R.id.action_search).setVisible(true);
            bookmarkMenuItem.setVisible(true);

            // The bookmark icon is refreshed only for PDF-type tabs, since web tabs hide it.
            refreshBookmarkState();
        }



    }

    /**
     * Reads the bookmark state on the disk executor, so database access stays off the main thread.
     */
    public final void refreshBookmarkState() {
        // Runs on the disk I/O executor
        AppExecutors.getInstance().diskIO.execute(new androidx.emoji2.text.m_2(3,this));
    }
    @Override
    @SuppressLint("WrongConstant")
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();

        if (i == android.R.id.home) {
            a0().n.c();
        } else if (i == R.id.book_mark) {
            // The toggle and the refresh go to the same executor in this order, so the refresh
            // only reads after the toggle is applied, provided that executor runs tasks one at a
            // time.
            AppExecutors.getInstance().diskIO.execute(new BookmarkToggleTask(3,this));
            refreshBookmarkState();
        }else if (i == R.id.draw_over_pdf){
            drawView.setDrawingCacheEnabled(true);
            drawTextView.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);
            drawToolsLayout.setVisibility(View.VISIBLE);
            showBottomSheetButton.setVisibility(View.GONE);
        }
        else if (i == R.id.action_rate) {
            // Tries the store app first and falls back to the web listing when no activity can
            // handle the market scheme.
            String url = "market://details?id=" + c0().getPackageName();
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            try {
                m0(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                String url2 = "https://play.google.com/store/apps/details?id=" + c0().getPackageName();
                m0(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
            }
        } else if (i == R.id.action_share) {
            Context context = a0();
            String shareBody =
            context.getString(R.string.about_app) + c0().getApplicationContext().getPackageName();
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            m0(sharingIntent);
        } else if (i == R.id.action_search) {
            // Dialog padding is given in dp and scaled by screen density; at density 2.0 the 24 dp
            // side padding becomes 48 px.
            final float dpi = z().getDisplayMetrics().density;
            final EditText editText = new EditText(c0());
            editText.setHint("Enter Page Number");
            // A phone-type input brings up a numeric keypad for the page number.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            final AlertDialog.Builder dialog = new AlertDialog.Builder(c0());
            dialog.a.d = "Jump To Page";
            // The positive button gets no listener here, so the dialog does not close on its own;
            // the click handler is set after show() because the button view exists only then.
            dialog.b("ok",null);
            dialog.a.i = "cancel";
            dialog.a.j = null;
            final AlertDialog d = dialog.a();
            d.l.n = true;
            d.l.h = editText;
            d.l.i = 0;
            d.l.j = (int) (24* dpi);
            d.l.k = (int) (8*dpi);
            d.l.l = (int) (24* dpi);
            d.l.m = (int) (5*dpi);
            d.show();
            d.l.o.setOnClickListener(new JumpToPageClickListener(this,editText,d));
        }
        else if (i == R.id.action_daymode) {
            dayModeMenuItem.setVisible(false);
            nightModeMenuItem.setVisible(true);
            pdfView.setNightMode(false);
        } else if (i == R.id.action_nightmode) {
            dayModeMenuItem.setVisible(true);
            nightModeMenuItem.setVisible(false);
            pdfView.setNightMode(true);
        }
        else if (i == R.id.action_sharepic) {
            // The draw tools are hidden before the capture so they do not appear in the
            // screenshot.
            if (drawToolsLayout.getVisibility() == View.VISIBLE) {
                drawToolsLayout.setVisibility(View.GONE);
            }
            View screen =constraintLayout;
            // The current time in milliseconds keeps each screenshot file name unique.
            String name = "1Goal" + System.currentTimeMillis();
            try {
                String newID = c0().getExternalFilesDir(null).getPath();
                File file = new File(newID);
                if (!file.exists())
                    file.mkdirs();
                String mPath = newID+ "/" + name + ".png";
                // The drawing cache is turned on only for the copy and off again at once;
                // createBitmap copies it, so the bitmap stays valid after the cache is dropped.
                screen.setDrawingCacheEnabled(true);
                Bitmap bitmap=Bitmap.createBitmap(screen.getDrawingCache());
                screen.setDrawingCacheEnabled(false);
                File imageFile = new File(mPath);
                FileOutputStream outputStream = new FileOutputStream(imageFile);
                int quality = 100;
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
                outputStream.close();
                shareScreenshot(imageFile);
            } catch (IOException e1) {
                Log.e("IOException", e1.toString());
            }
        }
        else if (i == R.id.action_feedback) {
            FragmentActivity activity = a0();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View promptView = inflater.inflate(R.layout.dialog_feedback, null);
            builder.a.n = promptView;

            final EditText editFeedback = (EditText) promptView.findViewById(R.id.edt_feedback);
            final TextView btnSubmit = (TextView) promptView.findViewById(R.id.btn_submit);
            final TextView btnCancel = (TextView) promptView.findViewById(R.id.btn_cancel);

            final AlertDialog alert = builder.a();
            Window windowN = alert.getWindow();
            Objects.requireNonNull(windowN).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alert.show();
            btnCancel.setOnClickListener(new ActionClickListener2(1,alert));
            btnSubmit.setOnClickListener(new FeedbackSendListener(editFeedback,alert,activity));
            // Only the feedback branch reports the item as handled; the other branches fall
            // through to false.
            return true;
        }
        return false;
    }

    @Override
    public final void T() {
        L = true;

        // Every back press writes the full tab state to the "PDF" preferences, so the screen can
        // be rebuilt from them later without the fragment arguments.
        mCallback = new OnBackPressedCallback(true) {
            @Override
            public final void a() {
                Log.e("CurrentPage", " " + currentPage);
                prefs.edit().putString("mainCat", mainCategory).apply();
                prefs.edit().putString("title", title).apply();
                prefs.edit().putString("firstTabName", tabData.firstTabName).apply();
                prefs.edit().putString("firstTabPdf", tabData.firstTabPdf).apply();
                prefs.edit().putString("firstTabType", tabData.firstTabType).apply();
                prefs.edit().putString("secondTabName", tabData.secondTabName).apply();
                prefs.edit().putString("secondTabPdf", tabData.secondTabPdf).apply();
                prefs.edit().putString("secondTabType", tabData.secondTabType).apply();
                // The page is stored one higher than currentPage, so a reader of "pageNumber" that
                // starts the view from it opens one page further on; a value of 4 here gives 5 in
                // preferences.
                prefs.edit().putInt("pageNumber", currentPage + 1).apply();
                prefs.edit().putString("queAns", tabData.secondTabName).apply();
                prefs.edit().putBoolean("isPasswordProtected", tabData.isPasswordProtected).apply();
                prefs.edit().putString("password", password).apply();
                prefs.edit().putBoolean("showFirstFab", tabData.showFirstFab).apply();
                prefs.edit().putBoolean("showSecondFab", tabData.showSecondFab).apply();
                // The activity is finished only while the flag a is set, and the flag is cleared
                // first, so a second back press in the same pass cannot call finish again.
                if(a) {
                    a = false;
                    a0().finish();
                }
            }
        };
        // The callback is bound to this fragment's lifecycle, so it stops taking back presses once
        // the fragment is gone.
        a0().n.a(TopicFragment.this, mCallback);
    }


    @Override
    @SuppressLint("WrongConstant")
    public final void X(View view) {
        noPdfTextView = view.findViewById(R.id.noPdfTextView);
        // Uses the same "PDF" preferences file that the back-press callback writes.
        prefs = c0().getSharedPreferences("PDF", Context.MODE_PRIVATE);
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
        View view1 = view.findViewById(R.id.view);
        AdView adView = view.findViewById(R.id.frameLayout);
        p3.e_2.a_2 adRequestBuilder = new p3.e_2.a_2();
        adView.a(new p3.e_2(adRequestBuilder));
        FragmentActivity activity = a0();
        // Storage permission is asked for only when write access is missing; the request result
        // does not stop loading below.
        int permission = b0.a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            a0.b_2.d(activity, PERMISSIONS_STORAGE, 1);
        }
        password = z().getString(R.string.token);
        title = b0().getString("title");
        tabData = b0().getParcelable("tabs");
        mainCategory = b0().getString("mainCat");

         b0().getBoolean("isBookMarked");
        // A page number of 0 stays 0, and any other value, including the default of 1 when the key
        // is missing, is used as given.
        if (b0().getInt("pageNumber", 1) != 0) {
            currentPage = b0().getInt("pageNumber", 1);
        } else {
            currentPage = 0;
        }
        showBottomSheetButton=view.findViewById(R.id.showBottomSheet);

        // The bottom-sheet button follows the tab's showSecondFab flag.
        boolean visibilityState = tabData.showSecondFab;
        if (visibilityState) {
            showBottomSheetButton.setVisibility(View.VISIBLE);
        } else {
            showBottomSheetButton.setVisibility(View.GONE);
        }
        showBottomSheetButton.setOnClickListener(new SheetClickListener(3,this));
        // The PDF view is the default; the web branches below swap it for the web view.
        webView.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        if (tabData.secondTabType.equalsIgnoreCase("assets")) {
            PDFView.Configurator configurator = pdfView.new Configurator(new x3.i_2(tabData.secondTabPdf));
            configurator.h = new u8.a_2(c0());
            configurator.f = currentPage;
            // A protected PDF gets the password from resources; otherwise an empty string is
            // passed.
            configurator.g = tabData.isPasswordProtected ? password : "";
            configurator.j = false;
            configurator.b = new AssetPdfLoadListener(this);
            configurator.d = new AssetPdfPageListener(this);
            configurator.c = new AssetPdfErrorListener(this);
            configurator.a();
        } else if (tabData.secondTabType.equalsIgnoreCase("link")) {
            String name = tabData.secondTabName;
            // The downloaded file name is built from category, tab name and title, so two topics
            // with the same three values share one cached file.
            String fileName = mainCategory + "_" + name + "_" + title;
            boolean exists = false;
            try {
                File file = new File(a0().getFilesDir() + File.separator + fileName + ".pdf");
                if (file.exists()) {
                    exists = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (exists) {
                File destination = new File(a0().getFilesDir() + File.separator + mainCategory + "_" + name + "_" + title + ".pdf");
                fileName = mainCategory + "_" + name + "_" + title;
                openPdfFromFile(fileName);
            }else {
                ConnectivityManager cm = (ConnectivityManager) a0().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo isConnected = cm.getActiveNetworkInfo();
                // Without a cached copy the PDF can only load online; when offline, a toast is
                // shown and nothing is loaded.
                if (isConnected != null && isConnected.isConnected())
                {
                    String url = tabData.secondTabPdf;
                    ProgressDialog progress = new ProgressDialog(c0());
                    progress.setTitle("First Time Downloading Require, Once Downloaded use Offline");
                    // The progress dialog cannot be dismissed by the user, so the download task
                    // must close it when done or on failure.
                    progress.setCancelable(false);
                    progress.show();
                    AppExecutors.getInstance().networkIO.execute(new PdfDownloadTask(this,url,progress));
                }
                else {
                    Toast.makeText(a0(),A(R.string.checkInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (tabData.secondTabType.equalsIgnoreCase("weblink")) {
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            // File URLs are blocked from reaching other file or remote content, even though file
            // access is on.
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
            view1.setVisibility(View.VISIBLE);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new ReadWebViewClient(this));
            AssetManager assetManager = a0().getAssets();
            InputStream input;
            String line;
            String text;
            try {
                input = assetManager.open(tabData.secondTabPdf);
                // readLine drops line breaks, so the joined HTML has none; text inside pre blocks
                // or scripts that rely on line endings will run together.
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder buffer = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                text = buffer.toString();
                // The base URL is null, so relative links and assets in the HTML do not resolve
                // against any origin.
                webView.loadDataWithBaseURL(null,text,"text/html"," UTF-8",null);
            } catch (IOException e) {
                Log.e("MSG",String.valueOf(e));
            }
        }
        else if (tabData.secondTabType.equalsIgnoreCase("file")) {
            // For "file" tabs secondTabPdf holds a file path, not a URL.
            File file = new File(tabData.secondTabPdf);
            PDFView.Configurator configurator = pdfView.new Configurator(new x1.a_2(file));
            configurator.h = new u8.a_2(c0());
            configurator.f = currentPage;
            configurator.g = tabData.isPasswordProtected ? password : "";
            configurator.j = false;
            configurator.b = new FilePdfLoadListener(this);
            configurator.d = new FilePdfPageListener(2, this);
            configurator.c = new FilePdfErrorListener(0, this);
            configurator.a();
        }
        else if (tabData.secondTabType.equalsIgnoreCase("blog")){
            // Blog content is fetched through a request queue; the progress bar is shown here and
            // is expected to be hidden by the callback.
            k2.p_2 queue = l2.k_2.a(c0());
            progressBar.setVisibility(View.VISIBLE);
            queue.a(new l2.i_2(tabData.secondTabPdf,new ContentLoadCallback(this),new i0.h_2()));

        }

        drawTextView.setOnClickListener(new DrawTextClickListener(2,this));

        // The opacity preview circle starts at radius 100.
        opacityCircleView.setCircleRadius(100);

        eraserButton.setOnClickListener(new DrawToggleListener(this));

        eraserButton.setOnLongClickListener(new EraserLongClickListener(this));

        widthButton.setOnClickListener(new WidthClickListener(2,this));


        opacityButton.setOnClickListener(new OpacityClickListener(2,this));


        colorButton.setOnClickListener(new PanelClickListener(1,this));

        undoButton.setOnClickListener(new UndoClickListener(2,this));

        redoButton.setOnClickListener(new RedoClickListener(1,this));

        blackColorButton.setOnClickListener(new ThemeClickListener(1,this));

        redColorButton.setOnClickListener(new RedColorClickListener(2,this));

        yellowColorButton.setOnClickListener(new YellowColorClickListener(1,this));

        greenColorButton.setOnClickListener(new GreenColorClickListener(2,this));

        blueColorButton.setOnClickListener(new TheoryPdfClickListener(1,this));
        pinkColorButton.setOnClickListener(new DialogClickListener(1,this));
        brownColorButton.setOnClickListener(new ModeClickListener(0,this));
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekBarListener(this));

    }

    public final void openPdfFromFile(String fileName) {
        Uri path = Uri.fromFile(new File(a0().getFilesDir() + File.separator + fileName + ".pdf"));
        path.getPath();
        PDFView.Configurator configurator = pdfView.new Configurator(new td0(path));
        configurator.h = new u8.a_2(c0());
        configurator.f = currentPage;
        // Here an unprotected PDF gets null as its password, where the asset and file branches
        // pass an empty string.
        configurator.g = tabData.isPasswordProtected ? password : null;
        configurator.j = false;
        configurator.b = new DownloadedPdfLoadListener(this);
        configurator.d = new DownloadedPdfPageListener(this);
        configurator.c = new DownloadedPdfErrorListener(this);
        configurator.a();
    }

    /**
     * Converts dp to pixels from densityDpi over the 160 dpi baseline; at 480 dpi, 56 dp becomes
     * 168 px.
     */
    public final float dpToPx(float dp) {
        Resources r = a0().getResources();
        return dp * ((float)r.getDisplayMetrics().densityDpi/ DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Shares a saved screenshot through the FileProvider at "<package>.provider"; that authority
     * must match the manifest or getting the URI throws.
     */
    public final void shareScreenshot(File imageFile) {
        Toast.makeText(c0(), "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();

        // Setting a fresh, empty VM policy clears any StrictMode checks set earlier for the whole
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Log.e("File Path",imageFile.getAbsolutePath());
        Uri uri = FileProvider.b(c0(), imageFile, c0().getPackageName() + ".provider");

        // The read grant goes to this app's own package; the share targets get access through the
        // intent flags below.
        c0().grantUriPermission(c0().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check Out this Application!");
        intent.putExtra(Intent.EXTRA_TEXT, "For it click on link: https://play.google.com/store/apps/details?id=" + c0().getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // If no app can take the share, nothing happens and the user is not told.
        try {
            m0(Intent.createChooser(intent, "Share image to.."));
        } catch (ActivityNotFoundException e1) {
        }
    }

    /**
     * Resets all seven colour buttons to normal size, then enlarges the chosen one by 1.5 times;
     * it must be one of those seven, or two may end up enlarged.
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
     * true slides the layout to its resting place, false moves it 56 dp down.
     */
    public final void animateLayoutSlide(ConstraintLayout layout, Boolean visibility) {
        layout.animate().translationY(dpToPx(visibility ? 0 : 56));
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before inflating, so the menu callbacks above take effect for this fragment.
        j0();
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

}
