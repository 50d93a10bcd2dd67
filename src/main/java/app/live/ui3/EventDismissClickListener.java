/*
 * Close-button handler for a GiftComboDialog. It builds an analytics event whose parameter value
 * is rotated from a literal, applies FlagHelpers defaults to the tracker, dismisses the dialog,
 * and blocks further taps for 600 ms.
 */
package app.live.ui3;

import android.view.View;
import android.widget.ImageView;

import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import analytics.AnalyticsTracker;

public final class EventDismissClickListener implements View.OnClickListener {

    public final View view;
    public final GiftComboDialog dialog;

    public EventDismissClickListener(ImageView view, GiftComboDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        // Decode the literal by rotating printable ASCII characters.
        char[] key = new char[5];
        for (int i = 0; i < key.length; i++) {
            int code = "gpswi".charAt(i);
            if (code <= 127 && code >= 33) {
                // Codes 33 to 127 are rotated into the range 33 to 126. The inner + 94 keeps the
                // remainder non-negative when code minus 37 is negative; for example, 33 gives
                // ((-4 % 94) + 94) % 94 + 33 = 123. Other characters are copied unchanged.
                code = ((code - 37) % 94 + 94) % 94 + 33;
            }
            key[i] = (char) code;
        }
        String eventKey = new String(key);
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("{srctstcyt"));
        tracker.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventKey);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        dialog.dismiss();
        view.postDelayed(new EventReenableClickRunnable(view), 600L);
    }
}
