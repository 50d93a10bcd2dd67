// Stand-in for the IM UI kit's StorageType (com.netease.nim.base.common.storage), which no registry
// serves: the kinds of files the chat writes, each with its own folder under the app's storage.
package com.netease.nim.base.common.storage;

public enum StorageType {
    TYPE_IMAGE("image"),
    TYPE_THUMB_IMAGE("thumb");

    private final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
