/*
 * Runs one step of an asynchronous picture-taking chain. It receives the latest camera capture
 * result, stores it in the shared TakePictureState, may start autofocus, and then uses the flash
 * mode to decide whether an auto-exposure precapture must run. The afTriggered and aeTriggered
 * flags it sets are shared with later steps; CaptureWaitFunction reads aeTriggered to decide
 * whether to wait for a result. The returned future completes with the precapture trigger, or at
 * once with null when no precapture is needed.
 */
package app.callbacks4;

import android.util.Log;

import androidx.camera.core.impl.CameraCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.tasks2.AeState;
import app.tasks2.AfMode;
import app.tasks2.AfState;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

public final class AePrecaptureFunction implements AsyncFunction {
    public final ImageCaptureController controller;
    public final ImageCaptureController.TakePictureState state;

    public AePrecaptureFunction(ImageCaptureController controller, ImageCaptureController.TakePictureState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        CameraCaptureResult cameraState = (CameraCaptureResult) obj;
        ImageCaptureController imageCaptureController = this.controller;
        // The result is written to the shared state first, so the checks below and any later step
        // in the chain read the same snapshot.
        this.state.cameraState = cameraState;
        // Autofocus starts only when AF is enabled on the controller, the mode is ON_MANUAL_AUTO
        // and the state is INACTIVE. The triggerAf future gets only a no-op listener on the direct
        // executor, so this step does not wait for focus to finish.
        if (imageCaptureController.afEnabled && this.state.cameraState.getAfMode() == AfMode.ON_MANUAL_AUTO && this.state.cameraState.getAfState() == AfState.INACTIVE) {
            String str = LogTagFormatter.formatTag("ImageCapture");
            Log.d(str, "triggerAf", null);
            this.state.afTriggered = true;
            imageCaptureController.getCameraControl().triggerAf().addListener(new NoOpRunnable(), CameraXExecutors.directExecutor());
        }
        // Flash mode 0 runs the precapture only when AE reports FLASH_REQUIRED, mode 1 always runs
        // it, and mode 2 never does. Any other value throws AssertionError.
        switch (this.controller.getFlashMode()) {
            case 0:
                if (this.state.cameraState.getAeState() == AeState.FLASH_REQUIRED) {
                    String str2 = LogTagFormatter.formatTag("ImageCapture");
                    Log.d(str2, "triggerAePrecapture", null);
                    this.state.aeTriggered = true;
                    return this.controller.getCameraControl().triggerAePrecapture();
                }
                break;
            case 1:
                String str3 = LogTagFormatter.formatTag("ImageCapture");
                Log.d(str3, "triggerAePrecapture", null);
                this.state.aeTriggered = true;
                return this.controller.getCameraControl().triggerAePrecapture();
            case 2:
                break;
            default:
                throw new AssertionError(this.controller.getFlashMode());
        }
        // Reached for mode 2, and for mode 0 when AE did not ask for flash. aeTriggered stays
        // false in both cases.
        return Futures.immediateFuture(null);
    }
}
