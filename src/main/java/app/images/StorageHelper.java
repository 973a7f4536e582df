package app.images;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps the files it stores itself (solution pictures of image questions among them).
 */
public final class StorageHelper {

    /**
     * Returns null when shared storage is not mounted.
     */
    public static File getStorageDir(Context context) {
        return context.getExternalFilesDir(null);
    }
}
