/*
 * Runnable that restores clickability once OrderCancelListener's 600 ms delay has passed.
 */
package app.dialog3;

import android.view.View;

public final class OrderClickReenable implements Runnable {
  public final View view;

  public OrderClickReenable(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
