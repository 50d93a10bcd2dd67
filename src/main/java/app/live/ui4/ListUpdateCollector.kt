package app.live.ui4

import app.activity.AppResources
import logging.Logger
import app.live.model2.ActionItem
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the red-dot flag of the item named by R.string.nc9 and refreshes that
 * row only when the flag actually changed.
 */
class ListUpdateCollector(private val fragment: LiveToolboxFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(expired: Boolean) {
        Logger.debug("kg", decode("ythexiQiwwekiVihHsx ") + expired)
        val tag = AppResources.getStringById(R.string.nc9)

        // Returns quietly when the adapter, its items or the matching row are missing.
        val adapter = fragment.adapter ?: return
        val items = adapter.items ?: return
        // The match is on the display name, so only the first item with that name is updated.
        val index = items.indexOfFirst { (it as ActionItem).getName() == tag }
        if (index == -1) return
        val action = items[index] as? ActionItem ?: return
        val before = action.getShowRedDot()
        action.setShowRedDot(expired)
        // Compares with the stored value after setting it, so an unchanged flag triggers no
        // rebind.
        if (before != action.getShowRedDot()) {
            adapter.notifyItemChanged(index)
        }
    }
}

// Reverses the character rotation applied to embedded strings.
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
