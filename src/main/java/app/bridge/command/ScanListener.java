/*
 * Resumes the waiting continuation with true once the media scan finishes, ignoring the path and
 * URI the scanner reports.
 */
package app.bridge.command;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlinx.coroutines.CancellableContinuation;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CancellableContinuation<Boolean> callback;

    public ScanListener(CancellableContinuation<? super Boolean> resultSink) {
        this.callback = (CancellableContinuation<Boolean>) resultSink;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.callback.resumeWith(Boolean.TRUE);
    }
}
