/*
 * Logs the outcome of a PixelCopy request for a SurfaceView bitmap: a debug line on success and an
 * error line that carries the numeric result otherwise.
 */
package app.camera;

import android.util.Log;
import android.view.PixelCopy;

import app.callbacks4.LogTagFormatter;

import unnamed.StringHelper;

public final class SurfaceViewPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // Any result other than SUCCESS counts as a failure and is logged with its code appended.
        if (copyResult == PixelCopy.SUCCESS) {
            Log.d(LogTagFormatter.formatTag("SurfaceViewImpl"), "PreviewView.SurfaceViewImplementation.getBitmap() succeeded", null);
        } else {
            String message = StringHelper.appendInt("PreviewView.SurfaceViewImplementation.getBitmap() failed with error ", copyResult);
            Log.e(LogTagFormatter.formatTag("SurfaceViewImpl"), message, null);
        }
    }
}
