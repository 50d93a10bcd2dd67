/*
 * Collects a name and an email address on one screen and keeps the submit button enabled only
 * while both trimmed fields are non-empty and the email matches the platform address pattern. One
 * text watcher serves both fields. It also clears the email error whenever the email field has
 * focus. Focus changes and submit clicks go to handler objects built with this activity, and
 * setEmailError is public for outside callers. Back press uses the pay task held in ConfigHolder
 * to send a tracking event with the order's fields, log, and show a toast before the screen
 * closes. onDestroy clears that shared config.
 */
package app.pay.email;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.pay.PayManager;
import app.pay.PayMarker;
import app.pay.PaySdk;
import app.pay.PayTask;

import app.payment.form.ActionClickListener;
import app.payment.form.EmailFocusValidator;
import app.payment.form.PaymentClickHandler;

import app.store.ConfigHolder;
import app.store.Logger;

import app.ui2.Tracker2;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.syradex.lite.vibe.app.R;

import textutil.StringUtils;

public final class EmailInputActivity extends AppCompatActivity {

    /**
     * Built once in the static block below from a fixed string and passed to the Logger calls made
     * with this tag.
     */
    public static final Logger.LogTag tag;

    static {
        // 按字符偏移解码日志标签
        char[] chars = new char[11];
        // Characters with codes 33..127 go through subtract 37, modulo 94, wrap negatives by
        // adding 94, then add 33, while other characters are copied as they are. For example, code
        // 50 becomes 13 and then 46, and code 34 becomes -3, wraps to 91, and ends as 124.
        for (int i = 0; i < 11; i++) {
            int c = "O]GEgxmzmx}".charAt(i);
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
        tag = new Logger.LogTag(new String(chars));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oi3);

        TextView titleText = (TextView) findViewById(R.id.if0);
        AppCompatImageButton backButton = (AppCompatImageButton) findViewById(R.id.fis);
        titleText.setText(R.string.m1c);
        backButton.setOnClickListener(new ActionClickListener(this, 0));

        nameLayout = (TextInputLayout) findViewById(R.id.l13);
        emailLayout = (TextInputLayout) findViewById(R.id.fy1);
        submitButton = (Button) findViewById(R.id.iet);

        // findViewById returns null when the layout lacks the id, and getEditText is null when the
        // TextInputLayout holds no edit text, so each use is guarded.
        if (nameLayout != null && nameLayout.getEditText() != null) {
            nameLayout.getEditText().addTextChangedListener(textWatcher);
        }

        // Both fields share one watcher, so an edit in either field re-checks both values
        // together.
        if (emailLayout != null && emailLayout.getEditText() != null) {
            emailLayout.getEditText().addTextChangedListener(textWatcher);
        }

        // Only the email field gets the focus listener.
        if (emailLayout != null && emailLayout.getEditText() != null) {
            emailLayout.getEditText().setOnFocusChangeListener(focusListener);
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Instance initializers run when the activity is constructed, before onCreate, so this watcher
     * and the two listeners below already exist when onCreate attaches them.
     */
    public final EmailTextWatcher textWatcher = new EmailTextWatcher();
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public Button submitButton;

    private final class EmailTextWatcher implements TextWatcher {

        @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        /**
         * The shared watcher cannot tell from its arguments which field changed, so it ignores
         * them and reads both fields fresh.
         */
        @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
            Editable nameEdit = null;
            if (nameLayout != null && nameLayout.getEditText() != null) {
                nameEdit = nameLayout.getEditText().getText();
            }
            // String.valueOf on a null Editable yields the text "null", so an absent name field
            // counts as non-empty here.
            String name = StringUtils.trim(String.valueOf(nameEdit)).toString();
            Editable emailEdit = null;
            if (emailLayout != null && emailLayout.getEditText() != null) {
                emailEdit = emailLayout.getEditText().getText();
            }
            String email = StringUtils.trim(String.valueOf(emailEdit)).toString();
            // An address with no dot-separated domain part fails the pattern, so a non-empty email
            // can still leave the button disabled.
            boolean valid = name.length() > 0 && email.length() > 0 &&
                    Patterns.EMAIL_ADDRESS.matcher(email).matches();
            if (submitButton != null) {
                submitButton.setEnabled(valid);
            }
            // 当焦点在邮箱编辑框时，取消报错显示
            View curFocus = getCurrentFocus();
            // The error is cleared only while the focused view's id equals the email edit text's
            // id. Typing in the name field leaves an existing email error shown.
            boolean clearError = curFocus != null && emailLayout != null && emailLayout.getEditText() != null &&
                    curFocus.getId() == emailLayout.getEditText().getId();
            if (clearError) {
                setEmailError(false);
            }
        }

        @Override public void afterTextChanged(Editable s) {
        }
    }

    /**
     * true turns on the error state and shows the string resource. false only disables the error
     * display, which also hides its text.
     */
    public void setEmailError(boolean hasError) {
        if (hasError) {
            if (emailLayout != null) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError(emailLayout.getResources().getString(R.string.sgb));
            }
        } else {
            if (emailLayout != null) {
                emailLayout.setErrorEnabled(false);
            }
        }
    }

    public final EmailFocusValidator focusListener = new EmailFocusValidator(this);
    public final PaymentClickHandler clickListener = new PaymentClickHandler(this, 0);

    @Override public void onBackPressed() {
        PayMarker payMarker = ConfigHolder.INSTANCE.config;
        if (payMarker != null) {
            // The config is typed as PayMarker, and this cast throws ClassCastException if it
            // holds anything other than a PayTask.
            PayTask task = (PayTask) payMarker;
            Context context = PaySdk.getApplication().getApplicationContext();
            Logger.LogTag payTag = PayUtils.TAG;
            PayOrder order = task.order;
            if (order != null && context != null) {
                String phoneNumber = order.getPhoneNumber();
                // TextUtils.isEmpty is true for null as well as for an empty string, so the
                // tracker always gets a non-null phone value.
                if (TextUtils.isEmpty(phoneNumber)) {
                    phoneNumber ="";
                }
                // Arguments after the order uid alternate key, value. The last pair's value is a
                // decoded constant rather than an order field.
                Tracker2.getInstance()
                        .track(context, ReviewConfig.decode("o}gcgergip"), order.getUid(),
                                ReviewConfig.decode("keqicte}cqmh"), order.getMid(),
                                ReviewConfig.decode("qcsvhivcmh"), order.getOrderId(),
                                ReviewConfig.decode("ymh"), order.getUid(), ReviewConfig.decode("eqsyrx"),
                                order.getPayAmount(), ReviewConfig.decode("yrmx"), order.getUnit(),
                                ReviewConfig.decode("tlsri"), phoneNumber, ReviewConfig.decode("geppfegocyvp"), order.getCallbackUrl(),
                                ReviewConfig.decode("te}cglerrip"), task.channel, ReviewConfig.decode("glerripcmh"), order.getChannelId(),
                                ReviewConfig.decode("svhivcreqi"), order.getOrderName(), ReviewConfig.decode("te}cwhocerq"), ReviewConfig.decode("te}cwho")
                        );
            }
            // The log and toast run whenever a task is present, even when the order or context is
            // null and no event was tracked.
            Logger.debug(PayManager.KEY, ReviewConfig.decode("gergip O]G mrtyx"));
            String msg = ReviewConfig.decode("hs rsx jmrmwl O]G%");
            task.manager.showToast(msg);
        }
        // The default back handling runs in every case, so the screen closes whether or not a task
        // was found.
        super.onBackPressed();
    }

    @Override public void onDestroy() {
        // Clearing the shared holder means a later screen reading ConfigHolder finds no task
        // unless one is set again.
        ConfigHolder.INSTANCE.config = null;
        super.onDestroy();
    }
}
