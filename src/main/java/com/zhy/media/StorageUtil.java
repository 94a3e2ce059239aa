/*
 * Keeps one static root for the app's files: init chooses it, ends it with a slash and makes a
 * folder for every StorageType under it, and getWritePath runs init with the default root when no
 * root was set yet.
 */
package com.zhy.media;

import android.content.Context;

import java.io.File;

/**
 * Where the app writes its files: one folder a StorageType under a root, the app's external files
 * folder unless init is given another.
 */
public class StorageUtil {
    private static String root;

    public static void init(Context context, String rootPath) {
        if (rootPath == null) {
            // getExternalFilesDir gives null when external storage is unavailable, so the internal
            // files folder is the fallback.
            File dir = context.getExternalFilesDir(null);
            rootPath = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        for (StorageType type : StorageType.values()) {
            new File(root + type.getStoragePath()).mkdirs();
        }
    }

    public static String getDirectoryByDirType(StorageType fileType) {
        return root + fileType.getStoragePath();
    }

    public static String getWritePath(Context context, String fileName, StorageType fileType) {
        if (root == null) {
            init(context, null);
        }
        return getDirectoryByDirType(fileType) + fileName;
    }
}
