/*
 * Adapts a ProgressListener to ProgressCallback by forwarding only the progress fraction. Start
 * and error events are dropped, and the ProgressInfo argument is ignored.
 */
package app.offline2;

import offlinesync.callback.ProgressCallback;

import offlinesync.callback.ProgressInfo;

import offlinesync.callback.ProgressListener;

public final class ProgressForwarder implements ProgressCallback {
    public final ProgressListener listener;

    public ProgressForwarder(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override // offlinesync.callback.ProgressCallback
    public final void onStart() {
    }

    @Override // offlinesync.callback.ProgressCallback
    public final void onError(Throwable th) {
    }

    @Override // offlinesync.callback.ProgressCallback
    public final void onProgress(ProgressInfo progressInfo, float f) {
        ProgressListener progressListener = this.listener;
        // A null listener is allowed and turns every event into a no-op.
        if (progressListener != null) {
            progressListener.onProgress(f);
        }
    }
}
