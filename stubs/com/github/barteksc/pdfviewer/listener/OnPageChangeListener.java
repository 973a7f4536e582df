package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's page listener (not served): told the page shown (from 0)
 * and the page count.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
