// Stand-in for the IM UI kit's AttachmentStore (com.netease.nim.uikit.common.util.file), which no
// registry serves: copies an attachment's file to the path it is stored under.
package com.netease.nim.uikit.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AttachmentStore {
    private AttachmentStore() {
    }

    /** Copies the file at srcPath to dstPath; the bytes copied, or -1 when the copy failed. */
    public static long copy(String srcPath, String dstPath) {
        if (srcPath == null || dstPath == null || srcPath.equals(dstPath)) {
            return -1L;
        }
        File parent = new File(dstPath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = 0L;
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        } catch (IOException e) {
            return -1L;
        }
        return total;
    }
}
