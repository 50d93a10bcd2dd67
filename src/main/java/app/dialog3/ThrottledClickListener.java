/*
 * Handles a click by disabling the stored view, logging an analytics event with one decoded
 * parameter, and dismissing the dialog. It then posts a ReenableClickRunnable that makes the view
 * clickable again 600 ms later.
 */
package app.dialog3;

import android.widget.ImageView;

import app.strings.StringTable;
import app.ui5.FullBleedDialog;
import app.di.FlagHelpers;
import analytics.AnalyticsTracker;

public final class ThrottledClickListener implements android.view.View.OnClickListener {
    public final android.view.View view;
    public final FullBleedDialog dialog;

    public ThrottledClickListener(ImageView view, FullBleedDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.view.View view2 = this.view;
        // Disabling comes first, so repeat taps are ignored. The view disabled and re-enabled is
        // the stored one, not the clicked argument.
        view2.setClickable(false);
        char[] cs = new char[5];
        // Decode the obfuscated text.
        for (int i = 0; i < 5; i++) {
            int charAt = "gpswi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        String s = new String(cs);
        String decodeString = StringTable.ReviewConfig.decodeString("gsrjmvqexmsrctstcyt");
        AnalyticsTracker tracker = new AnalyticsTracker(decodeString);
        tracker.putParam(StringTable.ReviewConfig.decodeString("izirxcegxmsr"), s);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        dialog.dismiss();
        // The 600 ms delay is counted from this click, after the dialog has been dismissed.
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
