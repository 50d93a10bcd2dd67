/*
 * Blocks the delete key while the cursor of the account field is within the first two characters,
 * which hold the prefix.
 */
package app.feed;

import android.view.KeyEvent;
import android.view.View;

import app.binding2.ContentFormBinding;

public final class BackspaceKeyListener implements View.OnKeyListener {
   public final ContentFormBinding binding;

   public BackspaceKeyListener(final ContentFormBinding binding) {
      this.binding = binding;
   }

   // Consumes delete key presses that would remove the two-character prefix.
   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // 67 is KeyEvent.KEYCODE_DEL; returning true consumes both its down and up events, so the
      // field never receives them.
      return keyCode == 67 && this.binding.inputField.getSelectionStart() <= 2;
   }
}
