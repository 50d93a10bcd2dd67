/*
 * Clears the controller's dialog field when its dialog is dismissed, so the controller stops
 * holding a closed dialog.
 */
package app.dialog3;

import android.content.DialogInterface;

import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
   public final GuideDialogController dialog;

   public DismissListener2(GuideDialogController dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      this.dialog.dialog = null;
   }
}
