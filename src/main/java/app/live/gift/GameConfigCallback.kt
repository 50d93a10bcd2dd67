package app.live.gift

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import cover.GameStartEvent
import eventbus.EventBus

/**
 * Posts a GameStartEvent when a config arrives. A null config posts nothing.
 */
class GameConfigCallback(
    private val bannerHolder: LiveRoomBannerHolder,
    private val gameInfo: GameInfo
) : (LiveGameConfig?) -> Unit {
    override fun invoke(config: LiveGameConfig?) {
        config?.let {
            EventBus.post(
                GameStartEvent(
                    gameInfo,
                    config,
                    decodeShifted("ferriv")
                )
            )
        }
    }

    // Reverses the rotation over the printable ASCII range used for stored strings
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code in 33..127) {
                // Codes from 37 up move down by 4, so 127 becomes 123. Codes 33 to 36 wrap to the
                // top of the range.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
