/*
 * Callback that closes the dialog, sets followStatus to 1 on the room info (skipped if that is
 * null), refreshes the buttons, posts a TaggedValue on the event bus and shows a toast. It then
 * reports an analytics event holding a locally derived mode string and the mode type.
 */
package app.room.ui

import analytics.AnalyticsTracker as AnalyticsEvent
import app.activity.ToastUtils
import app.live.features.TaggedValue
import app.di.EventReporter
import app.strings.ReviewConfig
import eventparams.TrackerParams as EventParams
import com.syradex.lite.vibe.app.R
import eventbus.EventBus

class ShowResultDialogAction(private val viewModel: RoomTabFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        viewModel.dialog?.dismiss()
        viewModel.roomInfo?.followStatus = 1
        viewModel.refreshButtons()

        EventBus.postEvent(
            TaggedValue(4169, 1)
        )

        ToastUtils.showShortRes(R.string.shq)
        // Decode the obfuscated value
        val chars = CharArray(9)
        for (i in 0 until 9) {
            var charAt = "srp}ci|mx"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            chars[i] = charAt.toChar()
        }
        val mode = String(chars)
        // modeTypeProvider must hold a Number, and its integer value is sent as a string, so 2.7
        // becomes "2".
        val type = (viewModel.modeTypeProvider.value as Number).toInt().toString()
        val event = AnalyticsEvent(ReviewConfig.decodeString("qiqfivcuymx"))
        EventParams.putPairs("x}ti", event, mode, "qshicx}ti", type)
        EventReporter.report(event, false, 3)
    }
}
