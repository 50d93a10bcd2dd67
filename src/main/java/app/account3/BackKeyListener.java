/*
 * Turns the pay dialog's back key into a startPay call. It fires at most once per timeoutMillis
 * window and never while ReviewConfig.checkFeatureFlag() returns true.
 */
package app.account3;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.internal.activity.pay.PayDialogFragment;

// Handles the back key on key release, ignoring presses that come too quickly.
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final PayDialogFragment payActivity;

    public BackKeyListener(PayDialogFragment payDialogFragment) {
        this.payActivity = payDialogFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int defaultValue = PayDialogFragment.DEFAULT_VALUE;
        // Only ACTION_UP is acted on, so one press is checked once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // Returning false leaves the event to the dialog's default handling. For example, with
            // timeoutMillis 1000, a press 400 ms after lastClickTime does nothing.
            if (!ReviewConfig.checkFeatureFlag() && SystemClock.elapsedRealtime() - payActivity.lastClickTime > payActivity.timeoutMillis) {
                // The timestamp is stored before startPay, so the next window is measured from
                // this press.
                payActivity.lastClickTime = SystemClock.elapsedRealtime();
                payActivity.startPay();
                return true;
            }
            return false;
        }
        return false;
    }
}
