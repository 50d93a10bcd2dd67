package app.config7;

import android.view.View;

import io.agora.rtc2.video.VideoCanvas;

/**
 * Shows or hides the controller's remote video view based on a state and reason pair, and does
 * nothing when there is no remote canvas or view.
 */
public final class ViewVisibilityTask implements Runnable {
   public final int state;
   public final int reason;
   public final RtcStreamController controller;


   public ViewVisibilityTask(final int state, final int reason, final RtcStreamController controller) {
      this.state = state;
      this.reason = reason;
      this.controller = controller;
   }

   @Override
   public final void run() {
      int state = this.state;
      RtcStreamController controller = this.controller;
      View view = null;
      // Only state 0 together with reason 5 hides the view (INVISIBLE keeps its layout space); any
      // other pair, such as state 0 with reason 3, makes it VISIBLE.
      if (state == 0 && this.reason == 5) {
         VideoCanvas canvas = controller.remoteCanvas;
         if (canvas != null) {
            view = canvas.view;
         }

         if (view != null) {
            view.setVisibility(4);
         }
      } else {
         VideoCanvas canvas = controller.remoteCanvas;
         if (canvas != null) {
            view = canvas.view;
         }

         if (view != null) {
            view.setVisibility(0);
         }
      }

   }
}
