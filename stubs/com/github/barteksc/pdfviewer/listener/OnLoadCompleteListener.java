package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's load listener (not served): told the page count once the
 * document is open.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
