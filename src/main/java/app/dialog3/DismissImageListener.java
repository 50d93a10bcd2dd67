/*
 * Click listener that disables the view, dismisses the dialog if one was given, and re-enables the
 * view after 600 ms so that repeated taps in that window are ignored.
 */
package app.dialog3;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

public final class DismissImageListener implements View.OnClickListener {
  public final View view;
  public final Dialog dialog;

  public DismissImageListener(ImageView view, Dialog dialog) {
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.view.setClickable(false);
    Dialog currentDialog = this.dialog;
    if (currentDialog != null) {
      currentDialog.dismiss();
    }

    this.view.postDelayed(new DialogClickReenable(this.view), 600L);
  }
}
