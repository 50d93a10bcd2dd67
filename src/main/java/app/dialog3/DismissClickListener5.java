/*
 * Close-button handler. onClick makes the stored view non-clickable, records an analytics event
 * with a fixed action string, runs the callback and dismisses the dialog. It then posts a
 * ReenableClickTask that makes the view clickable again 600 ms later.
 */
package app.dialog3;

import android.view.View;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.StringTable;
import app.ui5.FullBleedDialog;

public final class DismissClickListener5 implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 callback;
    public final FullBleedDialog dialog;

    public DismissClickListener5(View view, FullBleedDialog fullBleedDialog, CancelSignInLambda cancelSignInLambda) {
        this.view = view;
        this.callback = cancelSignInLambda;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.view;
        // The stored view is disabled, not the clicked parameter; this stops repeat taps from
        // running the event and callback again until the delayed task restores it.
        clickedView.setClickable(false);
        // Decode the obfuscated action value
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "gpswi".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the dividend's sign, so a negative remainder is moved into 0..93;
                // for example, code 33 gives -4, then 90, and ends as 123.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String action = new String(chars);
        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("tivqmwwmsrcviuyiwxctstyt"));
        tracker.putParam(StringTable.decodeString("izirxcegxmsr"), action);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        callback.invoke();
        dialog.dismiss();
        clickedView.postDelayed(new ReenableClickTask(clickedView), 600L);
    }
}
