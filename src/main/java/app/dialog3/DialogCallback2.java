/*
 * Callback contract with two hooks that each receive the Dialog; one also takes a String.
 */
package app.dialog3;

import android.app.Dialog;

public interface DialogCallback2 {
    void showWithText(Dialog dialogView, String seriesId);

    void onClose(Dialog dialogView);
}
