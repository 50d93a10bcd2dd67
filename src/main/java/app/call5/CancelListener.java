/*
 * When a dialog is cancelled, this records an analytics event paired with StringConstants.text,
 * building the event name from a six-character string passed through the ring shift.
 */
package app.call5;

import android.content.DialogInterface;

import app.call.report.StringConstants;

import app.analytics5.EventTracker;

public final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Shift printable ASCII characters to recover the event name
        char[] chars = new char[6];
        // The name is rebuilt on every cancel: each character in 33..127 is moved back by 4 modulo
        // 94, and any other character is kept as is.
        for (int index = 0; index < 6; index++) {
            int code = "MrGepp".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int wrapped = code % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                code = wrapped + 33;
            }
            chars[index] = (char) code;
        }
        String event = new String(chars);
        EventTracker.trackPair(event, StringConstants.text);
    }
}
