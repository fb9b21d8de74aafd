package com.ixronex.app.utils;

import android.os.Environment;

/**
 * The external storage root, ending in "/".
 */
public class SdcardUtils {

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
