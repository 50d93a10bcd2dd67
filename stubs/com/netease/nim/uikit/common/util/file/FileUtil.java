// Stand-in for the IM UI kit's FileUtil (com.netease.nim.uikit.common.util.file), which no registry
// serves: the extension of a file name.
package com.netease.nim.uikit.common.util.file;

public final class FileUtil {
    private FileUtil() {
    }

    /** The text after the last dot of the file name, or "" when it has none. */
    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int slash = filename.lastIndexOf('/');
        int dot = filename.lastIndexOf('.');
        if (dot <= slash || dot == filename.length() - 1) {
            return "";
        }
        return filename.substring(dot + 1);
    }
}
