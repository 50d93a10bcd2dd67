/*
 * Runnable that makes the stored view clickable again; it is posted with a delay after a click has
 * disabled the view.
 */
package app.dialog3;

import android.view.View;

public final class DialogClickReenable implements Runnable {
  public final View view;

  public DialogClickReenable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
