package com.github.barteksc.pdfviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

/**
 * Stand-in for the AndroidPdfViewer library's PDFView, which renders pages through native code
 * for Android devices and is not served. It opens the document (from an asset, a file or a uri,
 * with the password given), counts its pages with iText's PdfReader, reports load, page changes
 * and errors to the listeners, and shows the current page as a plain page with its number. A
 * fling (vertical, or horizontal with swipeHorizontal) turns the page.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint pagePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private int pageCount;
    private int currentPage;
    private boolean nightMode;
    private boolean swipeHorizontal;
    private OnPageChangeListener onPageChangeListener;
    private ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return pageCount > 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling turns a page here, one page per fling whatever its speed, unlike
                // the library, which scrolls the document continuously as the finger drags.
                jumpTo(currentPage + ((swipeHorizontal ? velocityX : velocityY) < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openInputStream(uri));
    }

    /** Shows the given page (from 0) and reports it. */
    public void jumpTo(int page, boolean withAnimation) {
        // withAnimation is ignored in this stub, which always shows the page at once, unlike the
        // library, which scrolls there animated when it is true.
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(pageCount - 1, page));
        if (scrollHandle != null) {
            scrollHandle.setPageNum(currentPage + 1);
        }
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public void jumpTo(int page) {
        jumpTo(page, false);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Night mode shows the page dark with light text. */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws no page content, only a blank page and its number, unlike the library,
        // which renders each page.
        if (pageCount == 0) {
            return;
        }
        float margin = getWidth() / 20f;
        pagePaint.setColor(nightMode ? Color.BLACK : Color.WHITE);
        canvas.drawColor(Color.LTGRAY);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, pagePaint);
        textPaint.setColor(nightMode ? Color.WHITE : Color.BLACK);
        canvas.drawText("Page " + (currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** Settings for one document; load() opens it. */
    public class Configurator {
        private final Callable<InputStream> source;
        private int defaultPage;
        private String password;
        private ScrollHandle scrollHandle;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(Callable<InputStream> source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Drops the document shown before and opens this one on the main looper, as the library
         * delivers its result: load then the default page, or the error.
         */
        public void load() {
            // This stub loads even before the view has a size, and it reads the file inside the
            // posted task on the main thread, unlike the library, which waits for a size and
            // decodes in the background.
            if (PDFView.this.scrollHandle != null) {
                PDFView.this.scrollHandle.destroyLayout();
            }
            PDFView.this.scrollHandle = null;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            pageCount = 0;
            currentPage = 0;
            invalidate();
            handler.post(() -> {
                int pages;
                try (InputStream in = source.call()) {
                    PdfReader reader = new PdfReader(in, password == null ? null : password.getBytes());
                    pages = reader.getNumberOfPages();
                    reader.close();
                } catch (Exception e) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(e);
                    } else {
                        Log.e(TAG, "load pdf error", e);
                    }
                    return;
                }
                pageCount = pages;
                if (scrollHandle != null) {
                    scrollHandle.setupLayout(PDFView.this);
                    PDFView.this.scrollHandle = scrollHandle;
                }
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pages);
                }
                jumpTo(defaultPage, false);
            });
        }
    }
}
