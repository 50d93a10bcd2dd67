/*
 * Takes a count in seconds and writes a decoded prefix plus AppUtils.formatElapsedTime of it into
 * the fragment's countText view.
 */
package app.live.room3

import app.fragment.AppUtils
import app.strings.StringTable

class CountTextUpdater(private val fragment: HourRankFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val elapsedSeconds = value
        fragment.binding.countText.text = StringBuilder().append(StringTable.decodeString("Gsyrxhs{r> ")).append(AppUtils.formatElapsedTime(elapsedSeconds)).toString()
    }

}
