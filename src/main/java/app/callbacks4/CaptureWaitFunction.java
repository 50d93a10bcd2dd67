/*
 * Decides whether the chain must wait for a capture result after precapture. When AF is disabled
 * on the controller and no AE precapture was triggered in the shared state, it completes at once
 * with FALSE. Otherwise it registers a check through captureResultListener, passing a HeaderModel
 * built on the controller, a value of 1000 and FALSE as the expected value.
 */
package app.callbacks4;

import androidx.camera.core.impl.CameraCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

public final class CaptureWaitFunction implements AsyncFunction {
    public final ImageCaptureController controller;
    public final ImageCaptureController.TakePictureState state;

    public CaptureWaitFunction(ImageCaptureController controller, ImageCaptureController.TakePictureState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        CameraCaptureResult cameraState = (CameraCaptureResult) obj;
        ListenableFuture future;
        // Both conditions must be false to skip the wait. If either AF is enabled or AE was
        // triggered, a result check is registered.
        if (!this.controller.afEnabled && !this.state.aeTriggered) {
            future = Futures.immediateFuture(Boolean.FALSE);
        } else {
            future = this.controller.captureResultListener.checkCaptureResult(new HeaderModel(this.controller), 1000L, Boolean.FALSE);
        }
        return future;
    }
}
