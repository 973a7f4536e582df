package app.util;

import java.util.Objects;

/**
 * Null and equality checks used by the slider's pager code: a null parameter or value fails at
 * once with a NullPointerException naming it.
 */
public final class Checks {

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
