/*
 * Observes a string LiveData on AboutActivity. It shows the logTag view only for non-empty text
 * and writes the text into infoText.
 */
package app.account;

import android.text.TextUtils;

import app.account.view.AboutActivity;
import app.fragment.AppUtils;

public final class TextLiveDataObserver implements androidx.lifecycle.uZ {
    public final AboutActivity activity;

    public TextLiveDataObserver(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void al(Object obj) {
        String text = (String) obj;
        int i = AboutActivity.DEFAULT_INDEX;
        // TextUtils.isEmpty counts null as empty, so a null value hides the view and leaves
        // infoText blank.
        AppUtils.setVisible(this.activity.getBinding().logTag, !TextUtils.isEmpty(text));
        this.activity.getBinding().infoText.setText(text);
    }
}
