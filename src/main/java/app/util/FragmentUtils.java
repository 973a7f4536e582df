package app.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Starts a fragment transaction on the given manager (the second argument is the same manager).
 */
public final class FragmentUtils {

    public static FragmentTransaction beginTransaction(FragmentManager fm, FragmentManager manager) {
        return fm.beginTransaction();
    }
}
