// Stand-in for the IM UI kit's StorageUtil (com.netease.nim.base.common.storage), which no registry
// serves: the path to write a file of a storage type, in the type's folder under the app's files
// directory (the external one when it is there).
package com.netease.nim.base.common.storage;

import android.content.Context;

import com.netease.nimlib.SdkContext;

import java.io.File;

public final class StorageUtil {
    private StorageUtil() {
    }

    /** The path for fileName in type's folder; the folder is made when missing. */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = SdkContext.getContext();
        File root = null;
        if (context != null) {
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        if (root == null) {
            root = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = new File(root, type.getFolder());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
