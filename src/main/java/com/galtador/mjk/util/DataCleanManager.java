package com.galtador.mjk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cached files.
 */
public class DataCleanManager {

    /**
     * Deletes everything under the app's internal cache dir and, when external storage is
     * mounted, under its external cache dir. The dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
