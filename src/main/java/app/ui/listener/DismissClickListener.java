/*
 * Handles the done button of a full-bleed dialog. It disables the button, sends an analytics event
 * with a decoded action parameter, runs the done callback, closes the dialog if it is still
 * showing, and re-enables the button after 600 ms.
 */
package app.ui.listener;

import app.strings.ReviewConfig;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import analytics.AnalyticsTracker;

import app.di.FlagHelpers;

import app.dialog3.DoneAction;

import app.ui5.FullBleedDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final View clickView;
    public final kotlin.jvm.functions.Function0 onDone;
    public final FullBleedDialog dialog;

    public DismissClickListener(LinearLayout clickView, FullBleedDialog dialog, DoneAction onDone) {
        this.clickView = clickView;
        this.onDone = onDone;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        View clickView = this.clickView;
        clickView.setClickable(false);
        // Rotate printable ASCII characters to decode the literal
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "gpmgo".charAt(i);
            // Printable characters drop by 4, wrapping within 33..126; for c = 127 the steps give
            // 90, then 123.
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

        String eventName = new String(chars);
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("jviicgeppcjeoiczmhis"));
        tracker.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventName);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        // The callback runs before dismissal, so it sees the dialog still open.
        this.onDone.invoke();
        Dialog dialog = this.dialog;
        // The showing check covers the case where the callback has already closed the dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        clickView.postDelayed(new EnableClickRunnable(clickView), 600L);
    }
}
