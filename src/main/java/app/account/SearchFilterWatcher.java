/*
 * Filters the language selection list as the user types. After each edit it rereads the activity's
 * search field, trims the text, and replaces the adapter's data with either the full extraTags
 * list or the items that match the query. The before-change and on-change callbacks do nothing.
 */
package app.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.account.view.LanguageSelectActivity;

import app.feed.SelectableTagAdapter;

import app.text.StringsExt;

import java.util.ArrayList;

public final class SearchFilterWatcher implements TextWatcher {
    public final LanguageSelectActivity owner;

    public SearchFilterWatcher(LanguageSelectActivity languageSelectActivity) {
        this.owner = languageSelectActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The editable passed in is ignored; the text is read from activity.searchInput instead.
        LanguageSelectActivity activity = this.owner;
        EditText searchInput = activity.searchInput;
        // A null at any step of this chain leaves the current list untouched.
        if (searchInput != null) {
            Editable text = searchInput.getText();
            if (text != null) {
                CharSequence trimmed = StringsExt.trim(text);
                if (trimmed != null) {
                    String query = trimmed.toString();
                    if (query != null) {
                        SelectableTagAdapter adapter = activity.adapter;
                        boolean empty = TextUtils.isEmpty(query);
                        ArrayList<String> allItems = adapter.extraTags;
                        // An empty trimmed query restores the full extraTags list.
                        if (empty) {
                            adapter.setNewData((java.util.List) allItems);
                        } else {
                            // Matches go into a new list, so extraTags stays whole for later
                            // queries; matches keep their order in extraTags, duplicates stay, and
                            // every edit scans the whole list.
                            ArrayList<String> matches = new ArrayList<>();
                            for (String item : allItems) {
                                if (StringsExt.contains(item, query, false)) {
                                    matches.add(item);
                                }
                            }
                            adapter.setNewData((java.util.List) matches);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
