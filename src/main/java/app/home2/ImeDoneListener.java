/*
 * Starts a search on the owning SearchActivity when the keyboard's search action fires.
 */
package app.home2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.live.room.ui.SearchActivity;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public ImeDoneListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        int zero = SearchActivity.ZERO;
        // 3 is EditorInfo.IME_ACTION_SEARCH.
        if (actionId == 3) {
            searchActivity.search();
        }
        // Returns false for every action, so the event is not reported as handled and the editor's
        // default action handling still runs.
        return false;
    }
}
