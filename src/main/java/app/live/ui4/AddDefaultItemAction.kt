/*
 * Callback for a game-entrance config that adds a default toolbox entry when the config has a
 * non-empty game list; a null config or an empty list does nothing. It builds an item of type 2
 * with a title and icon and prepends it to its own list. It prepends it to the fragment's list
 * only if that list lacks it, then refreshes the adapter and reports an analytics event tagged
 * with the current room mode.
 */
package app.live.ui4

import analytics.AnalyticsTracker

import com.syradex.lite.vibe.app.R

import java.util.ArrayList

import app.di.EventReporter
import strings.StringTable
import app.live.model2.GameEntranceConfig
import app.live.model2.ActionItem as ToolboxItem
import eventparams.TrackerParams as TrackParams
import app.activity.AppResources

internal class AddDefaultItemAction(
    private val items: ArrayList<ToolboxItem>,
    private val holder: LiveToolboxFragment
) : (GameEntranceConfig?) -> Unit {
    override fun invoke(data: GameEntranceConfig?) {
        val games = data?.gameList as Collection<*>?
        if (!games.isNullOrEmpty()) {
            val title = AppResources.getStringById(R.string.si8)
            val model = ToolboxItem(title, 2)
            model.setResId(R.mipmap.mdc)
            // This prepend runs on every call with games, while the fragment's list gets the item
            // only when contains finds no equal entry.
            items.add(0, model)
            if (!holder.items.contains(model)) {
                holder.items.add(0, model)
                // The adapter is given this class's own list, not the fragment's.
                holder.adapter?.setNewData(items)
                holder.adapter?.notifyDataSetChanged()
            }

            // shift each printable character back by 37 within the 94-character printable range
            val chars = CharArray(4)
            for (i in 0 until 4) {
                var code = "wls{"[i].code
                // Codes outside 33..127 pass through unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    // Worked example: code 70 gives 70 - 37 = 33, then 33 % 94 = 33, then 33 + 33
                    // = 66.
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            val tag = String(chars)
            // Text of the current mode value; this is the string "null" when no value is set.
            val flag = holder.roomViewModel.modeLiveData.value.toString()
            val event = AnalyticsTracker(StringTable.decodeString("keqicpmwxcfsxxsr"))
            TrackParams.putTwoMappings("izirxcegxmsr", event, tag, "vssqcx}ti", flag)
            EventReporter.report(event, false, 3)
        }
    }
}
