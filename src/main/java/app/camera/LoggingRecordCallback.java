/*
 * Forwards both outcomes of a video save to a delegate callback after clearing the module's dx
 * flag. Errors are also written to the Android log under the CameraXModule tag before they are
 * forwarded.
 */
package app.camera;

import android.util.Log;

import app.callbacks4.LogTagFormatter;
import capture.VideoRecorder;

public final class LoggingRecordCallback implements VideoRecorder.SaveCallback {
   public final androidx.camera.view.g module;
   public final VideoRecorder.SaveCallback delegate;

   public LoggingRecordCallback(androidx.camera.view.g module, VideoSaveCallback delegate) {
      this.module = module;
      this.delegate = delegate;
   }

   @Override
   public final void onError(int code, String message, Throwable cause) {
      // dx is reset before the delegate runs, in both callbacks, so the delegate already sees it
      // cleared.
      this.module.dx.set(false);
      Log.e(LogTagFormatter.formatTag("CameraXModule"), message, cause);
      this.delegate.onError(code, message, cause);
   }

   @Override
   public final void onSaved(VideoRecorder.SaveResult result) {
      this.module.dx.set(false);
      this.delegate.onSaved(result);
   }
}
