/*
 * Click handler on a StatusDialog view. It locks the view and builds a 14-character parameter
 * value from a fixed string. It sends an analytics event carrying that value, dismisses the
 * StatusDialog, and posts a DismissClickResetter to unlock the view after 600 ms.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;

public final class DismissOnClickListener implements View.OnClickListener {
    public final View view;
    public final StatusDialog fragment;

    public DismissOnClickListener(TextView view2, StatusDialog statusDialog) {
        this.view = view2;
        this.fragment = statusDialog;
    }

    @Override
    public final void onClick(View view2) {
        char emit;
        View view3 = this.view;
        StatusDialog statusDialog = this.fragment;
        view3.setClickable(false);
        // Decode the obfuscated event value
        char[] cArr = new char[14];
        // Characters outside '!'..127 pass through unchanged; each other character is shifted down
        // by '%' and wrapped by 94 into the range 33..126.
        for (int i2 = 0; i2 < 14; i2++) {
            char c = "gpmgocqmrmqm~i".charAt(i2);
            if (c > 127 || c < '!') {
                emit = c;
            } else {
                int emit2 = c - '%';
                emit = (char) ((emit2 % 94) + (emit2 < 0 ? 94 : 0) + 33);
            }
            cArr[i2] = emit;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("qexglcto"));
        tracker.putParam(ReviewConfig.decodeString("x}ti"), new String(cArr));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        statusDialog.dismiss();
        view3.postDelayed(new DismissClickResetter(view3), 600);
    }
}
