/*
 * Closes a FullBleedDialog on click; for any buttonAction other than 0 it also builds an
 * AnalyticsTracker, named by the string the loop rebuilds, and passes it to
 * FlagHelpers.DefaultFlags.applyFlag with false and 3.
 */
package app.dialog3;

import android.view.View;

import app.di.FlagHelpers;
import app.ui5.FullBleedDialog;
import analytics.AnalyticsTracker;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final FullBleedDialog dialog;
    // 0 only dismisses; any other value also reports an event
    public final int buttonAction;

    public DialogButtonClickListener(FullBleedDialog dialog, int buttonAction) {
        this.buttonAction = buttonAction;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonAction) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The dialog is dismissed before the tracker is built, so it is already closed
                // even if the reporting code throws.
                dialog.dismiss();
                String encoded = "ythexicrsvqepcgpswi";
                char[] chars = new char[19];
                // undo the 4-step shift applied to printable characters
                for (int i = 0; i < 19; i++) {
                    int c = encoded.charAt(i);
                    if (c <= 127 && c >= 33) {
                        // Java's % keeps the sign of the dividend, so the +94 wraps the low end:
                        // '!' (33) gives 33-37 = -4, -4 % 94 = -4, +94 = 90, +33 = 123, which is
                        // '{'.
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                AnalyticsTracker analytics = new AnalyticsTracker(new String(chars));
                FlagHelpers.DefaultFlags.applyFlag(analytics, false, 3);
                return;
        }
    }
}
