/*
 * Records an event when a dialog is cancelled. It turns a fixed string into an event name by
 * shifting each printable character, then sends it paired with StringConstants.text through
 * EventTracker. The logic is the same as DialogCancelHandler's.
 */
package app.call9;

import android.content.DialogInterface;

import app.analytics5.EventTracker;
import app.call.report.StringConstants;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "rixcgepp".charAt(i);
            // shift printable ASCII characters back within the 94-character range
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                // This branch keeps the wrap inside the range: without it, characters just above
                // 33 would come out below 33.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        EventTracker.trackPair(new String(chars), StringConstants.text);
    }
}
