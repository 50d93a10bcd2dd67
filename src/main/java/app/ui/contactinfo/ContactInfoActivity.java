/*
 * Collects a name and an email address and enables the submit button only while both are filled in
 * and the email matches the platform email pattern. One text watcher on both fields re-checks the
 * form on every edit, and it clears the email error while the email field has focus. A back press
 * reads the shared payment context in StateHolder, sends an analytics event built from its order,
 * logs, shows an error through PayFlow and then closes. onDestroy sets that shared context to
 * null, so anything reading it afterwards finds none.
 */
package app.ui.contactinfo;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.account.FormClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.text.StringUtils;

import app.core5.Logger;
import app.core5.StateHolder;

import app.dialog.SwitchClickListener;
import app.input.email.EmailFocusListener;
import app.bootstrap3.SdkBootstrap;
import app.bootstrap3.PayFlow;
import app.analytics8.Analytics;

import payment2.PayConstants;

public final class ContactInfoActivity extends AppCompatActivity {
	/**
	 * Logger helper built once, in the static initializer below, from the string produced by its
	 * character-shifting loop.
	 */
	public static final Logger.ActivityHelper sessionKey;
	public TextInputLayout emailLayout;
	public Button submitButton;
	public TextInputLayout nameLayout;
	/**
	 * Attached to the submit button at the end of onCreate.
	 */
	public final FormClickListener clickListener = new FormClickListener(this, 1);
	/**
	 * Attached to the email EditText's focus changes in onCreate, and to no other view.
	 */
	public final EmailFocusListener focusListener = new EmailFocusListener(this);
	/**
	 * A single instance is registered on both the name and the email EditText, so an edit in
	 * either field re-evaluates the whole form.
	 */
	public final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			var textInputLayout = nameLayout;
			EditText editText;
			// If the layout or its EditText is missing, String.valueOf receives null and yields
			// the text "null" rather than an empty string.
			String username = StringUtils.trim(String.valueOf(textInputLayout == null || (editText = textInputLayout.getEditText()) == null ? null : editText.getText())).toString();
			var textInputLayout2 = emailLayout;
			String email = StringUtils.trim(String.valueOf(textInputLayout2 != null ? textInputLayout2.getEditText() != null ? textInputLayout2.getEditText().getText()
					: null : null)).toString();
			var button = submitButton;
			// The button is enabled only if the trimmed name has at least one character and the
			// trimmed email is non-empty and passes Patterns.EMAIL_ADDRESS. A bare word with no
			// domain fails the pattern, so the button stays disabled.
			if (button != null)
				button.setEnabled(username.length() > 0 && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches());

			// The error is cleared only when the edit comes from the focused email field. Typing
			// in the name field leaves an email error in place.
			var currentFocus = getCurrentFocus();
			if (currentFocus == null)
				return;

			int currentFocusId = currentFocus.getId();
			TextInputLayout textInputLayout3 = emailLayout;
			if (textInputLayout3 == null)
				return;

			View emailEdit = textInputLayout3.getEditText();
			if (emailEdit == null)
				return;

			if (currentFocusId == emailEdit.getId())
				setEmailError(false);

		}
		@Override
		public final void afterTextChanged(Editable s) {
		}
	};

	static {
		// Shift each printable character back by 37 within the 94-character range
		char[] chars = new char[11];
		// The loop reads exactly 11 characters, the length of the literal. For code 34, 34-37
		// gives -3, Java's % keeps -3, adding 94 gives 91, and adding 33 gives 124. Codes outside
		// 33..127, such as a space, are copied unchanged.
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
		String tag = new String(chars);
		sessionKey = new Logger.ActivityHelper(tag);
	}

	/**
	 * true shows the error string resource on the email layout, and false turns error display off.
	 * If the layout is missing, the method does nothing.
	 */
	public final void setEmailError(boolean isError) {
		if (isError) {
			TextInputLayout emailLayout = this.emailLayout;
			if (emailLayout == null)
				return;

			emailLayout.setErrorEnabled(true);
			emailLayout.setError(emailLayout.getResources().getString(com.syradex.lite.vibe.app.R.string.sgb));
		} else {
			TextInputLayout emailLayout = this.emailLayout;
			if (emailLayout == null)
				return;

			emailLayout.setErrorEnabled(false);
		}
	}
	@Override
	public final void onBackPressed() {
		// The report, the log and the error message all happen only when a shared payment context
		// exists; otherwise the back press just closes the screen.
		var session = StateHolder.instance.paymentContext;
		if (session != null) {
			Context context = SdkBootstrap.application.getApplicationContext();
			TranOdr order = session.order;
			if (order != null && context != null) {
				String phone = order.getPhoneNumber();
				// A null or empty phone becomes a new empty string, so the event never carries
				// null for that key.
				if (TextUtils.isEmpty(phone))
					phone = new String(new char[0]);

				var analytics = Analytics.getInstance();
				// The arguments alternate key and value: a PayConstants key or a decoded string,
				// followed by an order field or the session listener.
				analytics.send(context,
						ReviewConfig.decodeString("o}gcgergip"), order.getUid(),
						PayConstants.KEY_MERCHANT_ID, order.getMid(),
						PayConstants.KEY_ORDER_ID, order.getmOdrId(),
						ReviewConfig.decodeString("ymh"), order.getUid(),
						ReviewConfig.decodeString("eqsyrx"), order.getTranAmt(),
						ReviewConfig.decodeString("yrmx"), order.getUnit(),
						ReviewConfig.decodeString("tlsri"), phone,
						ReviewConfig.decodeString("geppfegocyvp"), order.getCallbackUrl(),
						ReviewConfig.decodeString("te}cglerrip"), session.listener,
						ReviewConfig.decodeString("glerripcmh"), order.getChannelId(),
						PayConstants.KEY_ORDER_NAME, order.getOdrName(),
						PayConstants.KEY_EXTRA, PayConstants.EXTRA_VALUE);
			}

			// These run whenever a session exists, even if the order or the application context
			// was null and no event was sent.
			Logger.info(PayFlow.LOG_TAG,
					ReviewConfig.decodeString("gergip O]G mrtyx"));
			PayFlow.showError(
					ReviewConfig.decodeString("hs rsx jmrmwl O]G%"));
		}

		// The default back handling runs last, after reporting, and closes the activity.
		super.onBackPressed()
		;
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.syradex.lite.vibe.app.R.layout.poq);
		var heading = findViewById(com.syradex.lite.vibe.app.R.id.if0);
		TextView titleV = (TextView) heading;
		var backButton = findViewById(com.syradex.lite.vibe.app.R.id.fis);
		AppCompatImageButton backV = (AppCompatImageButton) backButton;
		titleV.setText(com.syradex.lite.vibe.app.R.string.m1c);
		// The toolbar back button gets its own click listener and does not call onBackPressed
		// directly here.
		backV.setOnClickListener(new SwitchClickListener(this, 1));
		nameLayout = (TextInputLayout) findViewById(com.syradex.lite.vibe.app.R.id.l13);
		emailLayout = (TextInputLayout) findViewById(com.syradex.lite.vibe.app.R.id.fy1);
		submitButton = (Button) findViewById(com.syradex.lite.vibe.app.R.id.ien);

		TextInputLayout textInputLayout;
		var watcher = textWatcher;
		// Listeners are added only when both the layout and its EditText exist; a missing view is
		// skipped silently.
		if ((textInputLayout = nameLayout) != null) {
			TextView textView;
			if ((textView = textInputLayout.getEditText()) != null) {
				textView.addTextChangedListener(watcher);
			}
		}
		if ((textInputLayout = emailLayout) != null) {
			TextView textView2;
			if ((textView2 = textInputLayout.getEditText()) != null) {
				textView2.addTextChangedListener(watcher);
			}
		}

		View emailEdit;
		if (emailLayout == null) {
			emailEdit = null;
		} else {
			emailEdit = emailLayout.getEditText();
		}

		if (emailEdit != null)
			emailEdit.setOnFocusChangeListener(focusListener);

		if (submitButton != null)
			submitButton.setOnClickListener(clickListener);

	}
	@Override
	public final void onDestroy() {
		// The shared payment context is cleared before the superclass teardown, so a back press
		// must come before destroy to see it.
		StateHolder.instance.paymentContext = null;
		super.onDestroy();
	}
}
