package app.quiz.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the exit dialog's native-ad request. A failed load leaves the placeholder empty, so
 * nothing needs handling here.
 */
public final class AdLoadListener extends AdListener {
}
