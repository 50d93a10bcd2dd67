/*
 * Forwards events from the media player to its PreviewHolder: position, playing and first-frame
 * callbacks are ignored, errors are logged and move on to the next preview, and media-state
 * changes drive the loading indicator and rotation.
 */
package app.preview

import logging.Logger
import app.log.CharLoopHelper
import app.media4.PlayerListener as MediaPlayerListener
import app.strings.ReviewConfig

class PlayerListener(private val holder: PreviewHolder) : MediaPlayerListener {
    override fun onPositionChanged(duration: Long, position: Long) {
    }

    override fun onIsPlayingChanged(playing: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onError(e: Exception) {
        val tag = ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv")
        CharLoopHelper.logWithError("tpe} ivvsv ", StringBuilder(), e, tag)
        holder.scheduleRotation()
    }

    override fun onMediaChanged(state: String) {
        val tag = ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv")
        Logger.info(tag,ReviewConfig.decodeString("wxexi>") + state)
        // Only the buffering state turns the indicator on; ended and error also queue the next
        // preview, and every other state just hides the indicator.
        val loading = state == "STATE_BUFFERING"
        if (loading) {
            holder.setLoading(true)
        } else {
            if (state == "STATE_ENDED" || state == "STATE_ERROR") {
                holder.scheduleRotation()
            }
            holder.setLoading(false)
        }
    }
}
