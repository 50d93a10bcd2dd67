/*
 * Binds a live-room panel's title, subtitle, cover image, status text and action view, and reacts
 * to cover uploads. bindView must run first: it fetches the host-scoped view models, looks up the
 * views and wires their click listeners, and later code dereferences these with !!. Each
 * CoverUpload event delivered on the main thread may send a profile update through LiveApi. A
 * successful response caches the URL by cover code, reports an analytics event, and reloads the
 * cover when the code matches roomConfig. The companion opens the gallery picker and sends the
 * analytics event, and onRelease tears down the dialog and the picker watcher.
 */
package app.live.ui4

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.activity.VisibilityWatcher
import app.bag3.LiveRoomViewModel3
import app.bag3.PartyRoomViewModel
import app.fragment.PrefsStore
import app.image3.ImageLoader
import app.dialog7.PictureSelectorFactory
import app.live.api.LiveApi
import app.live.model2.LiveRoomConfig
import app.live.room.LiveRoomBase
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.di.EventReporter
import app.result.FailureInfo
import eventparams.TrackerParams as EventParams
import app.strings.StringTable
import app.tracker.RequestTracker
import app.ui6.showLoadingDialog
import analytics.AnalyticsTracker
import cover.CoverUpload
import com.google.android.material.imageview.ShapeableImageView
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as EventHandler

@Subscribable
class CoverImageHolder(view: View, lifecycleOwner: androidx.lifecycle.LifecycleOwner) :
    LiveRoomBase(view, lifecycleOwner) {

    lateinit var titleText: TextView
    var subtitleText: TextView? = null
    var coverImage: ShapeableImageView? = null
    var emptyView: View? = null
    var statusText: TextView? = null
    var actionView: View? = null

    var uploadViewModel: LiveRoomViewModel3? = null
    var contentViewModel: PartyRoomViewModel? = null

    var imagePicker: VisibilityWatcher? = null
    /**
     * Only dismissed and cleared in onRelease; the loading dialog used during uploads is the one
     * held by dialogLazy.
     */
    var progressDialog: android.app.Dialog? = null
    /**
     * The dialog is built by host.showLoadingDialog on the first read of value, so an upload event
     * arriving before anything else showed it still creates one, only to dismiss it.
     */
    val dialogLazy = kotlin.lazy {
        host.showLoadingDialog(false)
    }

    var roomConfig: LiveRoomConfig? = null
    var isShowing: Boolean = false
    /**
     * Maps a cover code to the last URL confirmed by the server for it; a new success for the same
     * code overwrites the entry.
     */
    val urlCache = HashMap<Int, String>()

    /**
     * true selects string skn and colour cu1, false selects skq and cuz; statusText is optional,
     * but context!! throws if the holder has no context.
     */
    fun updateStatusText(reviewing: Boolean) {
        if (reviewing) {
            statusText?.setText(com.syradex.lite.vibe.app.R.string.skn)
            statusText?.setTextColor(context!!.getColor(com.syradex.lite.vibe.app.R.color.cu1))
        } else {
            statusText?.setText(com.syradex.lite.vibe.app.R.string.skq)
            statusText?.setTextColor(context!!.getColor(com.syradex.lite.vibe.app.R.color.cuz))
        }
    }

    override fun bindView(view: View) {
        // Both view models come from the host's ViewModelProvider, so they are the instances
        // shared with anything else scoped to that host.
        uploadViewModel = ViewModelProvider(host)[LiveRoomViewModel3::class.java]
        contentViewModel = ViewModelProvider(host)[PartyRoomViewModel::class.java]

        titleText = view.findViewById(com.syradex.lite.vibe.app.R.id.ip9)
        subtitleText = view.findViewById(com.syradex.lite.vibe.app.R.id.ik6)
        coverImage = view.findViewById(com.syradex.lite.vibe.app.R.id.l8t)
        val iconView = view.findViewById<ImageView>(com.syradex.lite.vibe.app.R.id.lf7)
        emptyView = view.findViewById(com.syradex.lite.vibe.app.R.id.o59)
        statusText = view.findViewById(com.syradex.lite.vibe.app.R.id.ip5)
        actionView = view.findViewById(com.syradex.lite.vibe.app.R.id.lbq)

        subtitleText!!.setOnClickListener(SubtitleClickListener(subtitleText!!, this))
        coverImage!!.setOnClickListener(ShareClickListener(coverImage!!, this))
        // A single ShowInputDialogAction serves both the title and the action view, so both open
        // the same dialog logic.
        val dialogAction = ShowInputDialogAction(this)
        titleText!!.setOnClickListener(ActionClickListener(titleText!!, dialogAction))
        // The action view is optional in the layout, so its listener is only attached when it was
        // found.
        actionView?.setOnClickListener(ActionClickListener2(actionView!!, dialogAction))

        imagePicker = VisibilityWatcher(
            host,
            LoadingDialogToggle(this)
        )
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onUploadImage(y: CoverUpload) {
        val status = y.uploadStatus
        // The request is sent only when the upload succeeded and the stored flag is not true;
        // otherwise the handler goes straight to dismissing the dialog.
        if (status.isSuccess && !PrefsStore.getBooleanOrFalse(StringTable.decode("oi}cwxevxcpmzi"))) {
            val vm = contentViewModel!!
            // Falls back to a decoded default when the status carries no attachment or URL.
            val url = status.attach?.url ?: StringTable.decode("")
            val empty1 = StringTable.decode("")
            val empty2 = StringTable.decode("")
            val empty3 = StringTable.decode("")
            val code = y.coverCode
            val source = StringTable.decode("wxevxcpmzi")
            val request = app.util.AppUtils.wrapFlow(
                GsonFactory.getInstance(LiveApi::class.java, true, true).updateLiveProfile(
                    url,
                    empty1,
                    empty2,
                    empty3,
                    code,
                    "",
                    0,
                    source
                )
            )
            RequestTracker.track(request)
            // Collecting in viewModelScope ties the request to the view model's lifetime, not to
            // this holder.
            request.collectInScope(vm.viewModelScope, app.utils.DB.DEFAULT)
            request.dataEvent.observe(null) {
                // Re-reads the URL from the event; orEmpty turns a missing one into an empty
                // string, which is still cached and logged.
                val resultUrl = y.uploadStatus.attach?.url.orEmpty()
                sendUploadEvent(
                    this@CoverImageHolder,
                    StringTable.decode("gsziv"),
                    StringTable.decode("qshmj}")
                )
                Logger.info(StringTable.decode("qwq1psk"), StringTable.decode("srYtpsehMqeki> ") + resultUrl)
                urlCache[y.coverCode] = resultUrl
                val config = roomConfig
                // Reloads only for the cover currently shown: with coverCode 2 and roomType 2 the
                // image is reloaded and the status is set to the false style, while with roomType
                // 1 the URL is only cached.
                if (config != null && y.coverCode == config.roomType) {
                    ImageLoader.loadWithTransforms(
                        context!!,
                        coverImage!!,
                        resultUrl,
                        8f,
                        com.syradex.lite.vibe.app.R.mipmap.px4
                    )
                    updateStatusText(false)
                }
            }
            // A failure is only logged; the cache, the image and the status are left unchanged.
            request.errorEvent.observe(null) { error: FailureInfo ->
                Logger.error(
                    StringTable.decode("PmziTvizmi{XmxpiGsrxvsppiv"),
                    StringTable.decode("srYtpsehMqeki> ivvsv>") + error
                )
            }
        }
        // Runs for every event, including failed, skipped and still-pending requests, so the
        // dialog closes before the response arrives.
        dialogLazy.value.dismiss()
    }

    companion object {
        @JvmStatic
        fun launchImagePicker(holder: CoverImageHolder, scene: Int) {
            // Scene 2 gives a 4-column grid and any other scene gives 3, so scene 1 shows 3
            // columns.
            val useLargeGrid = scene == 2
            val gridColumns = if (useLargeGrid) 4 else 3
            val selector = PictureSelectorFactory.create(holder.host)
                .openGallery(1)
            selector.applyDefaults()
            // These settings are set after applyDefaults: a single compressed image at quality 30,
            // with crop enabled and GIFs excluded.
            selector.config.apply {
                isCompress = true
                compressQuality = 30
                maxSelectNum = 1
                isGif = false
                enableCrop = true
            }
            selector.setGridSize(gridColumns, 4)
            selector.config.isCamera = false
            // The callback receives the same scene, so the pick result can be told apart per
            // scene.
            selector.forResult(MediaPickCallback(holder, scene))
        }

        @JvmStatic
        fun sendUploadEvent(holder: CoverImageHolder, event: String?, position: String) {
            val source = StringTable.decode("fijsvicpmzi")
            // The role value depends on GarveFenHelper.isInterviewee at send time.
            val positionValue = StringTable.decode(if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv")
            val eventProps = AnalyticsTracker(StringTable.decode("qshmj}cmrjsvqexmsr"))
            // The two putPairs calls add the event with the position, then the source with the
            // role, all on one tracker that is reported once.
            EventParams.putPairs("x}ti", eventProps, event, "izirxcegxmsr", position)
            EventParams.putPairs("jvsq", eventProps, source, "vspi", positionValue)
            EventReporter.report(eventProps, false, 3)
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    override fun onRelease() {
        // The dialog is nulled after dismissal and the picker after release, so a second call does
        // nothing.
        progressDialog?.dismiss()
        progressDialog = null
        imagePicker?.release()
        imagePicker = null
    }
}
