/*
 * Shows a preview of one picture or video taken from the fragment arguments, with a cover image, a
 * title and an optional play icon. initViews reads the arguments, and initLogic then loads the
 * cover and, for videos, builds a PlayerManager whose events arrive at playerListener. That
 * listener drives the shared loading dialog, retries failed playback, times the first frame and
 * reports analytics events. Lifecycle callbacks pause, resume and release the player, cancel the
 * one-second progress timer and dismiss the dialog so it does not outlive the page.
 */
package app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import logging.Logger
import app.activity.ToastUtils
import app.avatar2.ContentViewModel
import app.fragment.AppUtils
import app.chat4.BaseFragment
import app.image3.ImageLoader
import app.media4.PlayerListener
import app.strings.ReviewConfig
import app.ui5.EdgeToEdgeUtils
import app.util.CommonUtils
import analytics.AnalyticsTracker
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData
import player.PlayerManager
import java.util.Timer

class PreviewFragment : BaseFragment() {

    companion object {
        private  const val ZERO = 0

    }

    /**
     * Public field so other classes, such as the click and image-load handlers built with this
     * fragment, can reach the cover view.
     */
    @JvmField var coverView: ImageView? = null
    private var playIcon: ImageView? = null
    private var playerViewRoot : StyledPlayerView? = null
    private var titleView: TextView? = null
    private lateinit var viewModel: ContentViewModel
    private var mediaData: PreviewMediaData? = null
    private var showPlayIcon = false
    private var playerController: PlayerManager? = null
    private var showCover = false
    private var playerView: StyledPlayerView? = null
    /**
     * The dialog is created on first use through requireContext(), so it must not be touched
     * before the fragment is attached.
     */
    private val loadingDialog by lazy { CommonUtils.showLoadingDialog(requireContext(), true, 58) }
    /**
     * Set when the player draws a frame and cleared on error. onResume reads it to choose between
     * restarting playback and simply resuming it.
     */
    private var firstFrameRendered = false
    /**
     * Counts automatic restarts after errors. onError retries while it is below 2, so starting
     * from 0 there are at most two retries (0→1, 1→2) until onResume resets it.
     */
    private var retryCount = 0
    @JvmField var isVideo = false
    private var videoUrl = ""
    private var firstResume = true
    /**
     * Stamped by startPlayback and again after each first frame or end of playback.
     * onRenderedFirstFrame subtracts it from the current time to get the startup cost.
     */
    private var startTimeMillis = 0L
    /**
     * Number of first frames rendered so far. The analytics blocks use it so that only early plays
     * are reported.
     */
    private var playCount = 0
    private var progressTimer: Timer? = null


    private val playerListener = object : PlayerListener {
        override fun onPositionChanged(positionMs: Long, durationMs: Long) {

        }

        // Each error reports an analytics event while playCount is at most 1 and hides the dialog.
        // It also restarts playback through startPlayback if retries remain, and the warning and
        // error logs run whether or not a retry happens.
        override fun onError(error: Exception?) {
            firstFrameRendered = false
            if (playCount <= 1) {
                val pageView = AnalyticsTracker(ReviewConfig.decodeString("ywivctvscepfyqctvizmi{"))
                pageView.putParam(
                    ReviewConfig.decodeString("zmhiscwxexi"),
                    ReviewConfig.decodeString("zmhiscivvsv")
                )
                AnalyticsTracker.report(pageView)
            }

            hideLoading()
            if (retryCount < 2) {
                Logger.info(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("vixv}RyqA") + retryCount)
                retryCount++
                startPlayback()
            }
            Logger.warn(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("zmhis tpe}iv ZMHIScWXEXcIVV"))
            Logger.error(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("iA") + error?.message)
        }

        // Reports the startup cost only for the very first frame (playCount 0). For example,
        // setDataSource at t=1000 ms and a first frame at t=2200 ms gives cost 1200, which is sent
        // as a string parameter. The counter then rises and the clock restarts, so later frames
        // are timed from this point.
        override fun onRenderedFirstFrame() {
            firstFrameRendered = true
            Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("srVirhivihJmvwxJveqi"))
            hideLoading()
            // The cover image stays over the player until a real frame exists, and is hidden only
            // now.
            coverView?.let { AppUtils.setVisible(it, false) }
            val cost = System.currentTimeMillis() - startTimeMillis
            Logger.info(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("zmhis tpe}iv\uff0chyvexmsrA") + cost + ReviewConfig.decodeString("0qTpe}GsyrxA") + playCount
            )
            if (playCount < 1) {
                AnalyticsTracker(ReviewConfig.decodeString("ywivctvscepfyqctvizmi{")).apply {
                    putParam(
                        ReviewConfig.decodeString("zmhiscwxexi"),
                        ReviewConfig.decodeString("zmhisctpe}mrk")
                    )
                    putParam(
                        ReviewConfig.decodeString("hyvexmsr"),
                        cost.toString()
                    )
                }.let { AnalyticsTracker.report(it) }
            }
            playCount++
            startTimeMillis = System.currentTimeMillis()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playerView?.visibility = View.VISIBLE
                hideLoading()
                // The null check ensures only one Timer runs. ProgressTimerTask starts immediately
                // and then repeats every 1000 ms while the video is playing.
                if (progressTimer == null) {
                    progressTimer = Timer().apply {
                        schedule(
                            ProgressTimerTask(this@PreviewFragment),
                            0,
                            1_000
                        )
                    }
                }
            } else {
                // Stopping or pausing cancels the timer and clears the reference, so the next play
                // starts a fresh Timer because a cancelled Timer cannot be rescheduled.
                progressTimer?.cancel()
                progressTimer = null

                playerView?.player?.duration
                hideLoading()
            }
        }

        // Player states arrive as plain strings. Buffering shows the dialog, and the ended state
        // restarts the clock, logs, reports the finish while playCount is at most 1, and hides the
        // dialog. Any other string is ignored.
        override fun onMediaChanged(msg: String) {
            if (msg == "STATE_BUFFERING") {
                showLoading()
            } else if (msg == "STATE_ENDED") {
                startTimeMillis = System.currentTimeMillis()
                Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("WXEXIcIRHIH qLewVirhivWyggiwwA")+firstFrameRendered)

                Logger.info(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("zmhis tpe}iv  ZMHIScWXEXcJMR0qTpe}GsyrxA")+playCount)
                if (playCount <= 1) {
                    val pageView = AnalyticsTracker(ReviewConfig.decodeString("ywivctvscepfyqctvizmi{"))
                    pageView.putParam(
                        ReviewConfig.decodeString("zmhiscwxexi"),
                        ReviewConfig.decodeString("zmhiscjmrmwl")
                    )
                    AnalyticsTracker.report(pageView)
                }
                hideLoading()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pd8
    }

    override fun initViews() {
        // The view ids must exist in the layout returned by getLayoutId. If one is missing, its
        // field stays null and later uses are skipped through the safe calls.
        coverView = rootView?.findViewById(R.id.lb5)
        playIcon = rootView?.findViewById(R.id.les)
        playerViewRoot = rootView?.findViewById(R.id.ib2)
        titleView = rootView?.findViewById(R.id.ipv)

        viewModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        arguments?.let {
            // The arguments must carry the media data. Otherwise mediaData stays null and the !!
            // on the next statement throws a NullPointerException.
            mediaData = it.getSerializable(ReviewConfig.decodeString("oi}cgsrxirxchexe")) as PreviewMediaData?
            showPlayIcon = it.getBoolean(ReviewConfig.decodeString("oi}cwls{cstivexmsr"), false)
        }
        // showCover is true only for video items whose URL, once lowercased, does not contain the
        // decoded marker string. When it is true, initLogic skips loading the cover image.
        showCover = (mediaData!!.mediaType == "video") && (mediaData!!.mediaUrl != null && !mediaData!!.mediaUrl!!.lowercase().contains(ReviewConfig.decodeString("lxxt")))

        if (showPlayIcon) playIcon?.visibility = View.VISIBLE else playIcon?.visibility = View.INVISIBLE
    }

    override fun initData() {
        coverView?.setOnClickListener(FinishActivityClickAction(coverView!!, this))
        playIcon?.setOnClickListener(DelayedClickActionB(playIcon!!, this))
    }

    override fun initListeners() {
        viewModel.tagList.observe(this) { list -> }
    }

    override fun initLogic() {
        playerView = playerViewRoot
        showLoading()
        mediaData?.let { media ->
            val coverUrl = media.coverUrl
            val mediaUrl = media.mediaUrl
            Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("mwPsgepZmhisA")+showCover+ReviewConfig.decodeString("0tmgYvpA")+media.coverUrl)
            if (!showCover) {
                if (coverUrl.isNullOrEmpty()) {
                    hideLoading()
                }
                coverView?.let {
                    ImageLoader.loadWithFallbackDefaults(
                        requireContext(),
                        it,
                        coverUrl,
                        R.mipmap.px_,
                        null,
                        ImageLoadListener(this)
                    )
                }
            }

            // Pictures hide the player and fit the whole image. Videos crop the cover to fill the
            // view and go through the player setup below.
            if (media.mediaType == "picture") {
                isVideo = false
                playerView?.visibility = View.GONE
                coverView?.scaleType = ImageView.ScaleType.FIT_CENTER
            } else if (media.mediaType == "video") {
                coverView?.scaleType = ImageView.ScaleType.CENTER_CROP
                isVideo = true
                // When mediaUrl is null the decoded fallback is used. An empty result shows a
                // toast, and return@let leaves only this let block, so the title and inset
                // handling below still run.
                val finalUrl = mediaUrl ?: ReviewConfig.decodeString("")
                if (finalUrl.isEmpty()) {
                    hideLoading()
                    ToastUtils.showShortToast(getString(R.string.nk0))
                    return@let
                }
                videoUrl = finalUrl
                Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("tpe} yvpA")+finalUrl)
                val pageView = AnalyticsTracker(ReviewConfig.decodeString("ywivctvscepfyqctvizmi{"))
                pageView.putParam(
                    ReviewConfig.decodeString("zmhiscwxexi"),
                    ReviewConfig.decodeString("zmhiscwxevx")
                )
                AnalyticsTracker.report(pageView)

                // The manager is built only if the player view exists. The same listener is set on
                // the manager and added to its player, so playback callbacks reach playerListener.
                playerView?.let { pv ->
                    playerController = PlayerManager().apply {
                        init()
                        playerView = pv
                        player?.attachView(pv)
                        player?.setVolume(1f)
                        listener = playerListener
                        player?.addListener(playerListener)
                    }
                }
                showLoading()
                startPlayback()
            }
        }

        // The title is hidden for pictures and shown for every other media type.
        if (mediaData!!.mediaType == "picture") {
            titleView?.visibility = View.GONE
        }else{
            titleView?.visibility = View.VISIBLE
        }

        // Each time the navigation bar height is reported, it becomes the top margin of the title
        // and the play icon. For example, a 48 px height gives both views topMargin 48.
        rootView?.let { root ->
            EdgeToEdgeUtils.observeNavBarHeight(root) { navBarHeightPx ->
                titleView?.let { titleText ->
                    val params = titleText.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = navBarHeightPx
                    titleText.layoutParams = params
                }

                playIcon?.let { playButton ->
                    val params = playButton.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = navBarHeightPx
                    playButton.layoutParams = params
                }
            }
        }
    }

    /**
     * Does nothing for pictures. For videos it restarts the first-frame clock, shows the dialog
     * and hands videoUrl to the player again, and it is also the retry path from onError.
     */
    private fun startPlayback() {
        if (isVideo) {
            startTimeMillis = System.currentTimeMillis()
            showLoading()
            playerController?.setDataSource(videoUrl)
        }
    }

    /**
     * If no frame has been shown yet, the retry budget is reset and playback is started, but only
     * on the first resume. Once a frame has been rendered, a video simply resumes playing.
     */
    override fun onResume() {
        super.onResume()
        if (!firstFrameRendered) {
            retryCount = 0
            if (firstResume) startPlayback()
        } else if (isVideo) playerController?.player?.play()
        firstResume = false
    }


    /**
     * The player is released before the timer is cancelled and the dialog is dismissed, so no
     * player callback can restart work after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        progressTimer?.cancel()
        progressTimer = null
        hideLoading()
    }


    /**
     * Applies only to videos. It releases the manager, drops queued main-thread callbacks and
     * detaches the player from the view.
     */
    private fun releasePlayer() {
        if (isVideo) {
            Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("srTpe}ivHiwxvs}"))
            playerController?.release()
            mainHandler.removeCallbacksAndMessages(null)
            playerView?.player = null
        }
    }

    /**
     * The isShowing check keeps repeated buffering events from calling show again on a dialog that
     * is already visible.
     */
    private fun showLoading() {
        if (!loadingDialog.isShowing) loadingDialog.show()

        Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("wls{Psehmrk"))
    }

    /**
     * Public because code outside the fragment may close the dialog as well. The isShowing check
     * makes repeated calls harmless.
     */
    fun hideLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()

        Logger.debug(ReviewConfig.decodeString("hu1GsrxirxMxiqJvekqirx"), ReviewConfig.decodeString("lmhiPsehmrk"))

    }

    /**
     * Hides the dialog and pauses a video so it stops while the page is in the background.
     * onResume later resumes it if a frame was already rendered.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
        if (isVideo) playerController?.player?.pause()
    }


}
