package com.ixronex.app.manger;

import com.ixronex.app.app.DuApplicaiton;
import com.ixronex.app.domain.utils.FileUtils;

/**
 * 缓存目录管理
 */

public class DirManger {

    public static String getBaseDir() {
        // Uses "/IxroNex" under the SD card when one is present, otherwise the app's files
        // directory. Appending "" turns the File into its path.
        return FileUtils.hasSDCard() ? (FileUtils.getSdcardPath() + "/IxroNex") :
                (DuApplicaiton.getInstance().getFilesDir() + "");
    }

    public static String getImageCachePath() {
        return getBaseDir() + "/Cache/image";
    }

    public static String getDataCachePath() {
        return getBaseDir() + "/Cache/data";
    }

    public static String getApkPath() {
        // For example, a base of "/sdcard/IxroNex" gives "/sdcard/IxroNex/update".
        return getBaseDir() + "/update";
    }

}
