/*
 * Opens a chat with a target user from a scene-summon notification and records analytics for two
 * specific scenes. The handler needs the notification-type extra to be present and a non-empty
 * target uid. The scene extra then picks an analytics event for "scene_summon_bell_online" or
 * "scene_summon_bell_gift", and any other scene sends none. In each matched case
 * AppHelper.launchForContext opens the target in notification chat mode, and the KeyFlag reports
 * whether that happened.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import logging.Logger
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.di.FlagHelpers
import app.diag.MatchType
import mode.ChatMode
import app.fields.AppHelper
import app.guide.SummonManager
import app.strings.ReviewConfig
import analytics.AnalyticsTracker as TrackEvent

internal class SceneSummonHandler : IntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        var handled = false

        // Only the presence of the type extra is checked, not its value, so any notification type
        // reaches the uid check.
        if (intent.hasExtra(ReviewConfig.decodeString("i|xvecrsxmjmgexmsrcx}ti"))) {
            val targetUid = intent.getStringExtra(ReviewConfig.decodeString("i|xvecxevkixcymh"))

            if (targetUid != null && targetUid.isNotEmpty()) {
                // Without a scene extra a fixed decoded string is used; a present extra whose
                // value is null matches neither scene below.
                val translationEndPageId = if (intent.hasExtra(ReviewConfig.decodeString("i|xvecwgiri"))) {
                    intent.getStringExtra(ReviewConfig.decodeString("i|xvecwgiri"))
                } else {
                    ReviewConfig.decodeString("")
                }

                when (translationEndPageId) {
                    "scene_summon_bell_online" -> {
                        val eventValue = ReviewConfig.decodeString("gpmgo")
                        val paramValue = ReviewConfig.decodeString("syxcett")
                        val event = TrackEvent(ReviewConfig.decodeString("erglsvcgsqicfegocrsxmjmgexmsrw"))
                        // addParams attaches two key/value pairs to the event, each key followed
                        // by its value; the target uid is then put separately before reporting.
                        FlagHelpers.addParams("izirxcegxmsr", event, eventValue, "hmwtpe}cpsgexmsr", paramValue)
                        event.put(ReviewConfig.decodeString("xevkixcmh"), targetUid)
                        AnalyticsTracker.report(event, false, 3)
                    }

                    "scene_summon_bell_gift" -> {
                        // The gift scene records an event only when a further extra is present.
                        // Its value, or a fixed fallback when null, is stored in
                        // SummonManager.selfAccount before the event is reported.
                        if (intent.hasExtra(ReviewConfig.decodeString("i|xvecmgsrcyvp"))) {
                            val account = intent.getStringExtra(ReviewConfig.decodeString("i|xvecmgsrcyvp"))
                            SummonManager.selfAccount = account ?: ReviewConfig.decodeString("")
                            val eventValue = ReviewConfig.decodeString("gpmgo")
                            val event = TrackEvent(ReviewConfig.decodeString("ywivcgeppcfegocrsxmjmgexmsrw"))
                            FlagHelpers.addParams("izirxcegxmsr", event, eventValue, "xevkixcmh", targetUid)
                            AnalyticsTracker.report(event, false, 3)
                        }
                    }
                }

                // This launch runs whichever scene matched, with 16 as the last argument, and it
                // is what makes the result true.
                AppHelper.launchForContext(activity, targetUid, ChatMode.Notification, MatchType.Notification, null, 16)
                handled = true
            }
        }

        Logger.debug(ReviewConfig.decodeString("JeppfegoRsxmjmgexmsrMrxirx"), "${ReviewConfig.decodeString("mrxivgitx ")}$handled")

        return KeyFlag(ReviewConfig.decodeString("jeppfego"), handled)
    }

}
