/*
 * Points a player at a URL and attaches the current listener and view to it. The PlayerManager
 * lives in the companion object, so every PlayerController instance shares one player.
 */
package app.flags2

import android.text.TextUtils
import app.media4.PlayerListener
import app.media4.PlayerManager
import app.player.FloatPlayerListener
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerController {
    var source : PlayerListener? = null
    var playerView: StyledPlayerView?=null

    companion object {
        private val playerHolder = PlayerManager()
    }

    @Synchronized
    fun setSource(url: String?, listener: FloatPlayerListener?) {
        this.source = listener
        // If the same non-empty URL is already actively playing, it only reattaches the listener
        // and view and skips preparing again. A null url reaches neither branch and does nothing.
        if (playerHolder.currentUrl==url &&!TextUtils.isEmpty(url) && (playerHolder.isActivelyPlaying())) {
            (attachPlayer())
            return
        }
        (url?.let { playerHolder.prepare(it, true) })
    }

    fun attachPlayer() {
        playerHolder.addListener(source)
        playerView?.let { playerHolder.bindView(it,false) }
    }
}
