/*
 * Receives the chosen radio text or a cancel, each together with the owning dialog.
 */
package app.ui.dialog3;

import android.app.Dialog;

public interface RadioCallback {
    void onTextSelected(Dialog dialog, String str);

    void onCancelled(Dialog dialog);
}
