/*
 * Runnable with no effect, used as a throwaway completion listener such as the one on the
 * autofocus trigger.
 */
package app.callbacks4;

public final class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ImageCaptureController.State state = ImageCaptureController.IDLE;
    }
}
