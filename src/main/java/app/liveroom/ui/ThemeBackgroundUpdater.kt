/*
 * Sets the theme background for a room mode and chat game. The view is visible only for mode
 * category 2. It loads the game's theme image when that category has a non-video mode and a game;
 * otherwise it loads with only the default image as placeholder.
 */
package app.liveroom.ui

import android.util.Size
import android.view.View
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import app.image3.ImageLoader

class ThemeBackgroundUpdater(
    private val fragment: LiveRoomFragment,
    private val modeState: RoomModeOption,
    private val gameInfo: GameInfo?
) {
    fun run() {
        val host = fragment
        host.binding.themeBackground.visibility = if (modeState.category == 2) View.VISIBLE else View.GONE
        if (modeState.category == 2 && modeState.modeValue != RoomModeType.MODE_VIDEO.value && gameInfo != null) {
            val ctx = host.hostContext
            val view = host.binding.themeBackground
            // A null themeBgUrl is passed as an empty string, with the default image as errorRes.
            // The size is the view's current width and height, which are 0 until the view is laid
            // out.
            ImageLoader.loadSized(
                ctx, view, url = gameInfo.themeBgUrl ?: "",
                size = Size(host.binding.themeBackground.width, host.binding.themeBackground.height),
                errorRes = R.mipmap.live_theme_default_bg
            )
        } else {
            val ctx = host.hostContext
            ImageLoader.loadSized(
                ctx, host.binding.themeBackground, placeholderRes = R.mipmap.live_theme_default_bg,
                size = Size(host.binding.themeBackground.width, host.binding.themeBackground.height)
            )
        }
    }
}
