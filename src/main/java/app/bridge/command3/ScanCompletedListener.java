package app.bridge.command3;

import android.media.MediaScannerConnection;
import android.net.Uri;

import scope.CancellableContinuation;

/**
 * Completes a pending save when the media scan ends.
 */
public final class ScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {

    public final CancellableContinuation<Boolean> continuation;

    public ScanCompletedListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Resumes with true whatever path and uri are reported, including a null uri.
        Boolean value = Boolean.TRUE;
        this.continuation.resumeWith(value);
    }
}
