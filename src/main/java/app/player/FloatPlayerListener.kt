/*
 * Turns player events into state changes on a FloatVideoView, and every callback except
 * onPositionChanged logs first, then returns early while the view is paused. Readiness depends on
 * the first frame: onRenderedFirstFrame sets firstFrameRendered, and onIsPlayingChanged and
 * onMediaChanged check that flag before reporting readiness or resetting the shared source-error
 * count. onError clears the flag, so after a retry a frame must render again.
 */
package app.player

import logging.Logger
import app.media4.PlayerListener
import app.strings.ReviewConfig
import com.google.android.exoplayer2.ExoPlaybackException
import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView
import com.syradex.lite.vibe.app.lib_commons.model.live.PlayConstant

class FloatPlayerListener(private val view: FloatVideoView) : PlayerListener {
    override fun onPositionChanged(position: Long, duration: Long) {
    }

    override fun onMediaChanged(state: String) {
        Logger.d(
            ReviewConfig.decodeString("hu1JpsexZmhisZmi{"),
            ReviewConfig.decodeString("srTpe}ivWxexiGlerkih>") + state +
                ReviewConfig.decodeString("0qMwTeywih>") + view.mIsPaused + ',' + view.hashCode()
        )
        // Only the READY state on an unpaused view goes on.
        if (state != "STATE_READY" || view.mIsPaused) {
            return
        }
        Logger.d(
            ReviewConfig.decodeString("hu1JpsexZmhisZmi{"),
            ReviewConfig.decodeString("WXEXIcVIEH] qLewVirhivWyggiwwA") + view.firstFrameRendered
        )
        // The shared counter is reset only once a frame has been shown, so a source that reaches
        // READY without rendering keeps its error count.
        if (view.firstFrameRendered) {
            PlayConstant.countSourceError = 0
        }
    }

    override fun onRenderedFirstFrame() {
        Logger.d(
            ReviewConfig.decodeString("hu1JpsexZmhisZmi{"),
            ReviewConfig.decodeString("srVirhivihJmvwxJveqi qMwTeywih>") + view.mIsPaused
        )
        if (view.mIsPaused) {
            return
        }
        view.firstFrameRendered = true
        // onVideoReady runs here only when showOnFirstFrame is set; otherwise readiness waits for
        // onIsPlayingChanged.
        if (view.showOnFirstFrame) {
            view.onVideoReady()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.d(
            ReviewConfig.decodeString("hu1JpsexZmhisZmi{"),
            ReviewConfig.decodeString("srMwTpe}mrkGlerkih mwTpe}mrk>") + isPlaying +
                ReviewConfig.decodeString("0qMwTeywih>") + view.mIsPaused
        )
        if (view.mIsPaused) {
            return
        }
        if (isPlaying && view.firstFrameRendered) {
            view.onVideoReady()
            view.playerCallback?.attachPlayer()
        }
    }

    override fun onError(error: Exception) {
        Logger.d(
            ReviewConfig.decodeString("hu1JpsexZmhisZmi{"),
            ReviewConfig.decodeString("srTpe}ivIvvsv i>") + error
        )
        if (view.mIsPaused) {
            return
        }
        if (error is ExoPlaybackException) {
            // Only type 0 errors raise the count; other playback errors still go through
            // handlePlaybackError and the retry check.
            if (error.type == 0) {
                PlayConstant.countSourceError++
                Logger.error(
                    ReviewConfig.decodeString("hu1JpsexZmhisZmi{"),
                    ReviewConfig.decodeString("gsyrxWsyvgiIvvsvA") + PlayConstant.countSourceError
                )
            }
            view.handlePlaybackError()
            // Sets the source again while the count is at most 2. Starting from 0, the first type
            // 0 error makes 1 and retries; the third makes 3 and stops retrying until a rendered
            // READY resets the count.
            if (PlayConstant.countSourceError <= 2) {
                view.playerCallback?.setSource(view.playSource, view.playConfig)
            }
        }
        // Runs for every error on an unpaused view, whether or not it is an ExoPlaybackException.
        view.firstFrameRendered = false
    }
}
