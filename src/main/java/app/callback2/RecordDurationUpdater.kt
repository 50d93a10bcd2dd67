/*
 * Stores each elapsed-seconds update on the view as an Int, logs it, and shows it formatted in the
 * caption.
 */
package app.callback2

import logging.Logger as DialogFactory
import app.activity.Flows
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView

class RecordDurationUpdater(val view: AnchorRecordView) : Function1<Long, Unit> {
    override fun invoke(seconds: Long) {
        view.recordDuration = seconds.toInt()
        DialogFactory.d(ReviewConfig.decodeString("ErglsvVigsvhZmi{"), ReviewConfig.decodeString("wxevxVigsvhmrk srHyvexmsrYthexi hyvexmsrA") + seconds)
        // formatDuration is given milliseconds, so 5 seconds is passed as 5000.
        val display = Flows.formatDuration(seconds * 1000L)
        view.binding.caption.text = display
    }
}
