/*
 * Shows a detail screen that steps through a list of GoodCaseInfo items, loading each one's image
 * and, when mediaType is "VIDEO", playing its video through a shared CacheProxyServer. initData
 * reads mediaType from the launch intent, and afterInitConfig uses it to decide whether to set up
 * the VideoView and its state listener before starting a LoadListCoroutine. bindNextCase moves
 * slideIndex through goodCases, shows the next case and calls playVideo. playVideo picks a cached
 * file or a proxy URL before starting playback. The playback callbacks switch overlay views and
 * send analytics events limited by retryCount.
 */
package app.account.view

import app.ext.compiledBlock
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.coroutineScope
import app.account.AnimationValue
import app.account.CallBizInfo
import app.account.CardLoader
import app.account.DownloadWorker
import app.account.LoadListCoroutine
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.binding2.PlayerControlsBinding3
import app.core3.AppApplication
import app.image3.ImageLoader
import app.media4.CacheUtils
import app.room.util.AppUtils
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GoodCaseInfo
import diskusage.FileUsageTracker
import diskusage.MaxSizeDiskUsage
import mediacache.CacheProxyConfig
import mediacache.CacheProxyServer
import player.VideoLifecycleObserver
import player.PlaybackCallbacks
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory as DefaultPlayerFactory
import app.di.EventReporter
import util.LifecycleHelper
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView

// Shifts every printable ASCII character back by 37 within the 94-character range starting at '!'
private fun decodeShifted(encoded: String): String {
    // Each code from 33 to 127 becomes ((code - 37) mod 94) + 33. Codes 37 to 127 therefore drop
    // by 4, and codes 33 to 36 wrap up to 123 to 126; for example 'a' (97) becomes ']' (93). All
    // other characters are copied unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            // Kotlin's % keeps the sign of the dividend, so this step moves a negative remainder
            // back into 0..93; without it, codes 33 to 36 would map below 33.
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * The binding is lateinit and is assigned in afterInitConfig, so initViews, bindNextCase and every
 * player callback depend on that method having run first.
 */
class VideoDetailActivity : BaseActivity() {

    private lateinit var binding: PlayerControlsBinding3
    /**
     * This is created only in video mode; while it is null, playVideo logs and tracks the start
     * event but neither sets a URL nor starts the player.
     */
    private var playerHolder: VideoLifecycleObserver? = null
    private var loadingFinished = false
    /**
     * This is the index of the next case bindNextCase will show; it wraps to 0 once it reaches the
     * list size.
     */
    private var slideIndex = 0
    private var loadRequests = 0
    private var mediaType = ReviewConfig.decodeString("")
    private var videoUrl: String? = ReviewConfig.decodeString("")
    private val logTag = ReviewConfig.decodeString("KsshEzexevGewiEgxmzmx}")
    private val goodCases = ArrayList<GoodCaseInfo>()
    /**
     * Only the buffer callback increments this, and nothing shown resets it, so it counts buffer
     * callbacks over the activity's lifetime.
     */
    private var retryCount = 0
    /**
     * playVideo sets this just before starting, and the buffer callback subtracts it to log and
     * report the elapsed milliseconds.
     */
    private var startTime2: Long = 0

    object Launcher {
        fun launch(context: Context) {
            launchWithUrl(context, decodeShifted("TMGXYVI"))
        }

        /**
         * The url argument is stored as an intent extra under a fixed key before the activity is
         * started from the given context.
         */
        fun launchWithUrl(context: Context, url: String) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra(decodeShifted("i|xvecx}ti"), url)
            context.startActivity(intent)
        }
    }

    /**
     * One listener instance is shared by every play; afterInitConfig attaches it to the VideoView
     * only in video mode.
     */
    private val playerListener = PlaybackCallbacks().also {
        it.onBufferCallback = {
            val elapsedMs = System.currentTimeMillis() - startTime2
            Logger.info(logTag, ReviewConfig.decodeString("zmhis tpe}iv\uff0cgsrwx xmqiA") +
                    elapsedMs.toString() +
                    ReviewConfig.decodeString("0qTpe}GsyrxA") + retryCount)
            if (retryCount < 1) {
                // retryCount is still 0 only on the first buffer callback, so this timing event is
                // sent once; later calls only log and switch views.
                val event = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcksshcgewi"))
                event.putParam(ReviewConfig.decodeString("zmhiscwxexi"), ReviewConfig.decodeString("zmhisctpe}mrk"))
                event.putParam(ReviewConfig.decodeString("hyvexmsr"), elapsedMs.toString())
                EventReporter.track(event)
            }
            retryCount++
            binding.controlsImage.visibility = View.INVISIBLE
            binding.titleProgress.visibility = View.GONE
        }
        it.onResumeCallback = {
            binding.titleProgress.visibility = View.VISIBLE
        }
        it.onPauseCallback = { }
        it.onDestroyCallback = {
            Logger.error(logTag, ReviewConfig.decodeString("zmhis tpe}iv  ZMHIScWXEXcJMR0qTpe}GsyrxA") + retryCount)
            if (retryCount <= 1) {
                val event = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcksshcgewi"))
                event.putParam(ReviewConfig.decodeString("zmhiscwxexi"), ReviewConfig.decodeString("zmhiscjmrmwl"))
                EventReporter.track(event)
            }
            binding.coverImage.visibility = View.VISIBLE
        }
        // The error path hides the progress indicator, shows the cover image and a toast, and
        // reports only while at most one buffer callback has occurred.
        it.onErrorCallback = {
            if (retryCount <= 1) {
                val event = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcksshcgewi"))
                event.putParam(ReviewConfig.decodeString("zmhiscwxexi"), ReviewConfig.decodeString("zmhiscivvsv"))
                EventReporter.track(event)
            }
            binding.titleProgress.visibility = View.GONE
            binding.coverImage.visibility = View.VISIBLE
            ToastUtils.showShortToast(getString(R.string.nku))
            Logger.error(logTag, decodeShifted("zmhis tpe}iv ZMHIScWXEXcIVV"))
        }
        it.onPrepareCallback = { }
        it.onReleaseCallback = {
            binding.controlsImage.visibility = View.VISIBLE
            binding.titleProgress.visibility = View.GONE
        }
    }

    override fun initData() {
        // A missing extra falls back to the decoded default, so mediaType is never null.
        mediaType = intent.getStringExtra(ReviewConfig.decodeString("i|xvecx}ti")) ?: ReviewConfig.decodeString("")
    }

    override fun getLayoutId(): Int = R.layout.oc1

    override fun onResume() {
        super.onResume()
        // A tracking event carrying mediaType is sent on every resume, not only on first creation.
        val event = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcksshcgewi"))
        event.putParam(ReviewConfig.decodeString("egxmsrcx}ti"), mediaType)
        EventReporter.track(event)
    }

    override fun afterInitConfig() {
        binding = PlayerControlsBinding3.bind(rootView)
        // Only the exact string "VIDEO" attaches the player factory, scale type, transparent
        // background and listener; for any other value playerHolder stays null.
        if (mediaType == "VIDEO") {
            binding.playerView.let { videoView ->
                playerHolder = VideoLifecycleObserver(videoView).also {
                    videoView.setPlayerFactory(DefaultPlayerFactory())
                    videoView.setScreenScaleType(5)
                    videoView.setPlayerBackgroundColor(0x00000000)
                    videoView.addOnStateChangeListener(playerListener)
                }
            }
            binding.playerView.apply {
                // The outline provider together with clipToOutline clips the player view to that
                // outline's shape.
                outlineProvider = DownloadWorker()
                clipToOutline = true
            }
            binding.subtitleText.text = AppResources.getStringById(R.string.sfc)
        }
        // loadRequests counts each LoadListCoroutine started, both here and from bindNextCase.
        loadRequests++
        lifecycle.coroutineScope.launch(block = compiledBlock(LoadListCoroutine(this, null)))
    }

    override fun initViews() {
        val b = binding
        b.contentImage.setOnClickListener(CardLoader(b.contentImage, this))
        b.titleText.setOnClickListener(CallBizInfo(b.titleText, this))
        b.coverImage.setOnClickListener(AnimationValue(b.coverImage, b, this))
    }

    override fun getLayoutDirection2(): Int =
        if (AppUtils.isArabicLocale(this)) View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR

    fun playVideo(url: String?) {
        // Null or empty input shows a toast and returns before startTime2 is set or any event is
        // sent.
        if (url.isNullOrEmpty()) {
            ToastUtils.showShortToast(AppResources.getStringById(R.string.nk0))
            return
        } else {
            Logger.debug(logTag, ReviewConfig.decodeString("tpe} yvpA") + url)
            startTime2 = System.currentTimeMillis()
            val event = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcksshcgewi"))
            event.putParam(ReviewConfig.decodeString("zmhiscwxexi"), ReviewConfig.decodeString("zmhiscwxevx"))
            EventReporter.track(event)

            var streamUrl: String = url
            playerHolder?.let { holder ->
                if (streamUrl.isEmpty()) {
                    throw RuntimeException(decodeShifted("zmhisYvp ger+x fi iqtx}%"))
                }
                val appInstance = AppApplication.instance
                // The lock on CacheUtils makes concurrent callers share one lazily built
                // CacheProxyServer instead of each creating its own.
                val policy: CacheProxyServer? = synchronized(CacheUtils) {
                    if (CacheUtils.cacheInstance == null) {
                        val cacheDir: File = CacheUtils.getCacheDir(appInstance)
                        val builder = CacheProxyServer.Builder(appInstance)
                        builder.cacheRoot = cacheDir
                        val diskUsage = MaxSizeDiskUsage(1073741824L)
                        val nameGenerator = CacheUtils.CacheKeyResolver()
                        val config = CacheProxyConfig(
                            builder.cacheRoot,
                            nameGenerator,
                            diskUsage,
                            builder.sourceInfoStore,
                            builder.headerSupplier
                        )
                        CacheUtils.cacheInstance = CacheProxyServer(config)
                    }
                    CacheUtils.cacheInstance
                }
                if (policy != null) {
                    // The cached file name comes from the config's fileNameGenerator applied to
                    // the source URL; if that file already exists, it is played directly.
                    val keyFile = File(policy.config.cacheRoot, policy.config.fileNameGenerator.generate(url))
                    if (keyFile.exists()) {
                        val detected = File(policy.config.cacheRoot, policy.config.fileNameGenerator.generate(url))
                        try {
                            val evictionPolicy = policy.config.diskUsage as FileUsageTracker
                            // Submitting a TouchTask for the existing file to the tracker's worker
                            // marks it as used for the disk-usage policy.
                            evictionPolicy.worker.submit(
                                evictionPolicy.TouchTask(detected)
                            )
                        } catch (e: IOException) {
                            // the failure message is built but not reported
                            decodeShifted("Ivvsv xsyglmrk jmpi ") + Objects.toString(detected)
                        }
                        val fileUri = Uri.fromFile(detected)
                        streamUrl = fileUri.toString()
                    } else {
                        // On a cache miss, the source URL is URL-encoded and placed into a format
                        // pattern along with a fixed argument and the proxy's port, so playback
                        // goes through the proxy.
                        val encodedUrl = try {
                            URLEncoder.encode(url, decodeShifted("yxj1<"))
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(decodeShifted("Ivvsv irgshmrk yvp"), e)
                        }
                        streamUrl = String.format(Locale.US,
                            ReviewConfig.decodeString("lxxt>33)w>)h3)w"),
                            ReviewConfig.decodeString("56;242425"),
                            policy.port,
                            encodedUrl)
                    }
                }
                // When no proxy instance exists, streamUrl is still the original url.
                holder.videoView?.setUrl(streamUrl)
                holder.videoView?.start()
            }
            // The observer is registered on every successful call, after playback has started.
            playerHolder?.let { LifecycleHelper.registerObserver(lifecycle, it) }
        }
    }

    companion object {
        /**
         * This shows the case at slideIndex and then advances the index, so repeated calls cycle
         * round-robin: with 3 cases the indices go 0, 1, 2, and then the index is reset to 0.
         */
        fun bindNextCase(activity: VideoDetailActivity) {
            val b = activity.binding
            val cases = activity.goodCases
            if (cases.isEmpty()) return

            if (activity.slideIndex >= cases.size) {
                activity.slideIndex = 0
            }
            val case = cases[activity.slideIndex]
            activity.slideIndex++

            ImageLoader.loadWithTransforms(activity, b.controlsImage, case.img,
                corner = 16f, placeholder = R.mipmap.px_)

            if (activity.mediaType == "VIDEO") {
                b.coverImage.visibility = View.GONE
                b.controlsImage.visibility = View.VISIBLE
                b.playerView.visibility = View.VISIBLE
                activity.binding.titleProgress.visibility = View.VISIBLE
                activity.videoUrl = case.url
                // A player that is not idle gets xs() before playVideo gives it the next URL.
                if (b.playerView.currentPlayState != VideoView.STATE_IDLE) {
                    b.playerView.xs()
                }
                activity.playVideo(activity.videoUrl)
            } else if (activity.mediaType == "PICTURE") {
                b.playerView.visibility = View.INVISIBLE
            }

            // This prefetches more cases when fewer than 4 remain unseen: with 10 cases and
            // slideIndex now 7, 10 - 7 = 3 < 4, so another LoadListCoroutine is started unless
            // loadingFinished is set.
            if (!activity.loadingFinished && activity.goodCases.size - activity.slideIndex < 4) {
                activity.loadRequests++
                activity.lifecycle.coroutineScope.launch(block = compiledBlock(LoadListCoroutine(activity, null)))
            }
        }
    }
}
