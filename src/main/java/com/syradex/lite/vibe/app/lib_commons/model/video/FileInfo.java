/*
 * Minimal contract for a file: its FileType and the Uri that locates it.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video;

import android.net.Uri;

public interface FileInfo {
    FileType fileType();

    Uri uri();
}
