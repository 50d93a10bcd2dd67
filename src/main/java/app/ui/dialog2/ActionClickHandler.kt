/*
 * Click listener that logs an analytics event with a decoded parameter value. It then opens the
 * promotion's ruleUrl through a FollowCallController resolved from RalraTia.
 */
package app.ui.dialog2

import analytics.AnalyticsTracker
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syradex.lib.ralratia.RalraTia
import app.audit.FollowCallController
import format.FormatUtil
import app.game.notify.Promotion
import app.di.EventReporter
import strings.StringDecoder

// 文件: ActionClickHandler.kt
class ActionClickHandler(
    activity: FragmentActivity,
    val actionSource: Promotion
) : (View) -> Unit {

    /**
     * The activity is kept as a Context for the whole life of this handler and is later passed to
     * openPage.
     */
    val context: Context = activity

    override fun invoke(view: View) {
        // Decode the shifted character string
        val chars = CharArray(5)
        // Uses the same shift decoding as TypographyLocals; the input matches
        // ConfirmClickHandler's, so both log the same value.
        for (i in 0 until 5) {
            var code = "gpmgo"[i].code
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
        val paramValue = String(chars)

        val tracker = AnalyticsTracker(StringDecoder.decode("hmsqsrhctstytcvypi"))
        tracker.putParam(StringDecoder.decode("izirxcegxmsr"), paramValue)
        // The event is reported before the controller is looked up, so it is sent even when that
        // lookup fails below.
        EventReporter.report(tracker, false, 3)

        // When no instance is registered, error throws IllegalStateException with a message built
        // by FormatUtil, and no page is opened.
        val pageOpener = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: error(FormatUtil.buildMessage("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi"))
        pageOpener.openPage(context, actionSource.ruleUrl)
    }
}
