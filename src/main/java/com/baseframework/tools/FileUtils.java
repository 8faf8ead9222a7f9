package com.baseframework.tools;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** The app's cache dir; the external one first when asked and present. */
    public static String getStringCacheDir(Context context, boolean external) {
        File dir = external ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static String getStringFileDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Bytes of a file, or of everything under a dir; 0 when absent. */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /** Deletes what is under dir; the dir itself stays. */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                child.delete();
            }
        }
    }
}
