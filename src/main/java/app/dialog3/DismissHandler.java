/*
 * Dismiss listener that picks its action from type. Type 0 unbinds the list item binding, type 1
 * clears the call activity's activeDialog so it no longer holds the dismissed dialog, and any
 * other value triggers back navigation on the result activity.
 */
package app.dialog3;

import android.content.DialogInterface;

import app.binding2.ListItemBinding2;
import app.call5.BaseCallActivity;
import app.ui9.ResultActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
  public final int type;
  public final Object target;

  public DismissHandler(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (this.type) {
      case 0:
        ((ListItemBinding2) this.target).unbind();
        return;
      case 1:
        ((BaseCallActivity) this.target).activeDialog = null;
        return;
      default:
        ((ResultActivity) this.target).onBackPressed();
        return;
    }
  }
}
