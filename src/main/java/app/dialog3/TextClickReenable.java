/*
 * Runnable that makes the view clickable again after DismissTextListener has disabled it.
 */
package app.dialog3;

import android.view.View;

public final class TextClickReenable implements Runnable {
  public final View view;

  public TextClickReenable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
