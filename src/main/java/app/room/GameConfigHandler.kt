/*
 * Takes the room's game config and sets up the game page from it. It builds a controller and
 * stores it on the host, attaches a JavaScript bridge to the host WebView, and then loads the host
 * URL. A null config closes the room.
 */
package app.room

import app.experience.GameRoomActivity
import app.bootstrap2.GameMode as GameVendor
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.syradex.lite.vibe.app.web.RoomGameJsImp

class GameConfigHandler(
    private val host: GameRoomActivity,
) : Function1<LiveGameConfig?, Unit> {

    override fun invoke(config: LiveGameConfig?) {
        if (config != null) {
            // The controller is stored on the host before the page loads, so CloseHandler and
            // PageLoadClient can reach it through host.gameController.
            val controller = host.createController(GameVendor.BaiShun, config.appId).also { host.gameController = it }
            val bridgeName = shiftDecode("RexmziFvmhki")

            host.webView?.run {
                val gameJs = RoomGameJsImp(host, this, controller, null, config, 2)
                // The interface is added before loadUrl so that scripts on the page about to load
                // can see it.
                host.webView?.addJavascriptInterface(gameJs, bridgeName)
            }

            host.webView?.loadUrl(host.url)
        } else {
            host.finish()
        }
    }
}

// Rotates printable ASCII characters back by four positions.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so negatives are wrapped by hand. For
            // example, '!' (33) gives -4, then 90, then 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
