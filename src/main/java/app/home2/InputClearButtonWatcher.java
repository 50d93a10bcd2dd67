/*
 * Shows the search screen's delete icon while the input holds text and hides it once the text is
 * empty, checking after every edit.
 */
package app.home2;

import android.text.Editable;
import android.text.TextWatcher;

import app.live.room.ui.SearchActivity;

import textutil.StringUtils;

public final class InputClearButtonWatcher implements TextWatcher {
    public final SearchActivity activity;

    public InputClearButtonWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable leaves the icon as it is.
        if (editable != null) {
            int length = StringUtils.trim(editable).toString().length();
            SearchActivity searchActivity = this.activity;
            // Length is measured after StringUtils.trim, so input that trim reduces to nothing
            // also counts as empty.
            if (length == 0) {
                int zero = SearchActivity.ZERO;
                // 4 is View.INVISIBLE, which hides the icon but keeps its layout space; the 0
                // below is View.VISIBLE.
                searchActivity.getBinding().deleteIcon.setVisibility(4);
            } else {
                int zero = SearchActivity.ZERO;
                searchActivity.getBinding().deleteIcon.setVisibility(0);
            }
        }
    }

    /**
     * Only afterTextChanged acts; this and the next callback are required by TextWatcher and do
     * nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
