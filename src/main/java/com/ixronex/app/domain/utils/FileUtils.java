package com.ixronex.app.domain.utils;

import android.os.Environment;

/**
 * Whether external storage is there, and where.
 */
public class FileUtils {

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external storage root, without a trailing "/".
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
