/*
 * Click handler that toggles recording. When idle it starts recording. When recording, it stops
 * only once recordDuration has reached the view's minimum; otherwise it logs both values and
 * leaves recording running.
 */
package app.callback2

import android.view.View
import logging.Logger as DialogFactory
import app.activity.StopRecordingTask
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView

class RecordToggleAction(val view: AnchorRecordView) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when {
            view.recording -> {
                // With a minimum of 3 and a duration of 2 the tap is only logged; at a duration of
                // 3 recording stops.
                if (view.recordDuration < AnchorRecordView.minDurationOf(view)) {
                    DialogFactory.d(
                        ReviewConfig.decodeString("ErglsvVigsvhZmi{"),
                        ReviewConfig.decodeString("Xli xmqi mw xss wlsvx vigsvhHyvexmsrA") + view.recordDuration + ReviewConfig.decodeString(" ytpsehVigsvhQmrHyvexmsrA") + AnchorRecordView.minDurationOf(
                            view
                        )
                    )
                    return
                }
                val recorder = view.uploader
                if (recorder != null) {
                    // The stop task runs on the uploader's executor, and onRecordFinished is
                    // called right after without waiting for it. Without an uploader only
                    // onRecordFinished runs.
                    val task = StopRecordingTask(recorder, false)
                    recorder.executor.execute(task)
                }
                AnchorRecordView.onRecordFinished(view)
            }
            else -> AnchorRecordView.startRecording(view)
        }
    }
}
