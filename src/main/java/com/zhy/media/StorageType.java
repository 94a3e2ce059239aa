/*
 * Names the app's storage folders, one per kind of file.
 */
package com.zhy.media;

/**
 * The kinds of file the app keeps, each in a folder of its own under the storage root.
 */
public enum StorageType {
    TYPE_FILE("file/"),
    TYPE_IMAGE("image/"),
    TYPE_THUMB_IMAGE("thumb/"),
    TYPE_TEMP("temp/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    /**
     * The name ends in a slash, so a file name can follow it directly.
     */
    public String getStoragePath() {
        return storageDirectoryName;
    }
}
