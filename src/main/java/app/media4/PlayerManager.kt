/*
 * Wraps one ExoPlayer for URL playback and passes its events on to registered PlayerListener
 * objects. init stores the Application and builds the player. prepare picks an RTMP, HLS or
 * progressive media source from the URL, prepares it and, for some URLs, schedules
 * progressRunnable on the main-thread handler. The inner playerListener logs each player event and
 * forwards it to a copy of the listener set, turning playback states into status strings. A
 * StyledPlayerView gets the player through bindView or attachView, and setPlayWhenReady(true)
 * releases the player so that the next prepare builds a new one.
 */
package app.media4

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import app.callbacks4.PlayerInitTask
import app.dispatch3.DelayedRunnable
import app.strings.StringDecoder

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView

import java.util.Locale

class PlayerManager : PlayerControl {

    /**
     * Stays null until createPlayer succeeds, and becomes null again after setPlayWhenReady(true);
     * every use goes through a null-safe call.
     */
    internal var player: ExoPlayer? = null
    /**
     * Needed by createPlayer's Builder and by CacheDataSourceFactory, so init must run with a
     * non-null Application before a player can be built.
     */
    private var application: Application? = null
    private var playerView: StyledPlayerView? = null
    /**
     * Holds the URL of the last successful prepare and is reset on a player error, so it never
     * points at a source that failed.
     */
    var currentUrl: String = StringDecoder.decode("")
        private set
    internal val listeners = mutableSetOf<PlayerListener>()
    internal var progressIntervalMs = 1000L
    /**
     * Bound to the main looper, so every runnable posted here, including detachView's repost, runs
     * on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Only one instance of this runnable is ever pending, because each postDelayed call is
     * preceded by removeCallbacks.
     */
    private val progressRunnable = DelayedRunnable(this, 6)
    /**
     * Kept apart from the player so that a volume set before the player exists can be applied
     * again by pause.
     */
    private var volume = 1.0f
    /**
     * Set before the media source is built and kept after an error, unlike currentUrl, so the
     * error log can still name the URL that failed.
     */
    private var requestedUrl: String = StringDecoder.decode("")
    /**
     * Updated when prepare starts, when playback ends and after each first frame;
     * onRenderedFirstFrame measures its elapsed time from this value.
     */
    private var lastPlaybackTime = 0L

    internal val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("srMwTpe}mrkGlerkihA").let { msg ->
                    Log.d(tag, msg + isPlaying)
                }
            }
            // Iterates over a copy, so a listener that adds or removes listeners inside its
            // callback does not trigger a ConcurrentModificationException.
            ArrayList(listeners).forEach { listener ->
                listener.onIsPlayingChanged(isPlaying)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("srTpe}fegoWxexiGlerkihA").let { msg ->
                    Log.d(tag, msg + playbackState)
                }
            }
            super.onPlaybackStateChanged(playbackState)

            // Marking the end of playback lets the next first-frame callback measure the time from
            // the end of one item to the first frame of the next.
            if (playbackState == Player.STATE_ENDED) {
                lastPlaybackTime = System.currentTimeMillis()
            }

            // Any state other than the four known ones maps to the last, fallback status string.
            val status = when (playbackState) {
                Player.STATE_IDLE -> decodeState("WXEXIcMHPI")
                Player.STATE_BUFFERING -> decodeState("WXEXIcFYJJIVMRK")
                Player.STATE_READY -> decodeState("WXEXIcVIEH]")
                Player.STATE_ENDED -> decodeState("WXEXIcIRHIH")
                else -> decodeState("WXEXIcIVVSV")
            }
            
            ArrayList(listeners).forEach { listener ->
                listener.onMediaChanged(status)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("srTpe}ivIvvsvA").let { msg ->
                    StringDecoder.decode("0qViepYvpA").let { debugMsg ->
                        Log.e(tag, "$msg$error$debugMsg$requestedUrl")
                    }
                }
            }
            // Clearing the URL here lets the next prepare with the same URL run as a fresh
            // request.
            currentUrl = StringDecoder.decode("")
            super.onPlayerError(error)
            ArrayList(listeners).forEach { listener ->
                listener.onError(error)
            }
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            ArrayList(listeners).forEach { listener ->
                listener.onRenderedFirstFrame()
            }

            // For example, if prepare ran at time t and the frame arrives at t+1200, then 1200 ms
            // is logged. Gaps of 5000 ms or more are not logged.
            val playbackTime = System.currentTimeMillis() - lastPlaybackTime
            if (playbackTime < 5000) {
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("srVirhivihJmvwxJveqi0hyvexmsrA").let { msg ->
                        Log.d(tag, msg + playbackTime)
                    }
                }
            }
            // Resets the reference point, so a later first frame without a new prepare or end of
            // playback measures from this frame.
            lastPlaybackTime = System.currentTimeMillis()
        }
    }

    // Shifts each printable character of an encoded playback state name back into plain text.
    private fun decodeState(encoded: String): String {
        // The shift changes only characters with codes from 33 to 127. Every other character is
        // copied unchanged.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // For example, code 40 gives (40-37)%94 = 3, which becomes 36. Code 33 gives -4,
                // which the next step lifts to 90 and then turns into 123.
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

    override fun init(application: Application?, debug: Boolean?) {
        // If init is called off the main thread, detachView only posts itself, so the old view may
        // still be bound when createPlayer runs.
        detachView()
        this.application = application
        debug?.let { }
        createPlayer()
    }

    override fun setVolume(volume: Float) {
        player?.let {
            it.volume = volume
        }
        // The value is stored even without a player, and pause applies it again later.
        this.volume = volume
    }

    override fun bindView(view: StyledPlayerView, force: Boolean) {
        // When force is set, this branch never binds. A view other than the current one is just
        // cleared, and the current one is detached.
        if (force) {
            if (view != playerView) {
                view.player = null
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("tpe}iv rsx iuyep").let { msg ->
                        Log.i(tag, msg)
                    }
                }
                return
            }
            detachView()
        } else {
            // Skips the work when this view already shows the current, non-null player.
            if (playerView == view && playerView?.player == player && player != null) {
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("ythexiVirhivZmi{ mkrsvih").let { msg ->
                        Log.i(tag, msg)
                    }
                }
                return
            }

            // Unbinds the old view before storing the new one, so two views never hold the player
            // at the same time.
            if (playerView != view) {
                detachView()
            }
            playerView = view
            bindView()
        }
    }

    /**
     * Does nothing when no view is stored. A view whose Activity is finishing or destroyed is left
     * without the player.
     */
    fun bindView() {
        playerView?.let { view ->
            val isDestroyed = view.context.let {
                it is Activity && (it.isFinishing || it.isDestroyed)
            }
            if (isDestroyed) {
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("gsrxi|x mppikep").let { msg ->
                        Log.i(tag, msg)
                    }
                }
                return@bindView
            }
            view.player = player
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("fmrhTpe}iv").let { msg ->
                    Log.i(tag, msg)
                }
            }
            // Turns off the built-in playback controls.
            view.useController = false
        }
    }

    /**
     * Builds a player only when none exists. A null application makes the non-null assertion
     * throw, and the catch logs it and leaves player null.
     */
    fun createPlayer() {
        try {
            if (player == null) {
                player = ExoPlayer.Builder(application!!).build()
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("wxevxTpe} gviexiRi{Tpe}iv").let { msg ->
                        Log.i(tag, msg)
                    }
                }
                // Off the main thread, this posts a PlayerInitTask to the main handler instead of
                // adding playerListener here.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(PlayerInitTask(this, 12))
                } else {
                    player?.addListener(playerListener)
                }
            }
        } catch (e: Exception) {
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("mrmxTpe}iv ivvsv ").let { msg ->
                    Log.d(tag, msg + e)
                }
            }
        }
    }

    override fun prepare(url: String, repeat: Boolean) {
        // An empty URL is ignored and leaves the current source and currentUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("wxevxTpe} mkrsvih5").let { msg ->
                    Log.d(tag, msg)
                }
            }
            return
        }

        playerView?.let { view ->
            val isDestroyed = view.context.let {
                it is Activity && (it.isFinishing || it.isDestroyed)
            }
            // A destroyed Activity is only logged here. Preparing still goes ahead, and bindView
            // does not attach the view.
            if (isDestroyed) {
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("wxevxTpe} mkrsvih6").let { msg ->
                        Log.d(tag, msg)
                    }
                }
            }
        }

        // Covers a prepare that follows a release by setPlayWhenReady(true): a new player is built
        // and bound to the stored view.
        if (player == null) {
            createPlayer()
            bindView()
        }

        player?.let { p ->
            lastPlaybackTime = System.currentTimeMillis()
            // Lower-casing makes the scheme prefix and the format marker match regardless of the
            // URL's case.
            val lowerUrl = url.lowercase(Locale.getDefault())
            val mediaSource = synchronized(this) {
                val useRtmp = lowerUrl.startsWith(StringDecoder.decode("vxqt>33"))
                requestedUrl = url
                StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                    StringDecoder.decode("gviexiQihmeWsyvgiF}Yvp>").let { msg ->
                        Log.d(tag, msg + url)
                    }
                }
                if (useRtmp) {
                    ProgressiveMediaSource.Factory(RtmpDataSource.Factory()).createMediaSource(MediaItem.fromUri(url))
                } else if (lowerUrl.contains(StringDecoder.decode("2q7y<"))) {
                    // The factory lives in the companion object, so it is created once from the
                    // application of the first prepare that needs it and then shared by all
                    // instances.
                    if (sharedFactory == null) {
                        sharedFactory = CacheDataSourceFactory(application)
                    }
                    HlsMediaSource.Factory(sharedFactory!!).createMediaSource(MediaItem.fromUri(url))
                } else {
                    if (sharedFactory == null) {
                        sharedFactory = CacheDataSourceFactory(application)
                    }
                    ProgressiveMediaSource.Factory(sharedFactory!!).createMediaSource(MediaItem.fromUri(url))
                }
            }

            p.setMediaSource(mediaSource)
            // This check runs on the original URL, not the lower-cased one. Matching URLs get
            // repeat mode from the flag and a scheduled progressRunnable, but playWhenReady is not
            // set here. Other URLs start playing as soon as they are ready.
            if (url.contains(StringDecoder.decode("2qt8")) || url.contains(StringDecoder.decode("2q7y<"))) {
                p.repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                handler.removeCallbacks(progressRunnable)
                handler.postDelayed(progressRunnable, progressIntervalMs)
            } else {
                p.repeatMode = Player.REPEAT_MODE_OFF
                p.playWhenReady = true
            }

            p.prepare()
            // Set only after prepare has been called, so currentUrl changes only for a request
            // that got this far.
            currentUrl = url
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("wxevxTpe} ").let { msg ->
                    Log.d(tag, msg + currentUrl)
                }
            }
        }
    }

    /**
     * This method pauses the player and cancels the pending progressRunnable.
     */
    override fun play() {
        StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
            StringDecoder.decode("teywi").let { msg ->
                Log.d(tag, msg)
            }
        }
        player?.let { it.pause() }
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Applies the stored volume again, starts the player with play and restarts progressRunnable
     * after progressIntervalMs.
     */
    override fun pause() {
        setVolume(volume)
        player?.let { it.play() }
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, progressIntervalMs)
    }

    /**
     * Returns 0 when no player exists.
     */
    override fun getCurrentPosition(): Long = player?.let { it.currentPosition } ?: 0

    /**
     * Returns 0 when no player exists. Otherwise it returns ExoPlayer's duration as is, which can
     * be C.TIME_UNSET while the duration is unknown.
     */
    override fun getDuration(): Long = player?.let { it.duration } ?: 0

    /**
     * Makes an existing player start automatically with repeat turned off, then binds the view
     * through the Activity check in bindView.
     */
    override fun attachView(view: StyledPlayerView) {
        player?.let {
            it.playWhenReady = true
            it.repeatMode = Player.REPEAT_MODE_OFF
        }
        playerView = view
        bindView()
    }

    /**
     * Ignores null. A listener that is already registered is not added again.
     */
    override fun addListener(listener: PlayerListener?) {
        listener?.let {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    override fun removeListener(listener: PlayerListener?) {
        listener?.let {
            listeners.remove(listener)
        }
    }

    /**
     * A true value stops and releases the player and drops all listeners. In either case the view
     * is detached at once on the calling thread and progressRunnable is cancelled.
     */
    override fun setPlayWhenReady(ready: Boolean) {
        if (ready) {
            stop()
            listeners.clear()
            player?.let { it.release() }
            player?.let { it.removeListener(playerListener) }
            player = null
        }
        StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
            StringDecoder.decode("tpe}iv srHiwxvs} mwJsvgiA").let { msg ->
                Log.i(tag, msg + ready)
            }
        }
        playerView?.let { it.player = null }
        playerView = null
        handler.removeCallbacks(progressRunnable)
    }

    fun stop() {
        Log.d(StringDecoder.decode("hu1WmqtpiPmziTpe}iv"), StringDecoder.decode("wxst"))
        player?.let { it.stop() }
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Off the main thread this reposts itself and returns at once, so the view is cleared later on
     * the UI thread.
     */
    fun detachView() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post {
                detachView()
            }
        } else {
            StringDecoder.decode("hu1WmqtpiPmziTpe}iv").let { tag ->
                StringDecoder.decode("gpiev qTpe}ivZmi{").let { msg ->
                    Log.i(tag, msg)
                }
            }
            playerView?.let { it.player = null }
            playerView = null
        }
    }

    /**
     * True only while the player reports isPlaying and its state is READY or BUFFERING. Returns
     * false when no player exists.
     */
    fun isActivelyPlaying(): Boolean {
        return player?.let { p ->
            p.isPlaying && (p.playbackState == Player.STATE_READY || p.playbackState == Player.STATE_BUFFERING)
        } ?: false
    }

    companion object {
        /**
         * Shared by every PlayerManager instance and never reset, including when a player is
         * released.
         */
        private var sharedFactory: CacheDataSourceFactory? = null
    }
}
