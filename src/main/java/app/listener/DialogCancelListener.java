/*
 * When a dialog is cancelled, logs an event pair and then calls ActivityTracker2.finishAll(). The
 * first part of the pair is built from a fixed string by the same character-shift loop used
 * elsewhere in this package, and the second part is StringConstants.text.
 */
package app.listener;

import android.content.DialogInterface;

import app.profile.avatar.WebActivity;

import app.call.report.StringConstants;

import logging.EventLogger;

import app.activity.ActivityTracker2;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int zero = WebActivity.ZERO;
        char[] chars = new char[9];
        String str = "ywivcmrjs";
        int index = 0;
        // Shift each printable character back within the 33..126 range
        while (index < 9) {
            int charAt = str.charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int wrapped = charAt % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                charAt = wrapped + 33;
            }
            chars[index] = (char) charAt;
            index++;
        }
        // The event name is rebuilt on every cancel; nothing is cached between calls.
        EventLogger.trackPair(new String(chars), StringConstants.text);
        ActivityTracker2.INSTANCE.getClass();
        ActivityTracker2.finishAll();
    }
}
