/*
 * Launches GameRoomActivity for a tapped GameInfo2 with its url, type value, name and id. Unlike
 * GameItemClickHandler, a null argument throws on the cast, and there is no detail fetch or event
 * report.
 */
package app.game4

import app.experience.GameRoomActivity
import game.proto.GameInfo2

class GameNavigateHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val game = p1 as GameInfo2
        val activity = owner.requireActivity()
        // rotate each printable ASCII character within the 33..126 range
        val chars = CharArray(18)
        for (i in 0 until 18) {
            // The source argument comes from this fixed 18-character string through the local
            // rotation, not through ReviewConfig.secureGrid.
            var code = "fpyichmeqsrhckymhi"[i].code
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
        GameRoomActivity.Launcher.start(activity, game.url, game.type.value, game.name, game.id, String(chars))
    }
}
