/*
 * Click handler for a dialog's submit button. It blocks repeated taps and hides the soft keyboard
 * when it is showing. It then passes the typed text to a callback and dismisses the dialog. The
 * button becomes clickable again 600 ms later through a posted SubmitReenabler.
 */
package app.input3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui2.ChatUiUtils;
import app.ui5.FullBleedDialog;

import kotlin.jvm.functions.Function1;

public final class InputSubmitListener implements View.OnClickListener {
    public final View view;
    public final Context context;
    public final EditText input;
    public final Function1 callback;
    public final Dialog dialog;

    public InputSubmitListener(View view, Context btnSubmit, EditText etInput, Function1 animation2, FullBleedDialog fullBleedDialog) {
        this.view = view;
        this.context = btnSubmit;
        this.input = etInput;
        this.callback = animation2;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View v) {
        // Disabled for the whole handler; only the delayed SubmitReenabler turns clicks back on.
        this.view.setClickable(false);
        Context ctx = this.context;
        // Becomes null when the context is not an Activity.
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        EditText etInput = this.input;
        if (etInput != null) {
            if (ChatUiUtils.INSTANCE.isKeyboardVisible(activity)) {
                char[] arr = new char[10 + 2];
                for (int i = 0; i < 12; i++) {
                    int c = "mrtyxcqixlsh".charAt(i);
                    // The 12-character system service name is decoded by subtracting 37, wrapping
                    // modulo 94 and adding 33 for codes 33..127.
                    if (c <= 127) { if (c >= 33) { c -= 37; int shifted = c % 94; if (shifted < 0) { shifted += 94; } c = shifted + 33; } }
                    arr[i] = (char) c;
                }
                String svcName = new String(arr);
                ((InputMethodManager) activity.getSystemService(svcName))
                        .hideSoftInputFromWindow(etInput.getWindowToken(), 2);
            }
        }
        // Defaults to an empty string when the input or its text is missing, so the callback
        // always receives a non-null String.
        String text = "";
        if (etInput != null) {
            Editable ed = etInput.getText();
            if (ed != null) {
                String s = ed.toString();
                if (s != null) text = s;
            }
        }
        // The callback runs before the dialog is dismissed.
        this.callback.invoke(text);
        this.dialog.dismiss();
        this.view.postDelayed(new SubmitReenabler(this.view), 600L);
    }
}
