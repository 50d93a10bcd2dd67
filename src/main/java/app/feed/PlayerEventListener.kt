/*
 * Reacts to player events for one video item view of RecoVideoAdapter. It updates that view's
 * overlays and progress bar and the item's playState, and sends playback reports through
 * ReportTracker and an analytics event. Every callback first looks up the item bound to
 * views.rootLayout through RecoVideoAdapter.videoAt and skips its item work when that yields null.
 * durationRef is shared across callbacks: onIsPlayingChanged stores the player duration there, and
 * onPositionChanged falls back to it near the end. onRenderedFirstFrame sets mHasRenderSuccess,
 * which a later media state change reads before showing svgaView again.
 */
package app.feed

import logging.Logger
import app.binding2.GiftPanelBaseBinding
import app.core2.LogSettings
import app.di.FlagHelpers
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.strings.ReviewConfig
import app.tracking4.ReportTracker
import app.ui6.ViewUtils
import analytics.AnalyticsTracker

class PlayerEventListener(
    private val views: GiftPanelBaseBinding,
    private val host: RecoVideoAdapter,
    private val durationRef: kotlin.jvm.internal.Ref.LongRef
) : app.media4.PlayerListener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.d(
            ReviewConfig.decode("|lw1psk"),
            ReviewConfig.decode("srMwTpe}mrkGlerkihA") + isPlaying + ReviewConfig.decode("  mzGszivA") +
                AppUtils.isViewVisible(views.thumbView)
        )
        val video = RecoVideoAdapter.videoAt(host, views.rootLayout)
        if (video != null) {
            // playing follows the player's flag for this item both when it starts and when it
            // stops.
            video.playState.playing = isPlaying

            if (isPlaying) {
                // Captured at each start of playback so onPositionChanged has a fallback when the
                // player's duration is unusable.
                durationRef.element = host.player.duration

                // The svga, thumbnail and effect overlays are hidden while the video plays.
                ViewUtils.setGone(views.svgaView)
                ViewUtils.setGone(views.thumbView)
                ViewUtils.setGone(views.effectView)

                // rootLayout.tag must hold an Int here, or the cast throws.
                Logger.d(
                    ReviewConfig.decode("|lw1psk"),
                    ReviewConfig.decode("lmhiVieh}Zmi{ ") + (views.rootLayout.tag as Int)
                )
            }
        }
    }

    override fun onPositionChanged(position: Long, duration: Long) {
        // A negative duration ends the call early, with no progress update and no end check.
        if (duration < 0) {
            return
        }

        val currentVideo = RecoVideoAdapter.videoAt(host, views.rootLayout)
        if (currentVideo != null) {
            views.progressBar.max = duration.toInt()
            views.progressBar.progress = position.toInt()

            ViewUtils.setVisible(views.progressBar)
        }
        // Counts as the end when less than 1000 remains. With duration 10,000, position 9,100
        // gives 10,100 and triggers; position 8,900 gives 9,900 and does not.
        if (position + 1_000 > duration) {
            var totalDuration = host.player.duration
            // A non-positive duration, or one at Int.MAX_VALUE or above, is treated as unusable,
            // and the value saved by onIsPlayingChanged is used instead.
            if (totalDuration <= 0 || totalDuration >= Int.MAX_VALUE) {
                totalDuration = durationRef.element
            }

            RecoVideoAdapter.videoAt(host, views.rootLayout)?.run {
                // mHasPlayEnd limits this report to once per playState while position updates keep
                // arriving; nothing in this class clears the flag.
                if (!playState.mHasPlayEnd) {
                    ReportTracker.reportStart(
                        totalDuration,
                        uid ?: "",
                        itemId ?: ""
                    )

                    playState.mHasPlayEnd = true
                }
            }
        }
    }

    /**
     * Only three state strings are handled; any other state is ignored.
     */
    override fun onMediaChanged(state: String) {
        Logger.d(ReviewConfig.decode("|lw1psk"), ReviewConfig.decode("srTpe}ivWxexiGlerkihA") + state)

        val video = RecoVideoAdapter.videoAt(host, views.rootLayout)
        if (video != null) {
            when (state) {
                ReviewConfig.decode("WXEXIcFYJJIVMRK") -> {
                    // Clears a previous error, and restores svgaView only if a frame has already
                    // rendered for this item.
                    video.playState.playError = false
                    if (video.playState.mHasRenderSuccess) {
                        ViewUtils.setVisible(views.svgaView)
                    }
                }

                ReviewConfig.decode("WXEXIcIRHIH") -> {
                    // This timestamp is the start point for the time difference measured in the
                    // third state.
                    ReportTracker.lastEventTime =
                        System.currentTimeMillis()
                }

                ReviewConfig.decode("WXEXIcVIEH]") -> {
                    val videoUid = video.uid ?: ReviewConfig.decode("")
                    val itemId = video.itemId ?: ReviewConfig.decode("")
                    val url = host.currentUrl

                    // The event is built only while ReportTracker.reportCount is at most 1; at 2
                    // or above this state does nothing.
                    if (ReportTracker.reportCount <= 1) {
                        Logger.d(
                            ReviewConfig.decode("hu1ZmhisWxexmgLiptiv"),
                            ReviewConfig.decode("jvsqA") + LogSettings.activeTag
                        )

                        val now = System.currentTimeMillis()
                        // Example: lastEventTime 1,000 and now 1,450 give 450. If the stamping
                        // state never ran, the difference is taken from whatever lastEventTime
                        // already held.
                        val timeDiffMs = now - ReportTracker.lastEventTime

                        Logger.d(
                            ReviewConfig.decode("hu1ZmhisWxexmgLiptiv"),
                            ReviewConfig.decode("vitsvxJmvwxVirhiv\uff0chyvexmsrA") + timeDiffMs +
                                ReviewConfig.decode("0qTpe}GsyrxA") + ReportTracker.reportCount
                        )
                        // The event carries the elapsed time, both item identifiers, the session
                        // id, the current URL and the active tag. It is then handed to
                        // FlagHelpers.DefaultFlags.applyFlag with false.
                        val startLoadEvent = AnalyticsTracker(ReviewConfig.decode("zmhiscjps{"))
                        startLoadEvent.putParam(ReviewConfig.decode("wyfcx}ti"), ReviewConfig.decode("zmhiscvieh}"))
                            .putParam(ReviewConfig.decode("hyvexmsr"), timeDiffMs)
                            .putParam(ReviewConfig.decode("erglsvcymh"), videoUid)
                            .putParam(ReviewConfig.decode("mxiqcmh"), itemId)
                            .putParam(ReviewConfig.decode("wiwwmsrMh"), ReportTracker.sessionId)
                            .putParam(ReviewConfig.decode("x}ti"), url)
                            .putParam(ReviewConfig.decode("jvsq"), LogSettings.activeTag)
                            .apply {
                                FlagHelpers.DefaultFlags.applyFlag(this, false)
                            }
                    }
                }
            }
        }
    }

    override fun onError(ex: Exception?) {
        Logger.e(ReviewConfig.decode("|lw1psk"), ReviewConfig.decode("srTpe}ivIvvsv ") + ex)
        DeviceUtils.mainHandler.run {
            // Returns without touching views or reporting when the host's activity is gone.
            if (DeviceUtils.isActivityGone(host.context)) {
                return
            }

            RecoVideoAdapter.videoAt(host, views.rootLayout)?.run {
                // The progress bar is hidden, svgaView is shown, and playError is set. A later
                // first-state change or rendered frame clears the flag.
                ViewUtils.setGone(views.progressBar)
                ViewUtils.setVisible(views.svgaView)

                playState.playError = true

                // A null exception or message falls back to a decoded default, as do a null uid or
                // itemId.
                ReportTracker.reportImpression(
                    uid ?: ReviewConfig.decode(""),
                    itemId ?: ReviewConfig.decode(""),
                    ex?.message ?: ReviewConfig.decode("")
                )

                Logger.e(host.logTag, ReviewConfig.decode("lerhpiTpe}Ivvsv0") + videoUrl)
            }
        }
    }

    override fun onRenderedFirstFrame() {
        Logger.info(ReviewConfig.decode("Zmhis[eppEhetxiv"), ReviewConfig.decode("srVirhivihJmvwxJveqi"))
        RecoVideoAdapter.videoAt(host, views.rootLayout)?.run {
            // A rendered frame clears any error and marks rendering as successful. The player's
            // duration at this moment becomes ReportTracker.expectedDuration before reportEnd is
            // sent.
            playState.playError = false
            playState.mHasRenderSuccess = true

            val videoUid = uid ?: ReviewConfig.decode("")
            val videoItemId = itemId ?: ReviewConfig.decode("")
            val url = host.currentUrl

            ReportTracker.expectedDuration = host.player.duration

            ReportTracker.reportEnd(videoUid, videoItemId, url)
        }
    }
}
