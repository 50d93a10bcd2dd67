/*
 * Runnable posted by ShapeImageClickListener; running it makes the image view clickable again
 * after the 600 ms lockout.
 */
package app.live.ui4;

import android.view.View;

public final class ShapeImageResetTask implements Runnable {
  public final View view;

  public ShapeImageResetTask(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
