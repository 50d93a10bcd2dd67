/*
 * Reacts to the end of a video recording on the CustomCameraView reached from the owner. An error
 * passes only its message to the view's kg listener, and only when one is set. A successful save
 * either stops after deleting xs, or shows tl, hides pw and passes xs to CustomCameraView.u. That
 * call happens directly when tl is available; otherwise xK is set as tl's surface texture
 * listener.
 */
package app.camera;

import android.net.Uri;
import android.view.View;

import callbacks.CameraErrorListener;

import capture.VideoRecorder;

import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.aK$g;
import com.luck.picture.lib.camera.g;

import compat.SdkCheck;

import media.PathChecks;

import output.SaveListener;
import output.SavedOutput;

import threading.BackgroundTasks;

public final class VideoSaveCallback implements VideoRecorder.SaveCallback {
   public final SaveListener owner;

   public VideoSaveCallback(aK$g owner) {
      this.owner = owner;
   }

   @Override
   public final void onError(int code, String message, Throwable cause) {
      // The cast holds because the constructor only accepts aK$g. The code and cause are dropped
      // here.
      CameraErrorListener listener = ((aK$g)this.owner).this$0.u.kg;
      if (listener != null) {
         listener.onError(message);
      }

   }

   @Override
   public final void onSaved(VideoRecorder.SaveResult result) {
      Uri uri = result.uri;
      new SavedOutput(uri);
      aK$g callback = (aK$g)this.owner;
      CustomCameraView view = callback.this$0.u;
      // A short recording whose file could be deleted gets no preview
      if (view.vq >= 1500L || !view.xs.exists() || !view.xs.delete()) {
         if (SdkCheck.isNewApi() && PathChecks.isContent(view.i5.cameraPath)) {
            BackgroundTasks.execute(new g(callback));
         }

         view.tl.setVisibility(View.VISIBLE);
         view.pw.setVisibility(View.INVISIBLE);
         if (view.tl.isAvailable()) {
            CustomCameraView.u(view, view.xs);
         } else {
            view.tl.setSurfaceTextureListener(view.xK);
         }
      }

   }
}
