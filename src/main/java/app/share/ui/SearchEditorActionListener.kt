/*
 * Handles the keyboard's search action: it hides the keyboard, trims the input and starts a
 * view-model search when the text is not blank.
 */
package app.share.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui2.ChatUiUtils

class SearchEditorActionListener(val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?, actionId: Int, event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ChatUiUtils.hideKeyboard(activity)
            val searchContent = activity.binding.input.text.trim().toString()
            if (!searchContent.isBlank()) {
                activity.viewModel.search(searchContent)
            }
            // Returns true to consume the search action even when the input was blank; every other
            // action returns false.
            return true
        }
        return false
    }
}
