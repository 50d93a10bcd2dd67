/*
 * Implements only the after-change callback of TextWatcher, passing it to
 * BaseInputActivity.updateCounter. The before-change and during-change callbacks are empty, so the
 * counter is updated once per edit, after the text has changed.
 */
package app.input2;

import android.text.Editable;
import android.text.TextWatcher;

// Updates the counter after every text change.
public final class TextChangeWatcher implements TextWatcher {
    public final BaseInputActivity callback;

    public TextChangeWatcher(BaseInputActivity callback) {
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.updateCounter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
