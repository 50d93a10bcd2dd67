/*
 * Success handler for the request. It dismisses the fragment's dialog, sets the room's
 * followStatus to 0, refreshes the buttons, posts TaggedValue(4169, 0) and shows a toast. Last, it
 * sends an analytics event that carries TAG and the current mode type.
 */
package app.room.ui

import analytics.AnalyticsTracker
import app.activity.ToastUtils
import app.di.FlagHelpers
import app.live.features.TaggedValue
import app.strings.ReviewConfig
import app.text.EventSender
import com.syradex.lite.vibe.app.R
import eventbus.EventBus

class ResetSettingAction(private val host: RoomTabFragment) : (Any?) -> Unit {
    override fun invoke(_p: Any?) {
        val TAG = decodeShifted("yrjspps{")
        host.dialogInstance?.dismiss()
        // When roomInfo is null only this assignment is skipped; the remaining steps still run.
        host.roomInfo?.followStatus = 0
        // Runs after followStatus is zeroed so the buttons are redrawn from the new value.
        host.refreshButtons()
        EventBus.postEvent(TaggedValue(4169, 0))
        ToastUtils.shortShowRes(R.string.shq)
        val modeType = host.modeTypeProvider.value.toString()
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("qiqfivcuymx"))
        // Adds two pairs to the tracker: one literal key with TAG and another literal key with
        // modeType.
        FlagHelpers.putParams("x}ti", tracker, TAG, "qshicx}ti", modeType)
        EventSender.send(tracker, false, 3)
    }

    // Rotates printable ASCII characters (33..127) within a 94-character range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
