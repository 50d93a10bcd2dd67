/*
 * Shows a rotating media preview inside a live-room view while the room is idle, driven by
 * EventBus status events and lifecycle callbacks. A started status for the room's own user
 * triggers fetchPreviews, which loads the user's content on the IO dispatcher, keeps items with
 * reviewStatus "1" and hands them to showNextPreview on the main thread. That method advances
 * currentIndex through mediaList. It loads pictures through Glide into the shared
 * imageLoadListener and passes other media to PreviewPlayJob. After a picture fails or a video
 * ends, scheduleRefresh reposts refreshTask on mainHandler after refreshDelay. stopPreview is the
 * common teardown that pause, release, room changes and disabling events all route through. The
 * flags previewEnabled, paused and destroyed decide whether the next step is allowed to run.
 */
package app.live.ui4

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.ImageView
import androidx.appcompat.widget.DB
import androidx.lifecycle.LifecycleOwner as ue
import app.account.BuilderUtil
import app.api3.ContentApi
import app.bootstrap2.UserStatus2
import app.dispatch3.SwitchRunnable
import logging.ErrorLogger
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.format.FormatUtil
import app.ext.isViewVisible
import app.fragment.sysFinished
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import logging.Logger
import app.media4.PlayerManager
import app.msg.pk.PkAnchorStatusCmd
import app.net5.GsonFactory
import logging.LogHelper as LogAppender
import scopes.ScopeUtils.scopeOf
import app.screen.ScreenMetrics
import app.strings.StringTable
import com.bumptech.glide.request.Request as ResourceTag
import app.ext.setGone
import app.ui6.ViewUtils.setHeight
import app.ui6.startFadeInAnimation
import app.ext.show
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class LivePreviewViewHolder(
    view: View,
    lifecycleOwner: ue,
) : LiveRoomBase(view, lifecycleOwner) {
    companion object {
        private const val TAG = "|lw1Keppiv}Gsrxvsppiv"
    }

    @JvmField var previewView: ImageView? = null
    @JvmField var playerView: StyledPlayerView? = null
    /**
     * Created on first access; getModel returns the same instance, which stopPreview stops and
     * onRelease sets to play when ready.
     */
    private val sessionModel by lazy {
        PlayerManager()
    }
    /**
     * Assigned from outside; nothing shown here reads it.
     */
    @JvmField var liveController: PlayerEventListener? = null
    @JvmField var coverView: ImageView? = null
    private var overlayView: ImageView? = null
    private var fadeAnimator: ViewPropertyAnimator? = null

    private var previewEnabled = false

    private var destroyed = false
    private var paused = false
    @JvmField var visible = false
    private var loadJob: Job? = null

    private var mediaList: List<PreviewMediaData>? = null
    /**
     * Starts at -1 so that the first increment in showNextPreview selects index 0.
     */
    @JvmField var currentIndex = -1
    private val refreshDelay = 2000L
    /**
     * Posted on mainHandler by scheduleRefresh and removed by stopPreview, onLiveRoomEvent and
     * scheduleRefresh itself.
     */
    private val refreshTask = SwitchRunnable(this, 11)
    /**
     * One Glide target is shared by every picture load, so a new load replaces the previous one
     * bound to this target.
     */
    private val imageLoadListener = object : ImageTarget<Drawable>() {
        // Android cannot draw a recycled bitmap, so an ImageView still holding one has its
        // drawable dropped here.
        private fun clearRecycledBitmap(imageView: ImageView) {
            val drawable = imageView.drawable
            val bitmap = (drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null && bitmap.isRecycled) {
                imageView.setImageDrawable(null)
                Logger.info(StringTable.decode(TAG), StringTable.decode("vig}gpi"))
            }
        }

        // Runs when Glide releases the resource; both image views are checked because either may
        // still reference it.
        override fun onLoadCleared(p: Drawable?) {
            previewView?.let { clearRecycledBitmap(it) }
            coverView?.let { clearRecycledBitmap(it) }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // A failed picture does not stop the rotation; the next advance is simply scheduled.
            scheduleRefresh()
        }

        override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
            Logger.info(StringTable.decode(TAG), StringTable.decode("tmg vieh}"))
            coverView?.let { cover ->
                fadeAnimator?.cancel()
                cover.setImageDrawable(resource)
                // showNextPreview sets the cover's alpha to 0 before loading, so this fades it in
                // from transparent over 800 ms. A ViewPropertyAnimator runs its end action only
                // when the animation finishes normally, so a cancelled fade skips FadeInEndAction.
                fadeAnimator = cover.animate().alpha(1f).setDuration(800L).withEndAction(
                    FadeInEndAction(this@LivePreviewViewHolder, resource, cover)
                )
            }
        }
    }

    override fun bindView(view: View) {}

    fun getModel(): PlayerManager = sessionModel

    /**
     * Inflates the ViewStub once and caches its child views. Later calls do nothing while
     * previewView is set. If the stub is not found, the fields stay null and the room mode and
     * user id are logged, so callers must check previewView afterwards.
     */
    fun ensureViews() {
        if (previewView == null) {
            val viewStub = host.findViewById<ViewStub?>(R.id.ode)
            val previewContent = viewStub?.inflate()

            if (previewContent != null) {
                previewView = previewContent.findViewById(R.id.lh9)
                playerView = previewContent.findViewById(R.id.o_4)
                coverView = previewContent.findViewById(R.id.lhe)
                overlayView = previewContent.findViewById(R.id.lcr)
                Logger.info(StringTable.decode(TAG), StringTable.decode("mrjpexiZmi{"))
            } else LogAppender.logAppended(
                StringBuilder().append(StringTable.decode("mrjpexi ivvsv vssq x}ti>"))
                    .append(viewModel.modeLiveData.value)
                    .append(StringTable.decode(" ymh>")),
                viewModel.userIdLiveData.value,
                StringTable.decode(TAG)
            )
        }
    }

    /**
     * Delivered on the main thread, so every view and field access below runs there.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(eventBusMessage: TaggedValue) {
        val msg = eventBusMessage.value
        when (eventBusMessage.tag) {
            4134 -> {
                if (msg is PkAnchorStatusCmd) {
                    // Acts only when the command's anchorUid matches this room's user id and the
                    // room is idle; any other command is logged and ignored.
                    if (msg.anchorUid == viewModel.userIdLiveData.value.toString() && viewModel.isRoomIdle()) {
                        ensureViews()
                        if (previewView == null) {
                            Logger.error(StringTable.decode(TAG), StringTable.decode("zmi{ ivvsv"))
                            return
                        }
                        Logger.info(
                            StringTable.decode(TAG),
                            StringTable.decode("erglsv wxexyw glerki0") + previewView?.isViewVisible() +
                                    ',' + playerView?.isViewVisible()
                        )
                        // A start is acted on only if neither the preview nor the player is
                        // already visible, so a repeated start does not restart a running preview.
                        if (msg.isStarted() &&
                            previewView?.isViewVisible() == false &&
                            playerView?.isViewVisible() == false
                        ) {
                            previewEnabled = true
                            Logger.info(StringTable.decode(TAG), StringTable.decode("erglsv piezi"))
                            // The first start fetches the list. Later starts reuse the cached list
                            // and advance at once after dropping any pending refresh.
                            if (mediaList == null) fetchPreviews(msg.anchorUid ?: StringTable.decode(""))
                            else {
                                mainHandler.removeCallbacks(refreshTask)
                                showNextPreview()
                            }
                        } else if (msg.isEnded()) {
                            previewEnabled = false
                            Logger.info(StringTable.decode(TAG), StringTable.decode("erglsv geppfego pmzi"))
                            stopPreview(StringTable.decode("fegocpmzi"))
                        }
                    } else Logger.error(StringTable.decode(TAG), StringTable.decode("rsx weqi"))
                }
            }

            4182 -> {
                // Sets paused so that showNextPreview refuses to run until onResumed clears it.
                paused = true
                stopPreview(StringTable.decode("geppmrk"))
                Logger.info(StringTable.decode(TAG), StringTable.decode("xs geppmrk"))
            }

            4114 -> if (msg is Boolean) {
                val oldEnabled = previewEnabled
                previewEnabled = msg
                Logger.info(StringTable.decode(TAG), StringTable.decode("erglsv piezi ") + msg)
                // Stops only on a change from enabled to disabled; an enable, or a repeat of the
                // same value, leaves the current preview alone.
                if (oldEnabled != previewEnabled && !previewEnabled) stopPreview(StringTable.decode("viwixcfyw}"))
            }
        }
    }

    /**
     * Resumes only if this holder marked itself paused, through onPaused or the paused event.
     */
    override fun onResumed() {
        if (paused) {
            paused = false
            showNextPreview()
        }
    }

    override fun onRelease() {
        // Decode the obfuscated reason string
        val chars = CharArray(7)
        // Each character in 33..127 is rotated within a 94-value cycle, and any other character is
        // copied unchanged. For example, code 33 gives (33 - 37) % 94 = -4, then 90, and 90 + 33 =
        // 123.
        for (i in 0 until 7) {
            var code = "hiwxvs}"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) shifted += 94
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        stopPreview(String(chars))
        getModel().setPlayWhenReady(true)
        // Once set, scheduleRefresh no longer posts refreshTask.
        destroyed = true
        loadJob?.cancel()
        loadJob = null
    }

    override fun onRoomInfo(liveRoomInfo: LiveRoomInfo) {
        // For an active room, the cached list is dropped so that the new room's content is fetched
        // rather than reused.
        if (liveRoomInfo.isActive()) {
            mediaList = null
            stopPreview(StringTable.decode("glerkicvssq"))
            // The preview is enabled only when the room's anchor status is Busy.
            previewEnabled = viewModel.roomInfoLiveData.value?.anchorStatus() == UserStatus2.Busy
            BuilderUtil.logFlag(
                StringBuilder().append(StringTable.decode("mwFyw}>")),
                previewEnabled,
                StringTable.decode(TAG)
            )
            if (previewEnabled) fetchPreviews(liveRoomInfo.anchorInfo?.anchorUid ?: StringTable.decode(""))
        } else {
            // For an inactive room, the pending fetch is cancelled so its result cannot repopulate
            // the views, and the views are torn down only if one of them is currently shown.
            loadJob?.cancel()
            loadJob = null
            if (previewView?.isShown == true
                || coverView?.isShown == true
                || playerView?.isShown == true
            ) {
                // Decode the obfuscated reason string
                val chars = CharArray(10)
                for (i in 0 until 10) {
                    var code = "viwixcvssq"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = (code - 37) % 94
                        if (shifted < 0) shifted += 94
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                stopPreview(String(chars))
            }
        }
    }

    override fun onPaused() {
        // The paused flag makes repeated onPaused calls stop the preview only once.
        if (!paused) {
            paused = true
            // Decode the obfuscated reason string
            val chars = CharArray(10)
            for (i in 0 until 10) {
                var code = "piezicteki"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            stopPreview(String(chars))
        }
    }

    /**
     * After a video ends or fails, the cover (the last picture) shows again in place of the
     * player, and the next item is scheduled.
     */
    fun showCover() {
        playerView.setGone()
        // Restores full opacity, because a cancelled fade can leave the cover partly transparent.
        coverView?.alpha = 1f
        coverView.show()
        scheduleRefresh()
    }

    fun setOverlayVisible(isPlaying: Boolean) {
        if (isPlaying) {
            overlayView?.startFadeInAnimation()
            overlayView.show()
        } else {
            // Clears the fade-in animation before hiding, so it does not keep running on a gone
            // view.
            overlayView?.clearAnimation()
            overlayView.setGone()
        }
    }

    fun stopPreview(reason: String) {
        FormatUtil.logPrefixed("gpiev viwsyvgi>", reason, StringTable.decode(TAG))

        // The animator is cancelled first so that its end action never runs against the views
        // cleared below.
        fadeAnimator?.cancel()
        fadeAnimator = null

        // Removes any pending advance, so a stopped preview does not restart from the refresh
        // timer.
        mainHandler.removeCallbacks(refreshTask)
        (previewView?.tag as? ResourceTag)?.clear()

        setOverlayVisible(false)
        // Image drawables are nulled as well as hidden, so the views release references to loaded
        // bitmaps.
        coverView?.setImageDrawable(null)
        coverView?.setGone()
        previewView?.setImageDrawable(null)
        previewView.setGone()
        playerView.setGone()
        getModel().stop()
    }

    fun fetchPreviews(userId: String) {
        // Cancels the previous fetch so that only the latest request's result reaches mediaList.
        loadJob?.cancel()
        loadJob = null
        loadJob = scopeOf(host).launch(Dispatchers.IO) {
            try {
                val api = GsonFactory.getInstance(ContentApi::class.java, true, true)
                // Decode the obfuscated content type
                val chars = CharArray(4)
                for (i in 0 until 4) {
                    var code = "pmzi"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = (code - 37) % 94
                        if (shifted < 0) shifted += 94
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                val response = api.fetchContents(userId, 1, -1, String(chars))
                if (response.isSuccess) {
                    // Keeps only items whose reviewStatus is "1". A null list stays null, and
                    // showNextPreview then returns without showing anything.
                    val list = response.data.list?.filter { it.reviewStatus == "1" }
                    Logger.info(StringTable.decode(TAG), StringTable.decode("lew keppiv} ") + list?.size)

                    // mediaList and the views are only touched on the main thread, so the result
                    // is applied there.
                    withContext(Dispatchers.Main) {
                        mediaList = list?.map { it.toPreviewMediaData() }
                        showNextPreview()
                    }
                } else Logger.error(
                    StringTable.decode(TAG),
                    StringTable.decode("viuyiwxYwivGsrxirx ivvsv> ") + response.msg
                )
            } catch (tr: Throwable) {
                ErrorLogger.logFailure("viuyiwxYwivGsrxirx i|gitxmsr> ", StringBuilder(), tr, StringTable.decode(TAG))
            }
        }
    }

    /**
     * The guards run in order: paused, disabled or non-idle room (which also tears down), finished
     * context, missing views, then no list or an empty list. Only after all of them pass does the
     * index advance.
     */
    fun showNextPreview() {
        if (paused) {
            Logger.error(StringTable.decode(TAG), StringTable.decode("geppmrk teywi"))
            return
        }
        if (!previewEnabled || !viewModel.isRoomIdle()) {
            stopPreview(StringTable.decode("fyw}"))
            Logger.error(StringTable.decode(TAG), StringTable.decode("erglsv rsx fyw}"))
            return
        }
        if (sysFinished(context)) {
            Logger.error(StringTable.decode(TAG), StringTable.decode("gsrxi|x mppikep"))
            return
        }
        ensureViews()
        if (previewView == null) {
            Logger.error(StringTable.decode(TAG), StringTable.decode("zmi{ ivvsv"))
            return
        }
        val list = mediaList
        if (list == null) return
        if (list.isEmpty()) {
            Logger.error(StringTable.decode(TAG), StringTable.decode("keppiv} iqtx}"))
            return
        }
        // The index wraps to the start. With 3 items and currentIndex 2, it becomes 3 and then
        // resets to 0.
        currentIndex++
        if (list.size <= currentIndex) currentIndex = 0
        val media = list[currentIndex]
        if (media.mediaType == "picture") {
            val coverView = coverView ?: return
            // Both dimensions must be nonzero, because the height calculation divides by the
            // width.
            if (media.width != 0 && media.height != 0) {
                setOverlayVisible(false)
                Logger.info(StringTable.decode(TAG), StringTable.decode("wls{ tmgxyvi ") + currentIndex)
                coverView.show()
                coverView.alpha = 0f
                previewView?.show()
                playerView?.setGone()
                // The height is scaled to fill the screen width while keeping the aspect ratio. On
                // a 1080-pixel-wide screen, a 540×960 item gives 960 × 2.0 = 1920.
                val scaledHeight =
                    (media.height * (ScreenMetrics.screenWidth.toFloat() / media.width)).toInt()
                setHeight(scaledHeight, coverView)
                previewView?.let { setHeight(scaledHeight, it) }
                var request = Glide.with(host).load(media.coverUrl)
                // The requested size is only overridden once the cover has been laid out with a
                // positive width and height.
                if (coverView.width > 0 && coverView.height > 0) request =
                    request.override(coverView.width, coverView.height)
                request.into(imageLoadListener)
            } else {
                // An item without valid dimensions is skipped by scheduling the next advance.
                scheduleRefresh()
                Logger.error(
                    StringTable.decode(TAG),
                    StringTable.decode("ivvsv {>") + media.width + StringTable.decode("0l>") + media.height
                )
            }
        } else {
            // Media other than pictures is handed to PreviewPlayJob on the IO dispatcher.
            scopeOf(host).launch(Dispatchers.IO, block = PreviewPlayJob(this, media, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun scheduleRefresh() {
        if (!destroyed && viewModel.isRoomIdle()) {
            // Removing before posting keeps at most one refreshTask pending, so repeated calls
            // only push the deadline back to refreshDelay from now.
            mainHandler.removeCallbacks(refreshTask)
            mainHandler.postDelayed(refreshTask, refreshDelay)
        } else Logger.error(StringTable.decode(TAG), StringTable.decode("egx hiwxvs}"))
    }
}
