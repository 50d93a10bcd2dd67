/*
 * Parcelable contract that exposes a content Uri and a FileType; PictureInfo implements it
 * together with FileInfo.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video;

import android.net.Uri;
import android.os.Parcelable;

public interface GpPickMediaFileInfo extends Parcelable {
    Uri contentUri();

    FileType fileType();
}
