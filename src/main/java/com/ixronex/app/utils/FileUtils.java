package com.ixronex.app.utils;

import java.io.File;
import java.io.IOException;

/**
 * Creating files and folders.
 */
public class FileUtils {

    /**
     * Creates the file, and its folders, if it does not exist yet.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Creates the folder, and its parents, if nothing exists at the path yet.
     */
    public static File createDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
