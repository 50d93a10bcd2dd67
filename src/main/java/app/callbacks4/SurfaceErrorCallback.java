/*
 * Recovers image capture after its capture session reports an error. On the main thread it clears
 * the controller's deferred surface, pending session and processor, and passes the old surface to
 * its u method. Then, if the controller still has a camera with the same id this callback was
 * created for, it rebuilds the session and pipeline from the stored request and size and restarts.
 */
package app.callbacks4;

import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Objects;

import app.tasks2.CaptureSession;
import app.tasks2.ConfirmAction;
import androidx.camera.core.impl.utils.Threads;

public final class SurfaceErrorCallback implements CaptureSession.ErrorListener {
    public final ImageCaptureController controller;
    public final String cameraId;
    public final ConfirmAction request;
    public final Size size;

    public SurfaceErrorCallback(ImageCaptureController controller, String cameraId, ConfirmAction request, Size size) {
        this.controller = controller;
        this.cameraId = cameraId;
        this.request = request;
        this.size = size;
    }

    @Override // app.tasks2.CaptureSession.ErrorListener
    public final void onError() {
        // Throws unless called on the main thread, which keeps these controller fields to one
        // thread.
        Threads.checkMainThread();
        DeferrableSurface surface;
        // The surface is read before the field is cleared, so it can still be handed to u after
        // the controller drops its reference.
        surface = this.controller.deferredSurface;
        this.controller.deferredSurface = null;
        this.controller.pendingSession = null;
        this.controller.processor = null;
        if (surface != null) {
            surface.u();
        }
        // With no camera bound, the teardown is the only effect.
        if (this.controller.getCamera() == null) {
            return;
        }
        // A camera id change means this request and size belong to an old binding, so nothing is
        // rebuilt. Objects.equals also treats two null ids as a match.
        if (Objects.equals(this.cameraId, this.controller.getCameraId())) {
            this.controller.session = this.controller.createSession(this.cameraId, this.request, this.size);
            this.controller.pipeline = this.controller.session.build();
            this.controller.restart();
        }
    }
}
