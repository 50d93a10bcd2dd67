/*
 * Bridges the media scanner callback to a waiting coroutine by resuming the stored continuation
 * with true once a scan completes.
 */
package app.bridge.command3;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {

    public final CancellableContinuationImpl<Boolean> continuation;

    public ScanCompletedListener(CancellableContinuationImpl<? super Boolean> continuation) {
        this.continuation = (CancellableContinuationImpl<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Boolean value = Boolean.TRUE;
        // Resumes with true whatever path or URI arrives, so a scan that yields no URI still
        // reports success.
        this.continuation.resumeWith(value);
    }
}
