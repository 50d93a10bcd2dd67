/*
 * Shows a count as formatted duration text in the card title. Negative values are skipped, so the
 * title keeps its last text.
 */
package app.dialog3

import app.binding2.BaseCardBinding
import time.formatDuration

class CountTextUpdater(
    private val binding: BaseCardBinding,
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val time = value.toInt()
        if (time >= 0) {
            binding.mTitleText.text = time.formatDuration()
        }
    }
}
