/*
 * Reports one analytics event that carries a fixed button name, the live user's id and the current
 * user's id through EventReporter.
 */
package app.live.ui4

import analytics.AnalyticsTracker as AnalyticsEvent
import app.di.EventReporter
import app.strings.StringTable
import app.text.EventSender
import app.user.UserRepository

class ReportLiveInfoAction(private val host: LiveEndController) : () -> Unit {
    override fun invoke() {
        // Shift each printable character back to recover the value
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var ch = "gpmgo"[i].code
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var wrapped = ch % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                ch = wrapped + 33
            }
            chars[i] = ch.toChar()
        }
        val buttonName = String(chars)
        val liveUserId =
            host.viewModel.userIdLiveData.value ?: UserRepository.getUid()
        val myUserId = UserRepository.getUid()

        val event = AnalyticsEvent(StringTable.decode("pmzicgpswicvssqcgergip"))
        // The action and anchor pairs are added through EventSender, and the current user's id is
        // added separately through putParam.
        EventSender.putTwoMappings("izirxcegxmsr", event, buttonName, "erglsvcymh", liveUserId)
        event.putParam(StringTable.decode("ywivcymh"), myUserId)
        // Reported with the same false and 3 arguments as the other end-of-live actions.
        EventReporter.instance.report(event, false, 3)
    }
}
