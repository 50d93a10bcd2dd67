/*
 * Runs when a recorded file and its transfer request are ready. It logs both, then stores them on
 * the view's audio template config with upload state NONE. It then passes that config to the
 * record state's onFinished, finishes recording on the view and sends an analytics event with the
 * recorded duration.
 */
package app.callback2

import logging.Logger as DialogFactory
import app.game.ListAppender
import app.strings.ReviewConfig
import analytics.AnalyticsTracker
import app.text.EventSender
import transfer.request.TransferRequest
import transfer.request.UploadState
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView
import java.io.File

class RecordFileReadyCallback(val view: AnchorRecordView) : Function2<File, TransferRequest, Unit> {
    override fun invoke(recordFile: File, request: TransferRequest) {
        DialogFactory.d(ReviewConfig.decodeString("ErglsvVigsvhZmi{"), ReviewConfig.decodeString("wxevxVigsvhmrk srWyggiww eyhmsA") + request + ReviewConfig.decodeString(" jmpiA") + recordFile)
        // Without a config the callback stops after the log, so no listener is notified and no
        // event is sent.
        if (view.audioTemplateConfig == null) {
            return
        }

        view.audioTemplateConfig?.file = recordFile
        view.audioTemplateConfig?.request = request
        view.audioTemplateConfig?.state = UploadState.NONE
        view.recordState?.onFinished(view.audioTemplateConfig)
        AnchorRecordView.onRecordFinished(view)
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("erglsvcvigsvhcwxexyw"))
        // This is the same event name RecordErrorHandler uses, but "5" is passed to
        // ListAppender.putParam instead of "4".
        tracker.putParam(ListAppender.putParam("5", tracker, ReviewConfig.decodeString("wxexyw"), "hyvexmsr"), view.recordDuration.toString())
        EventSender.send(tracker, false, 3)
    }
}
