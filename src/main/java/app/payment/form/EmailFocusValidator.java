package app.payment.form;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.pay.email.EmailInputActivity;

/**
 * Checks the email field when it loses focus: a non-empty address that is not an email shows the
 * field's error. While the field has focus its watcher clears the error instead.
 */
public final class EmailFocusValidator implements View.OnFocusChangeListener {
    public final EmailInputActivity activity;

    public EmailFocusValidator(EmailInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus || activity.emailLayout == null) {
            return;
        }
        EditText edit = activity.emailLayout.getEditText();
        String email = edit == null ? "" : String.valueOf(edit.getText()).trim();
        activity.setEmailError(email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }
}
