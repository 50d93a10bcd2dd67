/*
 * Completion callback for MediaScannerConnection that only logs the scanned path and the content
 * URI the scanner reported, which is null when the scan failed.
 */
package app.bonus2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import logging.Logger;
import app.strings.ReviewConfig;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("Wgerrih ")).append(str).append(ReviewConfig.decodeString("01B yvmA")).append(uri);
        Logger.info(ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"), sb.toString());
    }
}
