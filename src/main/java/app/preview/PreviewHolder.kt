/*
 * Shows a rotating preview of content items inside a list item view. onAttached fetches the page's
 * contents off the main thread, keeps those whose reviewStatus is "1", and starts showNextPreview
 * on the main thread. Pictures are loaded with Glide, while videos get a thumbnail frame first and
 * then a shared PlayerManager whose PlayerListener calls back into scheduleRotation and
 * setLoading. The index, pendingTask and rotateTask state is shared across these calls, and reset
 * plus the stopped flag end the cycle when the view detaches.
 */
package app.preview

import app.ui5.LifecycleViewHelper
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import app.api3.ContentApi as ContentService
import app.cache.TagCache
import app.fragment.ActivityChecker
import app.log.CharLoopHelper
import app.media4.PlayerManager
import app.net5.GsonFactory
import app.share.util2.ShareUtils
import app.strings.ReviewConfig
import app.ext.setVisible
import app.ext.setGone
import app.ui6.startFadeInAnimation
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentDataList
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewHolder(private val pageId: String?, itemView: View, lifeCycleOwner: LifecycleOwner?) :
    LifecycleViewHelper(itemView, lifeCycleOwner, true) {

    /**
     * Delay in milliseconds between a preview finishing or failing and the next one being shown.
     */
    private val rotateInterval = 2000L

    /**
     * The PlayerManager is only built on the first getController call, and then reused for every
     * video preview of this holder.
     */
    private val controllerLazy = lazy(initializer = { PlayerManager() })

    internal var animator: ViewPropertyAnimator? = null

    internal var thumbnailView: ImageView? = null

    private var progressView: ImageView? = null

    /**
     * Position of the preview on screen; -1 means none has been shown yet, so the next increment
     * lands on 0.
     */
    private var index: Int = -1

    private var pictureView: ImageView? = null

    private var container: FrameLayout? = null

    private var playerView: StyledPlayerView? = null

    /**
     * Stays null until the fetch succeeds with a list; showNextPreview does nothing while it is
     * null.
     */
    private var previews: List<PreviewMediaData>? = null

    private var listener: PlayerListener? = null

    /**
     * Set on detach and checked by scheduleRotation and by the video coroutine and thumbnail task,
     * so work that is already queued stops instead of touching a detached view.
     */
    internal var stopped: Boolean = false

    /**
     * The delayed step that swaps the thumbnail for the player; kept so that reset can cancel it
     * before it runs.
     */
    private var pendingTask: Runnable? = null

    private val rotateTask = Runnable {
        showNextPreview()
    }

    /**
     * Removing rotateTask before posting it keeps at most one rotation queued, so repeated ended
     * or error events still advance by only one item per interval.
     */
    internal fun scheduleRotation() {
        if (stopped) {
            Logger.error(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("egx hiwxvs}"))
        } else {
            mainHandler.removeCallbacks(rotateTask)
            mainHandler.postDelayed(rotateTask, rotateInterval)
        }
    }

    /**
     * reset cancels queued callbacks and stops the controller before stopped is set, so later
     * rotation requests are refused.
     */
    override fun onDetachView() {
        reset()
        stopped = true
        getController().setPlayWhenReady(true)
    }

    override fun onAttached() {
        // The request runs on the IO dispatcher in the host activity's lifecycle scope; only
        // assigning previews and showing the first one are switched back to the main thread.
        val scope = ShareUtils.getLifecycleScope(hostActivity)
        scope.launch(Dispatchers.IO) {
            try {
                val service = GsonFactory.getInstance(ContentService::class.java, true, true)
                val encoded = "w}wxiqcgepp"
                // Rotates each printable ASCII character back by 37 within the 94-character range
                val chars = CharArray(encoded.length)
                for (i in encoded.indices) {
                    var code = encoded[i].code
                    if (code in 33..127) {
                        code = (code - 37) % 94
                        if (code < 0) {
                            code += 94
                        }
                        code += 33
                    }
                    chars[i] = code.toChar()
                }
                val obfuscated = String(chars)
                val resp = service.fetchContents(pageId, 1, -1, obfuscated)
                if (resp.isSuccess) {
                    val data = resp.data as ContentDataList
                    // A null list gives null previews and nothing is shown; a non-empty list with
                    // no matching item gives an empty list, which showNextPreview logs and skips.
                    val contents = data.list?.filter {  it.reviewStatus == "1" }
                    Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), "${ReviewConfig.decodeString("lew keppiv} ")}${contents?.size}")
                    withContext(Dispatchers.Main) {
                        previews = contents?.map { it.toPreviewMediaData() }
                        showNextPreview()
                    }
                } else {
                    Logger.error(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), "${ReviewConfig.decodeString("viuyiwxYwivGsrxirx ivvsv> ")}${resp.msg}")
                }
            } catch (ex: Exception) {
                CharLoopHelper.logWithError("viuyiwxYwivGsrxirx i|gitxmsr> ", StringBuilder(), ex, ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"))
            }
        }
    }

    override fun bindView(itemView: View) {
        container = itemView.findViewById(R.id.l49)
        thumbnailView = itemView.findViewById(R.id.lh9)
        playerView = itemView.findViewById(R.id.o_4)
        pictureView = itemView.findViewById(R.id.lhe)
        progressView = itemView.findViewById(R.id.lcr)
        // The container stays hidden until showNextPreview finds an item to display.
        container.setGone()
    }

    internal fun getController(): PlayerManager {
        return controllerLazy.value
    }

    /**
     * Each call moves to the next item and wraps around; for example, with 3 items and index 2 the
     * index becomes 3, which is not less than the size, so it is reset to 0.
     */
    private fun showNextPreview() {
        if (ActivityChecker.isContextInvalid(context)) {
            Logger.error(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("gsrxi|x mppikep"))
            return
        }
        if (thumbnailView == null) {
            Logger.error(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("mzKeppiv} mw rypp"))
            return
        }
        val list = previews
        if (list != null) {
            if (list.isEmpty()) {
                Logger.error(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("keppiv} iqtx}"))
                return
            }

            index++
            if (list.size <= index) {
                index = 0
            }

            val item = list.getOrNull(index)
            if (item != null) {
                container.setVisible()
                // Any mediaType other than "picture" is treated as a video and needs playUrl to be
                // non-null.
                if (item.mediaType == "picture") {
                    val picture = pictureView
                    if (picture != null) {
                        setLoading(false)
                        Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("wls{ tmgxyvi ") + index)
                        picture.setVisible()
                        // The picture starts fully transparent and its loading result is handed to
                        // GlideImageRequestListener, which receives both this holder and the view.
                        picture.alpha = 0.0F
                        thumbnailView.setVisible()
                        playerView.setGone()
                        Glide.with(hostActivity)
                            .load(item.coverUrl)
                            .listener(GlideImageRequestListener(this, picture))
                            .into(picture)
                    }
                } else {
                    val scope = ShareUtils.getLifecycleScope(hostActivity)
                    // Video setup runs in a coroutine on the IO dispatcher, and stopped is checked
                    // first so a detach that happened after launch skips it.
                    scope.launch(Dispatchers.IO) {
                        if (stopped) {
                            Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("viqQ}miw"))
                            return@launch
                        }
                        Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"),ReviewConfig.decodeString("wls{ tmgxyvi ") + index)
                        setLoading(true)
                        val newTag = TagCache()

                        // A fresh TagCache replaces any earlier one on the thumbnail, so reset can
                        // clear the tasks for the current item through the view tag.
                        thumbnailView?.tag = newTag
                        val cacheTag = thumbnailView?.tag
                        if (cacheTag is TagCache) {
                            // The thumbnail task checks stopped and the view again because it can
                            // run after a detach has happened.
                            cacheTag.offerTask {
                                if (stopped) {
                                    Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("viqymq"))
                                    return@offerTask
                                }
                                if (thumbnailView == null) {
                                    Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("viqthmyvNumm"))
                                    return@offerTask
                                }
                                GlideFrameUtil.loadThumbnailFrame(
                                    hostActivity,
                                    item.playUrl!!,
                                    thumbnailView!!,
                                    0L,
                                    isCacheEnabled = true,
                                    withCrossFade = false
                                )
                            }
                            cacheTag.executeTasks()
                        }

                        val controller = getController()

                        controller.setLogTagPrefix(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"))
                        controller.setPlayerView(playerView)

                        controller.setPlayUrl(item.playUrl)

                        controller.setProgressView(progressView)

                        // A new PlayerListener is created for each video item, so error and state
                        // events from this playback reach this holder.
                        listener = PlayerListener(this@PreviewHolder)

                        playerView?.setTag(controller)

                        controller.setListener(listener!!)
                        val reportInfo = item.reportInfo
                        Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("zsvgcyGi oskim>") + reportInfo)
                        controller.playItem(null, reportInfo)
                        // After 400 ms the player replaces the thumbnail, seeks to the item's
                        // innerIndex and starts playing; the indicator is only hidden here when
                        // getPlaybackState does not report 2.
                        pendingTask = Runnable(function = {
                            if (controller.getPlaybackState() != 2) {
                                setLoading(false)
                            }
                            Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("w|gkizipithmyvi shepmyt"))
                            val ii = item.innerIndex
                            thumbnailView.setGone()
                            playerView.setVisible()
                            controller.seekTo(ii)
                            controller.setPlayWhenReady(true)
                            pendingTask = null
                        })
                        mainHandler.postDelayed(pendingTask!!, 400L)
                    }
                }
            }
        }
    }

    /**
     * Showing starts the fade-in animation before making the view visible; hiding clears that
     * animation so it does not keep running on a gone view.
     */
    internal fun setLoading(loading: Boolean) {
        if (loading) {
            val view = progressView
            if (view != null) {
                view.startFadeInAnimation()
            }
            progressView.setVisible()
        } else {
            progressView?.clearAnimation()
            progressView.setGone()
        }
    }

    /**
     * Setting index back to -1 makes the next showNextPreview start from the first item, while
     * previews itself is kept.
     */
    internal fun reset() {
        index = -1
        Logger.info(ReviewConfig.decodeString("W}wxiqGeppKeppiv}Gsrxvsppiv"), ReviewConfig.decodeString("gpiev viwsyvgi"))
        val pending = pendingTask
        val host = mainHandler
        if (pending != null) {
            host.removeCallbacks(pending)
        }
        val alpha = animator
        if (alpha != null) {
            alpha.cancel()
        }
        animator = null
        pendingTask = null
        // rotateTask is removed as well so no queued rotation shows a preview after the reset.
        host.removeCallbacks(rotateTask)
        val tag = thumbnailView?.tag
        if (tag is TagCache) {
            tag.clear()
        }
        setLoading(false)
        pictureView?.setImageDrawable(null)
        pictureView.setGone()
        thumbnailView?.setImageDrawable(null)
        thumbnailView.setGone()
        playerView.setGone()
        // Calling getController here creates the PlayerManager if no video has been played yet,
        // and then stops it.
        getController().stop()
    }
}
