/*
 * Runnable posted by ActionClickListener3; when it runs, the held view becomes clickable again,
 * which ends the tap lockout.
 */
package app.live.ui4;

import android.view.View;

public final class ActionClickResetTask implements Runnable {
  public final View view;

  public ActionClickResetTask(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.setClickable(true);
  }
}
