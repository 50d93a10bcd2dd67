package app.logexport

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

/**
 * Long-click handler of the about list: copies the text of the row at the clicked position
 * (the same list the adapter shows) to the clipboard, under the row's name.
 */
class ItemClickHandler(private val activity: Activity, private val items: List<*>) : (View, Int) -> Boolean {
    override fun invoke(view: View, position: Int): Boolean {
        val row = items.getOrNull(position) as? ContextHolder ?: return false
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(row.name, row.text))
        return true
    }
}
