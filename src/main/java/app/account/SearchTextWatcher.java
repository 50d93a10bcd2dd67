/*
 * Calls the nickname activity's updateSubmitState after each text change, so that state is
 * recomputed on every edit; the other two callbacks do nothing.
 */
package app.account;

import android.text.Editable;
import android.text.TextWatcher;

import app.account.view.NicknameActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final NicknameActivity activity;

    public SearchTextWatcher(NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
