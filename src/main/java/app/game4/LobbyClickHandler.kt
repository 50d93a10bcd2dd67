/*
 * When GameTabsFragment is attached to an activity, opens WebPayActivity on its gameTabsPage and
 * reports an analytics event through FlagHelpers. When activity is null, nothing happens.
 */
package app.game4

import android.view.View
import analytics.AnalyticsTracker
import app.room.util.AppUtils
import app.di.FlagHelpers
import eventparams.TrackerParams as EventParamUtils
import app.experience.WebPayActivity
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.fragment.game.GameTabsFragment

class LobbyClickHandler(val owner: GameTabsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        // Uses activity rather than requireActivity, so a detached fragment is skipped instead of
        // throwing.
        val tag = owner.activity
        if (tag != null) {
            WebPayActivity.Launcher.start(tag, WebPayActivity.gameTabsPage, false)
            val pre = ReviewConfig.secureGrid("gpmgo")
            val variant = AppUtils.selectVariantName()
            val value = ReviewConfig.secureGrid("keqicpmwx")
            val event = AnalyticsTracker(ReviewConfig.secureGrid("tpexjsvqcveromrkcirxvergi"))
            // Receives the event with pre and the variant name, each next to a literal key.
            EventParamUtils.putTwoMappings("izirxcegxmsr", event, pre, "vspi", variant)
            event.putParam(ReviewConfig.secureGrid("jvsq"), value)
            // The arguments false and 3 match those used by NavigateHandler and RoomEntryHandler.
            FlagHelpers.report(event, false, 3)
        }
    }
}
