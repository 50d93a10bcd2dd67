/*
 * Handles a tap on the dialog's close image. It disables the view, reports an analytics event
 * whose element name comes from the char loop, dismisses the dialog, and posts a
 * DismissEnableRunnable that makes the view clickable again 600 ms later.
 */
package app.guide;

import android.view.View;
import android.widget.ImageView;

import analytics.AnalyticsTracker;
import app.strings.ReviewConfig;
import app.ui5.FullBleedDialog;
import app.di.EventReporter;

public final class DismissClickListener implements View.OnClickListener {
    public final View view;
    public final FullBleedDialog dialog;

    public DismissClickListener(ImageView view, FullBleedDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        char[] chars = new char[5];
        // Shifts each char code in 33..127 down by 4 with wraparound inside 33..126 (33 becomes
        // 123) to build the reported element name.
        for (int i = 0; i < 5; i++) {
            int c = "gpswi".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String elementName = new String(chars);
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("ehzsgexicpmzictstcyt"));
        tracker.put(ReviewConfig.decodeString("izirxcegxmsr"), elementName);
        EventReporter.Companion.report(tracker, false, 3);
        this.dialog.dismiss();
        view.postDelayed(new DismissEnableRunnable(view), 600L);
    }
}
