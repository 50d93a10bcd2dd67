package app.evnotor

import analytics.AnalyticsTracker
import androidx.compose.ui.platform.ComposeView
import app.audit.FollowCallController
import app.audit.EvnoTorState
import app.collections.CollectionHelpers
import app.strings.ReviewConfig
import text.ClassMessage as ErrorMessages
import app.live.audit.EvnoTorChecker
import app.di.EventReporter
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo
import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorScene

class OpenDeeplinkAction(
    private val view: ComposeView,
    private val timestamp: Long,
    private val fragment: AuditPopupFragment,
) : () -> Unit {
    override fun invoke() {
        // Character-shift decoding of the event value
        val chars = CharArray(5)
        // Codes 33..127 are shifted down by 37 within a 94-character cycle; other codes pass
        // through unchanged. Example: 40 gives ((40 - 37) mod 94) + 33 = 36.
        for (i in 0 until 5) {
            var code = "gpmgo"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin % keeps the dividend's sign, so codes 33..36 yield negatives that need 94
                // added.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val eventValue = String(chars)
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("vizmi{ctstyt"))
        tracker.putParam(ReviewConfig.decodeString("x}ti"), eventValue)
        EventReporter.report(tracker, false, 3)

        // Prefer a pending machine-audit entry, otherwise take the first one
        val pending = EvnoTorChecker.pendingAudits
        var info: AdminEvnoTorInfo? = null
        if (!pending.isEmpty()) {
            if (!pending.isEmpty()) {
                info = pending.firstOrNull {
                    it?.scene == AdminEvnoTorScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT
                } ?: CollectionHelpers.firstItem(pending)
            }
            if (info != null) {
                // The chosen entry is removed so a later click does not pick it again.
                pending.remove(info)
            }
        }

        val context = view.context
        // With no pending entry or no context nothing opens, but the popup is still dismissed
        // below. The opened info is a copy carrying this popup's creation time as showTime.
        if (info != null && context != null) {
            // A missing FollowCallController throws here; it is not silently skipped.
            val controller = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                ?: throw IllegalStateException(
                    ErrorMessages.build("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi").toString(),
                )
            (controller as FollowCallController).openWithParams(
                context,
                info.deeplink,
                EvnoTorState(false, false, false, 0, null, null, info.copy(showTime = timestamp), 127),
            )
        }
        fragment.dismiss()
    }
}
