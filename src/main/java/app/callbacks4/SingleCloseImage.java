/*
 * Forwarding image whose close takes effect only once: the first call marks it closed and
 * forwards, and later calls return at once. The method is synchronized so two threads cannot both
 * forward.
 */
package app.callbacks4;

public final class SingleCloseImage extends ForwardingImage {
    public boolean closed;

    public SingleCloseImage(Image image) {
        super(image);
        this.closed = false;
    }

    @Override // app.callbacks4.ForwardingImage, app.callbacks4.Image
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        super.close();
    }
}
