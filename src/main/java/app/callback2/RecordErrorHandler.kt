/*
 * Handles a recording failure. It logs the exception and shows a short toast. It then sends an
 * analytics event with the current recordDuration and the exception message. Finally it resets the
 * view to its idle look: avatar and hint shown, caption and action controls hidden, and the
 * recording flag cleared.
 */
package app.callback2

import app.game.ListAppender
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import logging.ErrorLogHelper
import app.room.query.LogWriter
import app.strings.ReviewConfig
import app.text.EventSender
import app.ui3.ViewUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView

class RecordErrorHandler(val view: AnchorRecordView) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        ErrorLogHelper.logError(
            "wxevxVigsvhmrk srIvvsv ",
            StringBuilder(),
            e,
            ReviewConfig.decodeString("ErglsvVigsvhZmi{")
        )
        ToastUtils.showShortRes(R.string.n3p)
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("erglsvcvigsvhcwxexyw"))
        // ListAppender.putParam returns the key under which the next line stores the current
        // recordDuration.
        val durationKey = ListAppender.putParam("4", tracker, ReviewConfig.decodeString("wxexyw"), "hyvexmsr")
        tracker.putParam(durationKey, view.recordDuration.toString())
        // toString on the nullable message turns a missing message into the text "null" instead of
        // failing.
        tracker.putParam(ReviewConfig.decodeString("viewsr"), e.message.toString())
        EventSender.send(tracker, false, 3)
        view.binding.avatar.setImageResource(R.mipmap.mp5)
        ViewUtils.show(view.binding.hint)
        ViewUtils.show(view.binding.avatar)
        // Decode the obfuscated literal character by character.
        val chars = CharArray(5)
        // Each code from 33 to 127 is shifted down by 37 and wrapped into 94 values starting at
        // 33, and other codes are copied unchanged. For example, code 33 gives -4, wraps to 90 and
        // ends as 123.
        for (i in 0 until 5) {
            var code = "44>44"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        LogWriter.setTextFromChars(chars, view.binding.caption)
        ViewUtils.hide(view.binding.caption)
        ViewUtils.hide(view.binding.actionButton)
        ViewUtils.hide(view.binding.actionHint)
        // Clearing the flag makes the next RecordToggleAction tap start a new recording rather
        // than try to stop one.
        view.recording = false
    }
}
