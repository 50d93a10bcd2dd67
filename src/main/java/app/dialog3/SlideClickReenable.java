/*
 * Runnable that restores the view's clickability after SlideOutDismissListener has disabled it.
 */
package app.dialog3;

import android.view.View;

public final class SlideClickReenable implements Runnable {
  public final View view;

  public SlideClickReenable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
