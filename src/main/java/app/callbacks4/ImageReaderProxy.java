/*
 * Wraps another ImageReader so that every call into it runs under one shared lock. Each acquired
 * image comes back wrapped in a SingleCloseImage, which raises acquiredCount and reports its close
 * to frameListener. Listeners are wrapped in a SlotBinding tied to this proxy before reaching the
 * delegate. The delegate's surface is captured once at construction and released in close, just
 * before the delegate is closed.
 */
package app.callbacks4;

import android.view.Surface;

import java.util.concurrent.Executor;
import imaging.ImageReader;

public final class ImageReaderProxy implements ImageReader {
    /**
     * Incremented once for each non-null image handed out by wrapImage. It is volatile for readers
     * outside the lock; the increment itself relies on the lock.
     */
    public volatile int acquiredCount = 0;
    public volatile boolean closed = false;
    public final ImageReader delegate;
    /**
     * A single listener shared by every wrapped image as its on-close listener. It holds a
     * reference to this proxy.
     */
    public final FrameListener frameListener = new FrameListener(this);
    /**
     * Captured from the delegate at construction. getSurface still asks the delegate each time,
     * while close releases this captured instance.
     */
    public final Surface surface;
    /**
     * Guards every delegate call. wrapImage takes it again from inside the acquire methods, which
     * works because Java monitors are reentrant.
     */
    public final Object lock = new Object();

    public ImageReaderProxy(ImageReader imageReader) {
        this.delegate = imageReader;
        this.surface = imageReader.getSurface();
    }

    @Override // imaging.ImageReader
    public final int getImageCount() {
        int imageCount;
        synchronized (this.lock) {
            imageCount = this.delegate.getImageCount();
        }
        return imageCount;
    }

    @Override // imaging.ImageReader
    public final int getCapacity() {
        int capacity;
        synchronized (this.lock) {
            capacity = this.delegate.getCapacity();
        }
        return capacity;
    }

    @Override // imaging.ImageReader
    public final Image acquireNextImage() {
        SingleCloseImage wrapImage;
        synchronized (this.lock) {
            // A null from the delegate passes through as null and leaves acquiredCount unchanged.
            wrapImage = wrapImage(this.delegate.acquireNextImage());
        }
        return wrapImage;
    }

    @Override // imaging.ImageReader
    public final Image acquireLatestImage() {
        SingleCloseImage wrapImage;
        synchronized (this.lock) {
            wrapImage = wrapImage(this.delegate.acquireLatestImage());
        }
        return wrapImage;
    }

    @Override // imaging.ImageReader
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.delegate.getWidth();
        }
        return width;
    }

    @Override // imaging.ImageReader
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.delegate.getHeight();
        }
        return height;
    }

    @Override // imaging.ImageReader
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.delegate.getSurface();
        }
        return surface;
    }

    @Override // imaging.ImageReader
    public final void close() {
        synchronized (this.lock) {
            android.view.Surface surface = this.surface;
            if (surface != null) {
                // The surface is released and the delegate closed under the same lock, so no
                // acquire or flush can run between the two steps.
                surface.release();
            }
            this.delegate.close();
        }
    }

    public final SingleCloseImage wrapImage(Image image) {
        synchronized (this.lock) {
            if (image == null) {
                return null;
            }
            this.acquiredCount++;
            SingleCloseImage singleCloseImageWrapper = new SingleCloseImage(image);
            // Lets frameListener hear when this image closes. SingleCloseImage stops any second
            // close from reaching the underlying image.
            singleCloseImageWrapper.addOnCloseListener(this.frameListener);
            return singleCloseImageWrapper;
        }
    }

    @Override // imaging.ImageReader
    public final void setImageListener(Listener listener, Executor executor) {
        synchronized (this.lock) {
            // The caller's listener is not registered directly: SlotBinding pairs it with this
            // proxy, and the executor is passed through unchanged.
            this.delegate.setImageListener(new SlotBinding(this, listener), executor);
        }
    }

    @Override // imaging.ImageReader
    public final void flush() {
        synchronized (this.lock) {
            // Flush takes the same lock, so it cannot interleave with an acquire or a close.
            this.delegate.flush();
        }
    }
}
