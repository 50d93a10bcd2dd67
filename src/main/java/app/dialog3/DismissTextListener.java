/*
 * Click listener for a text view and AlertDialog: it disables the view, dismisses the dialog if
 * present, and restores clickability after 600 ms through TextClickReenable so that double taps
 * are ignored.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

public final class DismissTextListener implements View.OnClickListener {
  public final View view;
  public final AlertDialog dialog;

  public DismissTextListener(TextView view, AlertDialog dialog) {
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    this.view.setClickable(false);
    AlertDialog currentDialog = this.dialog;
    if (currentDialog != null) {
      currentDialog.dismiss();
    }

    this.view.postDelayed(new TextClickReenable(this.view), 600L);
  }
}
