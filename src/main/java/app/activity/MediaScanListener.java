/*
 * Receives the result of a media scan and logs the scanned path and the content URI assigned to it
 * through the shared Logger at info level.
 */
package app.activity;

import logging.Logger;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.strings.ReviewConfig;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("QihmeTvsnigxmsrLiptiv"), ReviewConfig.decodeString("Wgerrih ") + path + ReviewConfig.decodeString("01B yvmA") + uri);
    }
}
