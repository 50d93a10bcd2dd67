/*
 * A click action for a game lobby category. It records an analytics event carrying the category's
 * group name, then opens the category detail screen using the host adapter's context.
 */
package app.feed

import com.syradex.lite.vibe.app.internal.activity.GameCategoryDetailActivity
import analytics.AnalyticsTracker
import app.strings.ReviewConfig
import analytics.AnalyticsTracker as TrackEvent
import game.proto.GameLobby

class OpenCategoryAction(private val category: GameLobby, private val host: NestedHorizontalAdapter) : () -> Unit {
    override fun invoke() {
        var data: GameLobby = category
        // Calling toString on a null group_name yields the text "null" for the event. The
        // launcher, by contrast, gets empty strings for missing ids and names.
        var categoryName: String = `data`.group?.group_name.toString()
        val event = TrackEvent(ReviewConfig.decodeString("keqicpsff}cw{mticvmklx"))
        event.put(ReviewConfig.decodeString("kvsytcreqi"), categoryName)
        AnalyticsTracker.track(event, false, 3)
        GameCategoryDetailActivity.Launcher.start(host.context, data.group?.group_id ?: "", data.group?.group_name ?: "")
    }
}
