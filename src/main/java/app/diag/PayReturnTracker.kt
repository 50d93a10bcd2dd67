/*
 * When an incoming Intent carries one particular extra value, measures the time since this object
 * was first initialized, logs it, and reports it as an analytics event together with a source type
 * taken from another extra. The start time is fixed once, when the object is first touched, so
 * every later matching Intent is measured from that same moment.
 */
package app.diag

import analytics.AnalyticsTracker
import android.content.Intent
import app.account.TextJoiner
import logging.Logger
import app.game.FieldFormatter
import app.strings.ReviewConfig
import app.text.EventSender
import unnamed.LogHelper
import app.di.EventReporter

object PayReturnTracker {

    val DEFAULT_MODE = 0
    /**
     * Set during object initialization, which happens on first access rather than at process
     * start.
     */
    val startTimeMillis = System.currentTimeMillis()

    /**
     * 按 Intent 来源记录距启动的时长并上报埋点
     */
    fun handleReturnIntent(intent: Intent?) {
        intent?.let {
            // The decoded constant is on the left, so a missing extra simply fails to match.
            val isEpMode = ReviewConfig.decode("oiit1epmzi") == it.getStringExtra(ReviewConfig.decode("rsxmjmgexmsrcjvsq"))
            if (isEpMode) {
                val currentTimeMillis = System.currentTimeMillis()
                Logger.info(
                    ReviewConfig.decode("hu1OiitEpmzi"),
                    ReviewConfig.decode("mwJvsqOiitEpmziA") + isEpMode + "," + currentTimeMillis
                )
                val startTime = startTimeMillis
                val elapsedMillis = currentTimeMillis - startTime
                // Integer division truncates: 150000 ms gives 2 minutes.
                val elapsedMinutes = elapsedMillis / 60000
                val tag = ReviewConfig.decode("hu1OiitEpmzi")
                val builder = StringBuilder()
                FieldFormatter.appendField("srpmriXmqiA", builder, elapsedMillis, "0wigsrhwA")
                LogHelper.append(builder, elapsedMinutes, "0wxevxXwA")
                Logger.info(tag, builder.append(startTime).toString())
                // A decoded default replaces a missing source-type extra, so the parameter passed
                // on is never null.
                val fromDetailType = it.getStringExtra(ReviewConfig.decode("rsxmjmgexmsrcjvsqcym"))
                    ?: ReviewConfig.decode("sph")
                val actionValue = ReviewConfig.decode("gpmgo")
                val elapsedText = TextJoiner.join("", StringBuilder().append(elapsedMinutes))
                val eventTracker = AnalyticsTracker(ReviewConfig.decode("tivqerirxcrsxmjmgexmsr"))
                EventSender.putTwoMappings("izirxcegxmsr", eventTracker, actionValue, "srpmricxmqi", elapsedText)
                eventTracker.putParam(ReviewConfig.decode("wx}picym"), fromDetailType)
                EventReporter.report(eventTracker, false, 3)
            }
        }
    }

}
