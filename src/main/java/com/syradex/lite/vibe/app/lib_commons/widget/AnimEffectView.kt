/*
 * Hosts two stacked full-size players, an SVGA image view and an AnimView, and plays one animation
 * at a time in one of them according to a numeric type. play() marks the view busy, then on an IO
 * coroutine collects extra text and bitmap sources, finds the animation file in a local cache or
 * downloads it, and hands it to the matching child on the main thread, showing that child and
 * hiding the other. The view implements the children's callback interfaces, feeding them the
 * collected text and bitmaps and turning their finish and failure events into resetState or
 * reportError. The main-thread coroutine scope, the playing flag and the source maps are shared by
 * these paths; release() cancels the scope and onAttachedToWindow rebuilds it.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.ArrayMap
import app.activity.AppResources
import logging.Logger
import chars.CharJoin
import com.syradex.lib.images.ImageResources
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.cD
import com.tencent.qgame.animplayer.AnimView
import digest.FileHashes
import download.DownloadWorker
import app.download6.RunningDownloads
import app.download6.TaskQueue
import futures.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.LogHelper as FlagLog
import logging.LogHelper as TextLog
import outlines.BuildOutline
import outlines.ErrorOutline
import outlines.IntOutline
import outlines.StringOutline
import unnamed.DebugLog
import app.resource.OfflineResources
import strings.StringDecoder
import app.anim.AttrIds
import app.ui6.SvgaLoader
import app.download7.DrawCallback
import app.download7.SvgaDrawable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.File

/**
 * 动画效果播放
 */
class AnimEffectView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayoutWrapper(context, attrs, defStyleAttr), pbT.bD, qe4.g, qe4.aK {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)
    /**
     * Receives loading, ready, error and reset events; release() sets it to null, so it must be
     * set again after a release.
     */
    private var listener: AnimListener? = null
    /**
     * A var because release() cancels it and onAttachedToWindow replaces a cancelled one, so a
     * view that is detached and reattached can still launch work.
     */
    private var scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Busy flag: play() returns at once while it is true. play() sets it before loading starts,
     * and reportError, resetState, stopPlayback, release and failed downloads clear it.
     */
    var playing = false
    /**
     * Both children are built with this view's attrs and style, so they see the same XML
     * attributes.
     */
    private val animView: AnimView = AnimView(context, attrs, defStyleAttr)
    val svgaView: SVGAImageView = SVGAImageView(context, attrs, defStyleAttr)

    /** The SVGA child view, under the name the gift views use. */
    val svgaImageView: SVGAImageView get() = svgaView

    /**
     * A shared parser object configured with the application context. PUBLICATION mode lets
     * concurrent first reads run the block more than once, but only one result is kept.
     */
    private val svgaParser by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val parser = cD.al
        val appContext = context.applicationContext
        parser.u = appContext
        pbT.aK.eI(appContext)
        parser
    }

    /**
     * These maps are keyed by source key. play() fills them, the nN/nu resource callbacks and the
     * SVGA dynamic item read them, and resetState and release empty them.
     */
    private val textSources = ArrayMap<String, TextSource>()
    private val textPaints = ArrayMap<String, TextPaint>()
    private val bitmaps = ArrayMap<String, Bitmap>()
    // 下载配置
    private var loadJob: Job? = null
    /**
     * Set by play() and cleared by resetState; release() needs it non-null to find the download
     * entry to remove.
     */
    private var url: String? = null
    /**
     * Holds the MD5 of the resolved file, not a path, and is used only in error messages.
     */
    private var localPath: String? =null
    /** Whether the SVGA child clears its frames when the view leaves its window; set on the child too. */
    var clearsAfterDetached = true
        set(value) {
            field = value
            svgaView.setClearsAfterDetached(value)
        }
    private var downloadListener: DownloadListener? = null
    /**
     * The key passed to play(). resetState gets it when aK or fg fires; when it is null,
     * resetState gets an empty string.
     */
    private var tag: String? = null

    /**
     * The type of the last play() call, 1 for SVGA and 2 for AnimView; stopPlayback uses it to
     * choose which child to stop.
     */
    private var playMode = 0

    var volume = 1f
    /**
     * Loop count given to AnimView, both during construction and through setLoop.
     */
    var animLoop: Int = 1
    var clearsAfterStop = false

    private var voiceMute = false


    @Volatile
    private var cacheEntryAdded = false

    init {

        // 兼容自定义属性
        val svga = context.obtainStyledAttributes(attrs, AttrIds.ANIM_EFFECT_VIEW)
        // Attribute index 2 is the loop flag (default false), 1 is clearsAfterStop and 0 is
        // clearsAfterDetached; the last two fall back to their current field values, and the last
        // goes through its setter so the SVGA child gets it too.
        val loop = svga.getBoolean(2, false)
        clearsAfterStop = svga.getBoolean(1, clearsAfterStop)
        clearsAfterDetached = svga.getBoolean(0, clearsAfterDetached)
        svgaView.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setClearsAfterStop(clearsAfterStop)
            setClearsAfterDetached(clearsAfterDetached)
            setCallback(this@AnimEffectView)
            // A true loop attribute gives 0 loops; a false one gives 1.
            setLoops(if (loop) 0 else 1)
        }

        animView.apply {
            setAnimListener(this@AnimEffectView)
            setScaleType(qcB.bD.FIT_CENTER)
            setFetchResource(this@AnimEffectView)
            setLoop(this@AnimEffectView.animLoop)
            u.cN = true
            setVideoMode(3)
        }

        // animView is added second, so it is drawn above svgaView; play() shows one and sets the
        // other to GONE.
        addView(svgaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(animView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setPlaying(isPlaying: Boolean){
        playing = isPlaying
    }

    fun setVoiceMute(mute:Boolean){
        voiceMute = mute
    }

    /**
     * Loads and plays one animation. type 1 resolves an SVGA file for svgaView; type 2 resolves a
     * file for animView. key is kept for resetState, sourceUrl must be non-empty, and loadViaGlide
     * only affects type 1. sources supply text layouts and bitmaps for SVGA dynamic items. Calls
     * made while playing is true are ignored, so callers must reset or stop first.
     */
    fun play(type: Int, key: String?, sourceUrl: String?, loadViaGlide: Boolean, vararg sources: AnimSource) {
        playMode= type
        val logTag = StringDecoder.decode("ErmqIjjigxZmi{")
        TextLog.appendAndLog(
            StringBuilder().append(StringDecoder.decode("tpe}Ermq mwTpe}mrkA")).append(playing)
                .append(StringDecoder.decode("0ermqX}tiA")).append(type).append(StringDecoder.decode("0yvpA")),
            sourceUrl, Logger, logTag
        )
        // The log call comes before this check, so ignored calls are still logged.
        if (playing) {
            return
        }
        if (!sourceUrl.isNullOrEmpty()) {
            // playing is raised before the coroutine runs, so a second play() from the main thread
            // in the same frame is rejected.
            playing = true
            url = sourceUrl
            tag = key
            // Cleared so that error messages from this run never show the previous file's hash.
            localPath=null
            // Cancelling the previous job keeps two loads from filling the shared maps at once.
            loadJob?.cancel()
            loadJob = scope.launch(Dispatchers.IO) {
                try {
                    // 加载额外素材
                    sources.forEach { source ->
                        when (source) {
                            is TextSource -> {
                                textSources.put(source.key, source)
                            }

                            is SvgaSource -> {
                                // A blank URL with a positive resId is read straight from
                                // resources. Only a BitmapDrawable yields a bitmap; any other
                                // drawable leaves this key without an image.
                                val bitmap = if (source.url.isBlank() && source.resId>0) {
                                    (AppResources.getDrawableById(source.resId) as? BitmapDrawable)?.bitmap
                                } else {
                                    val ku = com.bumptech.glide.Glide.with(this@AnimEffectView).asBitmap().load(source.url)
                                    if (source.skipCache) {
                                        ku.xK(db2.kg_2.aK, db2.eh())
                                    }
                                    // For a remote image, a non-zero resId also serves as the
                                    // Glide placeholder.
                                    if (source.resId != 0) {
                                        ImageResources.applyPlaceholder(ku, source.resId)
                                    }
                                    // Int.MIN_VALUE for both sides is Glide's original-size
                                    // marker, so the bitmap is not scaled; the future is awaited
                                    // through AppEntry.await.
                                    val k = ku.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                    AppEntry.await(k)
                                }
                                bitmap?.let {
                                    bitmaps.put(source.key, it)
                                }
                            }
                        }
                    }
                    when (type) {
                        1 -> {
                            // With loadViaGlide false, the file must already be in the offline
                            // cache. With true, Glide fetches the raw data into its disk cache at
                            // low priority, skips the memory cache and returns the cached File.
                            var file: File? = if (!loadViaGlide) {
                                OfflineResources.getCacheFile(sourceUrl)
                            } else {
                                AppEntry.await(
                                    com.bumptech.glide.Glide.with(this@AnimEffectView)
                                        .`as`(File::class.java)
                                        .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).priority(com.bumptech.glide.Priority.LOW).skipMemoryCache(true))
                                        .load(sourceUrl)
                                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                )
                            }
                            // A missing or deleted file falls back to a TaskQueue download, with
                            // the download listener's onStart called before it and
                            // onResult(fromCache) after it.
                            if (file == null || !file.exists()) {
                                downloadListener?.onStart()
                                Logger.info(
                                    StringDecoder.decode("ErmqIjjigxZmi{"),
                                    StringDecoder.decode("wzkJmpi hs{rpsehmrk rs{ mwHs{rpsehmrkA") + cacheEntryAdded
                                )
                                // Set before the download starts so release() knows to remove this
                                // URL's entry from RunningDownloads.
                                cacheEntryAdded = true
                                val gP = TaskQueue.loadResource(sourceUrl)
                                file = gP.file
                                downloadListener?.onResult(gP.fromCache)
                                Logger.info(
                                    StringDecoder.decode("ErmqIjjigxZmi{"),
                                    StringDecoder.decode("wzkJmpi hs{rpsehmrk viwypx>") + gP.fromCache
                                )
                                // The download counts only when a file exists and fromCache is
                                // true. Otherwise playing is cleared and the coroutine ends
                                // without calling the AnimListener.
                                if (file == null || !file.exists() || !gP.fromCache) {
                                    Logger.error(StringDecoder.decode("ErmqIjjigxZmi{"), StringDecoder.decode("wzkJmpi hs{rpseh jemp"))
                                    setPlaying(false)
                                    return@launch
                                }
                            }
                            Logger.d(
                                StringDecoder.decode("ErmqIjjigxZmi{"),
                                StringDecoder.decode("wzkJmpi efwspyxiTexlA") + file.absolutePath
                            )
                            // Computed before decoding so that a decode failure message can
                            // include it.
                            localPath= FileHashes.computeFileMd5(file)
                            // The lambda gets this coroutine's continuation. SvgaLoader.loadSvga
                            // either returns the drawable directly or returns COROUTINE_SUSPENDED
                            // and resumes the continuation later, without dispatcher interception
                            // on resume.
                            val drawable: SvgaDrawable? = suspendCoroutineUninterceptedOrReturn { SvgaLoader.loadSvga(file, svgaParser, svgaView, it) }

                            // A null result throws. The catch below logs it and reports an error
                            // with reset, which clears playing and the source maps.
                            val bitmapDrawable = if (drawable == null) {
                                throw Exception(
                                    StringDecoder.decode("ErmqIjjigxZmi{> wzke jmpi higshi jempih0 yvp_") + sourceUrl +
                                        StringDecoder.decode("a0 jmpiQh9_") + localPath + StringDecoder.decode("a2")
                                )
                            } else {
                                drawable
                            }
                            // The cast requires the drawable's dynamic item to be a DrawCallback;
                            // any other type throws ClassCastException, which the catch turns into
                            // reportError.
                            val callback = bitmapDrawable.dynamicItem as DrawCallback
                            textSources.entries.forEach { (key, value) ->
                                Logger.d(
                                    StringDecoder.decode("ErmqIjjigxZmi{"),
                                    StringDecoder.decode("xi|xWm~iA") + value.paint.textSize +
                                        StringDecoder.decode(" {mhxlA") + this@AnimEffectView.width + " " + value.paint
                                )
                                val text = value.text
                                // The layout is as wide as this view at the moment loading runs; a
                                // view that has not been laid out yet gives width 0.
                                val builder = StaticLayout.Builder.obtain(text, 0, text.length, value.paint, this@AnimEffectView.width)
                                // This adds 5 px between lines with multiplier 1. TextSource
                                // always has maxLines 1, so text wider than the view is ellipsized
                                // with MARQUEE.
                                builder.setLineSpacing(5f, 1f)
                                builder.setAlignment(value.alignment)
                                    .setEllipsizedWidth(this@AnimEffectView.width)
                                    .setEllipsize(TextUtils.TruncateAt.MARQUEE)
                                    .setMaxLines(value.maxLines)
                                val layout = builder.build()
                                callback.textChanged = true
                                callback.dynamicTextLayout.put(key, layout)
                            }
                            bitmaps.entries.forEach { (key, value) ->
                                callback.dynamicImage.put(key, value)
                            }
                            // View changes run on the main thread in this order: onLoading,
                            // visibility swap, drawable install, onReady, then cN on the SVGA
                            // child.
                            scope.launch(Dispatchers.Main) {
                                listener?.onLoading()
                                svgaView.visibility=View.VISIBLE
                                animView.visibility=View.GONE
                                svgaView.setImageDrawable(bitmapDrawable)
                                listener?.onReady()
                                svgaView.cN()
                            }
                        }

                        2 -> {
                            // Type 2 only checks the offline cache; loadViaGlide is not used here.
                            var file: File? = OfflineResources.getCacheFile(sourceUrl)
                            if (file == null || !file.exists()) {
                                downloadListener?.onStart()
                                Logger.info(StringDecoder.decode("ErmqIjjigxZmi{"), StringDecoder.decode("qt8Jmpi hs{rpsehmrk rs{"))
                                cacheEntryAdded = true
                                val gP = TaskQueue.loadResource(sourceUrl)
                                file = gP.file
                                downloadListener?.onResult(gP.fromCache)
                                Logger.info(
                                    StringDecoder.decode("ErmqIjjigxZmi{"),
                                    StringDecoder.decode("qt8Jmpi hs{rpsehmrk viwypx>") + gP.fromCache
                                )
                                if (file == null || !file.exists() || !gP.fromCache) {
                                    Logger.error(StringDecoder.decode("ErmqIjjigxZmi{"), StringDecoder.decode("qt8Jmpi hs{rpseh jemp"))
                                    setPlaying(false)
                                    return@launch
                                }
                            }
                            // From here on, file is non-null and exists on disk.
                            localPath= FileHashes.computeFileMd5(file)
                            Logger.info(
                                StringDecoder.decode("ErmqIjjigxZmi{"),
                                StringDecoder.decode("qt8Jmpi yvpA") + sourceUrl + StringDecoder.decode(" efwspyxiTexlA") +
                                    file.absolutePath + StringDecoder.decode(" hs{rpsehPmwxirivA") + downloadListener
                            )
                            // This is launched in GlobalScope rather than scope, so cancelling
                            // loadJob or scope does not stop this UI step.
                            GlobalScope.launch(Dispatchers.Main) {
                                listener?.onLoading()
                                animView.visibility=View.VISIBLE
                                svgaView.visibility=View.GONE
                                animView.setMute(voiceMute)
                                // startPlay is posted to the AnimView's message queue, so it runs
                                // after the current main-thread message that changed visibility.
                                animView.post {
                                    file?.let { animView.startPlay(it) }
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Errors are logged, then reported on the main scope with reset, so playing is
                    // cleared and both onError and onReset fire.
                    ErrorOutline.logError("tpe}Ermq ivvsv> ", StringBuilder(), exception, StringDecoder.decode("ErmqIjjigxZmi{"))
                    scope.launch {
                        reportError(exception, true)
                    }
                }
            }
        } else {
            // An empty or null URL reports an error at once on the caller's thread, with reset.
            reportError(Exception(StringDecoder.decode("ErmqIjjigxZmi{> yvp mw iqtx} ermqX}ti>") + type + "."), true)
        }
    }


    /**
     * Clears playing and calls onError. With reset true, it also calls resetState with an empty
     * key, which clears the sources, cancels loadJob, clears url and fires onReset.
     */
    fun reportError(exception: Exception, reset: Boolean) {
        Logger.d(
            StringDecoder.decode("ErmqIjjigxZmi{"),
            StringDecoder.decode("srErmqIvvsv geppGsqtpixiA") + reset + StringDecoder.decode(" iA") + exception
        )
        playing = false
        listener?.onError()
        if (reset) {
            resetState("")
        }
    }

    /**
     * Applies the same loop count to both children, so either mode uses it.
     */
    fun setLoop(loop: Int) {
        this.animLoop=loop
        svgaView.setLoops(loop)
        animView.setLoop(this.animLoop)
    }

    fun setListener(listener: AnimListener?) {
        this.listener = listener
    }

    /**
     * 设置下载事件监听回调
     */
    fun setDownloadListener(downloadListener: DownloadListener?) {
        Logger.d(StringDecoder.decode("ErmqIjjigxZmi{"), StringDecoder.decode("wixHs{rpsehPmwxiriv ") + downloadListener)
        this.downloadListener = downloadListener
    }

    fun setAnimLayoutParams(params: FrameLayout.LayoutParams) {
        setLayoutParams(params)
    }

    fun setFillMode(fillMode: SVGAImageView.bD) {
        svgaView.setFillMode(fillMode)
    }

    /**
     * Reads come from the SVGA child. Writes map FIT_XY and CENTER_CROP to AnimView's matching
     * modes and every other ImageView type to FIT_CENTER; for example, FIT_START stays FIT_START
     * for SVGA but becomes FIT_CENTER for AnimView.
     */
    var scaleType: ImageView.ScaleType
        get() = svgaView.scaleType
        set(scaleType) {
            svgaView.scaleType = scaleType
            when(scaleType){
                ImageView.ScaleType.FIT_XY-> {
                    animView.setScaleType(qcB.bD.FIT_XY)
                }
                ImageView.ScaleType.CENTER_CROP-> {
                    animView.setScaleType(qcB.bD.CENTER_CROP)
                }
                else ->{
                    animView.setScaleType(qcB.bD.FIT_CENTER)
                }
            }
        }

    // 清除资源
    fun release() {
        // The RunningDownloads entry is removed only if this view started a download and url is still
        // set. resetState clears url, so a release() after a reset skips the removal.
        if (cacheEntryAdded) {
            val currentUrl = url
            if (currentUrl != null) {
                // Running-download entries are keyed by the MD5 of the URL.
                val key = OfflineResources.md5(currentUrl)
                RunningDownloads.scopes.remove(key)
                // 可打印 ASCII 字符循环移位还原
                val chars = CharArray(19)
                // Each code from 33 to 127 moves back 37 places in a ring of 94 characters, and
                // other codes pass through unchanged. For example, 50 becomes 13, then 46; 34
                // becomes -3, which wraps to 91, then 124.
                for (i in 0 until 19) {
                    var code = "viqsziHs{rpseh oi}A"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                // The decoded label is joined with the key and logged under DownloadWorker.TAG.
                Log.d(DownloadWorker.TAG, CharJoin.join(chars, key))
            }
            // Cleared here so that a second release() does not repeat the removal.
            cacheEntryAdded = false
        }
        // Teardown order: stop the child, drop the collected sources, cancel loading and the
        // scope, then drop the listeners.
        stopPlayback()
        textSources.clear()
        textPaints.clear()
        bitmaps.clear()
        playing = false
        loadJob?.cancel()
        // After this, scope.launch bodies do not run until onAttachedToWindow creates a new scope.
        scope.cancel()
        listener = null
        downloadListener = null
    }

    /**
     * Only the child matching the last play type is stopped; with playMode 0, before any play(),
     * this just clears playing. For SVGA it calls hW and then eI; for AnimView it sets the kJ and
     * cN flags on the player's inner objects when they are non-null.
     */
    fun stopPlayback() {
        playing = false
        if (playMode == 1) {
            svgaView.hW()
            svgaView.eI()
        }
        if (playMode == 2) {
            animView.u.aK?.kJ = true
            animView.u.fg?.cN = true
        }
    }


    /**
     * Returns the view to idle without cancelling scope, so later play() calls still work.
     * Clearing url makes a later release() skip the download cleanup. The key is only logged.
     */
    fun resetState(key: String) {
        DebugLog.logWithValue("srErmqGsqtpixi ermqMhA", StringBuilder(), key, Logger, StringDecoder.decode("ErmqIjjigxZmi{"))
        playing = false
        textSources.clear()
        textPaints.clear()
        bitmaps.clear()
        loadJob?.cancel()
        // eI is called on the SVGA child only when clearsAfterDetached is on.
        if (svgaView.getClearsAfterDetached()) {
            svgaView.eI()
        }
        url = null
        listener?.onReset()
    }

    /**
     * A scope cancelled by release() during an earlier detach is replaced here, so the view can
     * play again after reattaching.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.Main.immediate)
        }
        // When frames are kept across a detach, cN is called on the SVGA child again on reattach.
        if (!clearsAfterDetached) {
            svgaView.cN()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val logTag = StringDecoder.decode("ErmqIjjigxZmi{")
        FlagLog.appendAndLog(
            StringBuilder().append(StringDecoder.decode("srHixeglihJvsq[mrhs{ gpievwEjxivHixeglihA")),
            clearsAfterDetached, Logger, logTag
        )
        // With clearsAfterDetached true, the default, detaching fully releases the view, including
        // its listeners.
        if (clearsAfterDetached) {
            release()
        }
    }

    /**
     * Both aK and fg reset state on the main scope, using the stored play key.
     */
    override fun aK() {
        scope.launch {
            resetState(tag ?: "")
        }
    }

    override fun fg() {
        scope.launch {
            resetState(tag ?: "")
        }
    }

    /**
     * This is the only place AnimListener.onReady fires outside the SVGA path of play().
     */
    override fun hW() {
        scope.launch {
            listener?.onReady()
        }
    }

    /**
     * These callback members are empty bodies that satisfy the implemented interfaces.
     */
    override fun cN() {
    }

    override fun eI() {
    }

    override fun nc() {
    }

    override fun onPause() {
    }

    override fun hv(frameIndex: Int, config: p63.g?) {

    }

    /**
     * Returns true for every config.
     */
    override fun kg(config: p63.g): Boolean {
        return true
    }

    /**
     * A child's failure becomes an error with reset false, so playing is cleared and onError
     * fires, but sources and url stay. The message carries the error type, error text, url and
     * file hash.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        scope.launch {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("ErmqIjjigxZmi{> zet ivvsvX}ti>_"))
            IntOutline.appendWithSuffix(builder, errorType, "a0 ivvsvQwk>_")
            StringOutline.appendWithSuffix(builder, errorMsg, "a0 yvp>_")
            StringOutline.appendWithSuffix(builder, url, "a0 jmpiQh9>_")
            val message = BuildOutline.appendAndBuild(builder, localPath, "a2")
            reportError(Exception(message), false)
        }
    }

    /**
     * Supplies text only when a TextSource has the resource's key; for any other key, result is
     * never invoked.
     */
    override fun nN(resource: qdl.g2, result: qdl.cD) {
        textSources[resource.u]?.let {
            result.invoke(it.text)
        }
    }

    /**
     * Unlike nN, result is always invoked, with null when no bitmap was loaded for the key.
     */
    override fun nu(resource: qdl.g2, result: qdl.al_2) {
        result.invoke(bitmaps[resource.u])
    }

    /**
     * Recycles the bitmap held by each given resource; resources whose aK_4 is null are skipped.
     */
    override fun dx(list: ArrayList<qdl.g2>) {
        list.forEach { resource ->
            resource.aK_4?.recycle()
        }
    }

    /**
     * 下载状态事件监听
     */
    interface DownloadListener {

        /**
         * Called on the IO thread just before a TaskQueue download begins.
         */
        fun onStart()

        /**
         * Called on the IO thread after the download, with its fromCache flag; false makes play()
         * abort.
         */
        fun onResult(r: Boolean)
    }

    /**
     * Builds a string by decoding a fixed 22-character label with the same ring shift used in
     * release() and joining it with source through CharJoin.
     */
    object TextCodec {


        @JvmStatic
        fun transform(source: String): String {
            // 可打印 ASCII 字符循环移位还原
            val chars = CharArray(22)
            for (i in 0 until 22) {
                var code = "jmpi>333erhvsmhcewwix3"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return CharJoin.join(chars, source)
        }
    }

    /**
     * maxLines is fixed at 1 for every instance, so play() lays each text out on a single line.
     */
    class TextSource(override val key: String, val text: String, val paint: TextPaint, val alignment: Layout.Alignment) : AnimSource {
        val maxLines=1
    }

    /**
     * When url is blank and resId is positive, the image comes from resources. Otherwise url is
     * fetched with Glide, a non-zero resId serves as its placeholder, and skipCache adds extra
     * request options.
     */
    class SvgaSource(override val key: String, val url: String, val resId: Int, val skipCache: Boolean) : AnimSource

    /**
     * The common type for play()'s vararg; key is the dynamic-item key that the text or image is
     * stored under.
     */
    interface AnimSource {
        val key: String
        companion object AnimSourceFactory {
            /**
             * The defaults give a remote image with no placeholder and skipCache false.
             */
            fun create2(key: String, url: String, resId: Int = 0, skipCache: Boolean = false): SvgaSource {
                return SvgaSource(key, url, resId, skipCache = skipCache)
            }
        }
    }

    /**
     * For SVGA, onLoading and onReady fire together once the drawable is set; for AnimView,
     * onReady comes later from the hW callback. onReset follows onError only when the error
     * resets.
     */
    interface AnimListener {

        fun onReset()

        fun onReady()

        fun onError()

        fun onLoading()
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * A lazily built white, 20 px, anti-aliased paint. NONE mode does no synchronization, so
         * first access should stay on one thread.
         */
        private val paint by lazy(LazyThreadSafetyMode.NONE) {
            val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = 20f
            }
            textPaint
        }

        /**
         * A static entry point for Java callers; it passes loadViaGlide false, so type 1 files
         * come from the offline cache rather than Glide.
         */
        @JvmStatic
        fun startPlayback(view: AnimEffectView, type: Int, matchKeyword: String?, url: String?, vararg sourceCache: AnimSource) {
            view.play(type, matchKeyword, url, false, *sourceCache)
        }

    }

}
