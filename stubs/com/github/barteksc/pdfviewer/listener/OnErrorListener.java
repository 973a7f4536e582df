package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's error listener (not served): told why the document could
 * not be opened (missing, not a PDF, wrong password).
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
