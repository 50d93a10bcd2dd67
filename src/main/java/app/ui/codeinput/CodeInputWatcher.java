/*
 * Reacts to each edit of the verification code field: at exactly four characters it styles the
 * resend view as active and hands the trimmed code to the presenter, and at any other length it
 * dims it. The styling differs by flavor group, and the title is set to empty text after every
 * edit.
 */
package app.ui.codeinput;

import android.text.Editable;

import com.syradex.lite.vibe.app.R;

import flavor.Flavors;
import app.mvp.ActivityResultView;
import app.verify.VerifyCodeActivity;
import app.ui.text.SimpleTextWatcher;

public final class CodeInputWatcher extends SimpleTextWatcher {

    public final VerifyCodeActivity view;

    public CodeInputWatcher(VerifyCodeActivity view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        VerifyCodeActivity view = this.view;
        // Length is measured before trimming, so " 123" counts as four while the presenter
        // receives "123".
        if (view.codeInput.getTextStr().length() == 4) {
            if (Flavors.isAnyOf(17, 16, 4, 31, 40, 54, 43)) {
                view.resendView.setTextColor(view.getResources().getColor(R.color.cwc, null));
                view.resendView.setBackgroundResource(R.drawable.d1h);
            } else {
                // Outside the first flavor group, the second and third groups raise the countdown
                // view's opacity too, while the rest swap the background and raise only the resend
                // view.
                if (!Flavors.isAnyOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56) && !Flavors.isAnyOf(20, 59, 58)) {
                    view.resendView.setBackgroundResource(R.drawable.d0e);
                    view.resendView.setAlpha(1.0f);
                } else {
                    view.countdownView.setAlpha(1.0f);
                    view.resendView.setAlpha(1.0f);
                }
            }
            ActivityResultView activityResultView = view.presenter;
            // With no presenter the code is styled as complete but not submitted.
            if (activityResultView != null) {
                activityResultView.onSelected(view.codeInput.getTextStr().trim());
            }
        } else {
            if (Flavors.isAnyOf(17, 16, 4, 31, 40, 54, 43)) {
                view.resendView.setBackgroundResource(R.drawable.d1c);
                view.resendView.setTextColor(view.getResources().getColor(R.color.cqo, null));
            } else {
                if (!Flavors.isAnyOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56) && !Flavors.isAnyOf(20, 59, 58)) {
                    // Mirrors the branches above at 0.5 opacity; five typed characters, for
                    // example, dim the view and skip the presenter.
                    view.resendView.setAlpha(0.5f);
                } else {
                    view.countdownView.setAlpha(0.5f);
                    view.resendView.setAlpha(0.5f);
                }
            }
        }
        char[] cArr = new char[0];
        // Runs for every length, so each change leaves the title as empty text.
        view.showTitle(new String(cArr));
    }
}
