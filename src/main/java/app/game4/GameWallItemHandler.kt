/*
 * Opens the game room for a GameInfo tapped on GameWallFragment, after first asking its view model
 * for details.
 */
package app.game4

import app.experience.GameRoomActivity
import com.syradex.lite.vibe.app.internal.fragment.game.GameWallFragment
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class GameWallItemHandler(val owner: GameWallFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val info = p1 as GameInfo
        // A null gameId, gameUrl or gameName is replaced by an empty string, so fetchDetail and
        // the launch still run without an id.
        owner.viewModel.fetchDetail(info.gameId ?: "")
        val activity = owner.requireActivity()
        val type = info.type
        // rotate each printable ASCII character within the 33..126 range
        val chars = CharArray(7)
        for (i in 0 until 7) {
            // The input matches the string GameItemClickHandler passes to secureGrid for its
            // source, but here it is rotated locally.
            var code = "q}ckeqi"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var rem = code % 94
                if (rem < 0) {
                    rem += 94
                }
                code = rem + 33
            }
            chars[i] = code.toChar()
        }
        // Unlike the GameInfo2 handlers, type is passed as it stands rather than through a value
        // property.
        GameRoomActivity.Launcher.start(activity, info.gameUrl ?: "", type, info.gameName ?: "", info.gameId ?: "", String(chars))
    }
}
