/*
 * Bridges an image reader's availability callback to a future. On each notification it acquires
 * one image and tries to complete the future with it; a null image or an acquire failure fails the
 * future instead. Checked exceptions from closing an image are rethrown without being declared.
 */
package app.callbacks4;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tasks2.ImageReaderProxy;

public final class ImageProxyConsumer implements ImageReaderProxy.OnImageAvailableListener {
    public final CallbackToFutureAdapter.Completer completer;

    public ImageProxyConsumer(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override // app.tasks2.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy image) {
        // The outer catch exists because AutoCloseable.close declares Exception. Anything thrown
        // there, or any unchecked error not caught below, goes to rethrow.
        try {
            try {
                AutoCloseable imageProxy = image.acquireImage();
                if (imageProxy != null) {
                    // set returns false when the future is already done, for example cancelled or
                    // completed by an earlier image. The image is closed here because no consumer
                    // will ever receive it.
                    if (!this.completer.set(imageProxy)) {
                        imageProxy.close();
                        return;
                    }
                    return;
                }
                // A null from acquireImage means no image was available, so the future fails
                // instead of staying pending.
                this.completer.setException(new IllegalStateException("Unable to acquire image"));
            } catch (IllegalStateException e2) {
                this.completer.setException(e2);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
