/*
 * Handles the confirm tap of an agreement dialog: it makes the tapped view unclickable, logs an
 * analytics event whose parameter value is rebuilt from a shifted literal, passes the checkbox
 * state to an optional callback, closes the dialog, and makes the view clickable again 600 ms
 * later through AgreementClickReset. The disable-then-delayed-reset pair keeps a fast second tap
 * from running the handler twice while the dialog is closing.
 */
package app.dialog3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.ui5.FullBleedDialog;
import kotlin.jvm.functions.Function1;
import app.strings.StringTable;

public final class AgreementClickListener implements View.OnClickListener {
    public final View target;
    public final Function1 onConfirm;
    public final CheckBox agreeCheckBox;
    public final FullBleedDialog dialog;

    public AgreementClickListener(TextView textView, Function1 function1, CheckBox checkBox, FullBleedDialog fullBleedDialog) {
        this.target = textView;
        this.onConfirm = function1;
        this.agreeCheckBox = checkBox;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        // Blocks repeat taps until the posted reset runs; the same view object goes to the reset,
        // so both act on one view.
        target.setClickable(false);
        // Undo the character shift applied to the literal
        char[] chars = new char[12];
        // Each char whose code is in 33..127 is moved back 37 places and wrapped modulo 94 into
        // 33..126; any other char is copied unchanged.
        for (int i = 0; i < 12; i++) {
            int ch = "te}cerhcnsmr".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                // Java's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder that must be raised by 94.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String value = new String(chars);
        AnalyticsTracker event = new AnalyticsTracker(StringTable.decodeString("gsrjmvqexmsrctstcyt"));
        event.putParam(StringTable.decodeString("izirxcegxmsr"), value);
        FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
        Function1 function1 = this.onConfirm;
        // The callback is optional; without it the event is still logged and the dialog still
        // closes.
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(this.agreeCheckBox.isChecked()));
        }
        this.dialog.dismiss();
        target.postDelayed(new AgreementClickReset(target), 600L);
    }
}
