/*
 * Checker that logs the AE, AF and AWB states of each capture result and returns that same result
 * as its value.
 */
package app.callbacks4;

import android.util.Log;

import androidx.camera.core.impl.CameraCaptureResult;

public final class CaptureStateLogger implements ImageCaptureController.CaptureResultListener.Checker {
    @Override // ImageCaptureController.CaptureResultListener.Checker
    public Object check(CameraCaptureResult cameraCaptureResult) {
        String str = "preCaptureState, AE=" + cameraCaptureResult.getAeState() + " AF =" + cameraCaptureResult.getAfState() + " AWB=" + cameraCaptureResult.getAwbState();
        Log.d(LogTagFormatter.formatTag("ImageCapture"), str, null);
        return cameraCaptureResult;
    }
}
