/*
 * TextWatcher base whose before-change and during-change callbacks do nothing, so subclasses
 * implement only afterTextChanged.
 */
package app.ui.text;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
