/*
 * Player callback that reacts to errors and state strings by toggling the holder's overlay and
 * showing its cover; the other callbacks are empty.
 */
package app.live.ui4

import FormatUtil.CharLoopHelper as ErrorLogger
import app.media4.PlayerListener
import app.strings.StringTable
import logging.RdLog

class PlayerEventListener(private val holder: LivePreviewViewHolder) : PlayerListener {
    /**
     * 播放出现错误
     */
    override fun onError(e: Exception?) {
        val tag = StringTable.decode("|lw1Keppiv}Gsrxvsppiv")
        // Logs the exception under the tag before showing the cover, and a null exception is
        // passed on as is.
        ErrorLogger.logError("tpe} ivvsv ", StringBuilder(), e, tag)
        holder.showCover()
    }

    /**
     * 渲染了第一帧画面
     */
    override fun onRenderedFirstFrame() {
    }

    /**
     * 播放进度更新
     *
     * @param progress
     */
    override fun onPositionChanged(progress: Long, duration: Long) {
    }

    /**
     * 播放状态发生改变
     */
    override fun onIsPlayingChanged(playing: Boolean) {
    }

    /**
     * 播放器状态
     */
    override fun onMediaChanged(state: String) {
        RdLog.i(StringTable.decode("|lw1Keppiv}Gsrxvsppiv"), StringTable.decode("wxexi>") + state)
        // Buffering shows the overlay, and every other state hides it; the ended and error states
        // also show the cover before the overlay is hidden.
        if ("STATE_BUFFERING" == state) {
            holder.setOverlayVisible(true)
        } else {
            if ("STATE_ENDED" == state || "STATE_ERROR" == state) {
                holder.showCover()
            }
            holder.setOverlayVisible(false)
        }
    }
}
