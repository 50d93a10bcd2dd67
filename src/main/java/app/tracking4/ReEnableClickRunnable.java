/*
 * Makes the held view clickable again; it is posted with a delay to end a click lockout.
 */
package app.tracking4;

import android.view.View;

public final class ReEnableClickRunnable implements Runnable {
   public final View view;

   public ReEnableClickRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      view.setClickable(true);
   }
}
