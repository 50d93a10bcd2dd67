/*
 * Resolver that turns a capture-result check into a future. When CallbackToFutureAdapter calls
 * attachCompleter, it packs the checker, timeout, start time, expected value and the future's
 * completer into a ResultCheckEntry and queues that entry on the owning listener's pendingResults
 * list. Whatever later processes that list completes the future.
 */
package app.callbacks4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCompleter implements CallbackToFutureAdapter.Resolver {
    public final ImageCaptureController.CaptureResultListener owner;
    public final ImageCaptureController.CaptureResultListener.Checker callback;
    public final long timeoutMillis;
    public final long startNanos;
    public final Object expected;

    public CaptureResultCompleter(ImageCaptureController.CaptureResultListener owner, ImageCaptureController.CaptureResultListener.Checker callback, long timeoutMillis, long startNanos, Boolean expected) {
        this.owner = owner;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
        this.startNanos = startNanos;
        this.expected = expected;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ResultCheckEntry entry = new ResultCheckEntry(this.timeoutMillis, this.startNanos, this.callback, completer, this.expected);
        // The add holds the list's monitor, so it is serialized with any other code that
        // synchronizes on the same list.
        synchronized (this.owner.pendingResults) {
            this.owner.pendingResults.add(entry);
        }
        // CallbackToFutureAdapter uses the returned object only as a debug label in the future's
        // description.
        return "checkCaptureResult";
    }
}
