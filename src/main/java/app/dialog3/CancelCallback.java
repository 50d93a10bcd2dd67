/*
 * Dialog cancel listener that records an analytics event and then runs the stored callback.
 * onCancel builds an action string from a fixed literal, puts it on a new AnalyticsTracker, and
 * hands the tracker to FlagHelpers.DefaultFlags.applyFlag. Only after that does it invoke the
 * callback, so the event is recorded before anything the callback does.
 */
package app.dialog3;

import android.content.DialogInterface;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.StringTable;

public final class CancelCallback implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 callback;

    public CancelCallback(CancelSignInLambda callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Decode the obfuscated action value
        char[] chars = new char[5];
        // Each printable character (codes 33 to 127) is shifted down by 37 and wrapped back into
        // 33..126; any other character is copied unchanged.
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
        String action = new String(chars);
        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("tivqmwwmsrcviuyiwxctstyt"));
        tracker.putParam(StringTable.decodeString("izirxcegxmsr"), action);
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        callback.invoke();
    }
}
