/*
 * Holds a zero constant; loading the class also requests a default date formatter.
 */
package app.bookmark.db;

import java.text.DateFormat;

public final class DateDefaults {
    public static final int ZERO = 0;

    static {
        DateFormat.getDateInstance();
    }
}
