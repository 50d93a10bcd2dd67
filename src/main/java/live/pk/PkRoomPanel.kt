/*
 * Drives the two masks of a PK room, localMask over the local anchor and remoteMask over the
 * opposing one, switching each between connecting, living and anchor-away states. bindView looks
 * up the views and the AnchorInfoViewModel and sets the first states from the current room info,
 * and onRoomInfo later fills in names and images. Three EventBus handlers, chosen by event class,
 * update the masks on the main thread, while remoteMuted and localCameraOff remember which side is
 * shown as away. A status check posted on mainHandler puts sides back to living after a delay and
 * is cancelled when the panel pauses.
 */
package live.pk

import FormatUtil.MessageBuilder2
import analytics.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner as ue
import app.account.BuilderUtil
import app.activity.AppResources
import logging.Logger
import app.bag3.AnchorInfoViewModel
import app.call.model.ErrorEvent
import app.flags2.StatsReporter
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.live.model2.MaskState
import app.live.model2.PkRoomState
import app.live.room.LiveRoomBase
import app.live.ui5.LiveRoomComponent
import app.msg.pk.PkAnchorStatusCmd
import app.strings.StringDecoder
import app.ui2.ChatUiUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.live.view.PKPlayMaskingLayerView
import eventbus.Subscribable as RoomComponent
import eventbus.Subscribable
import logging.FlagLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di.EventReporter
import session.SessionManager
import app.livedata2.LiveGiftNotification as StreamEvent
import app.di.FlagHelpers
import unnamed.TrackerParams

/**
 * EventBus dispatches to the three onLiveRoomEvent overloads by parameter type, so each handler
 * sees only its own event class. bindView must run before any handler or onRoomInfo, because they
 * all touch lateinit views.
 */
@RoomComponent
class PkRoomPanel(
    rootView: View,
    parentHost: ue
) : LiveRoomBase(rootView, parentHost, false) {

    /**
     * Set in bindView from the host's ViewModelStore, so it is the same AnchorInfoViewModel
     * instance that other users of that store get, and it supplies the opposing anchor's nickname
     * and avatar.
     */
    lateinit var remoteViewModel: AnchorInfoViewModel
    private lateinit var localMask: PKPlayMaskingLayerView
    private lateinit var remoteMask: PKPlayMaskingLayerView
    private lateinit var statusText: TextView
    private lateinit var avatarView: ImageView
    private lateinit var bgImage: ImageView
    private lateinit var nickNameView: TextView
    private lateinit var leftPanel: ConstraintLayout
    private lateinit var rightPanel: ConstraintLayout

   /**
    * Despite its name, this flag guards the local side: when true, StatusCheck and event 4098
    * leave localMask as it is. It is set only from event 4114's payload or a 4134 status for the
    * signed-in user, and is cleared by events 4112 and 4124.
    */
   private var remoteMuted = false

    /**
     * Despite its name, this flag guards the remote side: when true, StatusCheck does not return
     * remoteMask to living. It is set only by a 4134 status whose anchorUid equals
     * viewModel.currentCode(), and no shown path clears it otherwise.
     */
    private var localCameraOff = false

    override fun onInitData() {
    }

    /**
     * Opening states are set here in order: the local mask first goes to living, then is
     * overridden to connecting for a viewer's room when retryGuard is false. The remote mask goes
     * to away or connecting, depending on the room info at bind time.
     */
    override fun bindView(view: View) {
        remoteViewModel = ViewModelProvider(
            host.viewModelStore,
            host.defaultViewModelProviderFactory,
            host.defaultViewModelCreationExtras
        )[AnchorInfoViewModel::class.java]

        localMask = view.findViewById(R.id.fc3)
        remoteMask = view.findViewById(R.id.i2i)
        nickNameView = view.findViewById(R.id.fc6)
        statusText = view.findViewById(R.id.i2c)
        avatarView = view.findViewById(R.id.ld1)
        bgImage = view.findViewById(R.id.liq)

        leftPanel = view.findViewById(R.id.fkq)
        rightPanel = view.findViewById(R.id.fne)

        Logger.info(StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"), StringDecoder.decode("to mrmxZmi{"))
        showLocalLiving()

        if (!isOwnerRoom() && !LiveRoomComponent.retryGuard.get()) {
            Logger.info(
                StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                StringDecoder.decode("to erglsv rsxKixViqsxiJmvwxJveqi")
            )
            localMask.showState(MaskState.CONNECTING, anchorAvatarUrl)
        }

        statusText.text = remoteViewModel.nickname

        ImageLoader.loadUrlWithDefaults(
            context,
            bgImage,
            remoteViewModel.avatarLive.value,
            placeholderRes = R.mipmap.px5
        )

        val roomInfo = viewModel.roomInfoLiveData.value
        // A null room info, PK info or target counts as not busy. For example, before room info
        // arrives this is false, so the remote mask starts in the connecting state.
        val isTargetAnchorStatus2 = roomInfo?.pkInfo?.pkTargetInfo?.isBusy == true

        if (isTargetAnchorStatus2) {
            val message = AppResources.getStringById(R.string.nmg)
            remoteMask.showStateWithMessage(MaskState.ANCHOR_LEAVE, remoteViewModel.avatarUrl, message)
        } else {
            remoteMask.showState(MaskState.CONNECTING, remoteViewModel.avatarUrl)
            Logger.d(
                StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                StringDecoder.decode("hu1to xevkix gsrrigxmrk")
            )
        }

        leftPanel.setOnClickListener(ProfileClickListener(leftPanel, this))

        rightPanel.setOnClickListener(DetailClickListener(rightPanel, this))
    }

    override fun onRelease() {}

    /**
     * Cancels a pending status check so it cannot change the masks while the panel is paused.
     * Nothing here posts it again on resume.
     */
    override fun onPaused() {
        mainHandler.removeCallbacks(statusRunnable)
    }

    override fun onLiveStatus(state: PkRoomState) {
        // useLongDelay lives in the companion, so this switches the 69641 delay from 5000 ms to
        // 2500 ms for every panel from then on.
        useLongDelay = false
    }

    /**
     * Refreshes names and images from new room info, then shows the local anchor as away if that
     * anchor reports busy. A null anchor gives an empty nickname and a null image URL.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val anchorInfo = roomInfo.anchorInfo
        val targetInfo = roomInfo.pkInfo?.pkTargetInfo?.anchorInfo

        nickNameView.text = anchorInfo?.nickname ?: ""

        ImageLoader.loadUrlWithDefaults(
            context,
            avatarView,
            anchorInfo?.avatarUrl,
            placeholderRes = R.mipmap.px5
        )

        // Only a non-blank target nickname replaces statusText, so the name set from
        // remoteViewModel in bindView stays when the room info has none.
        if (!targetInfo?.nickname.isNullOrBlank()) {
            statusText.text = targetInfo?.nickname.orEmpty()
        }

        // The background image is reloaded only when the target has an avatar URL, so a missing
        // one keeps the image already loaded.
        targetInfo?.avatarUrl?.let {
            ImageLoader.loadUrlWithDefaults(
                context,
                bgImage,
                it,
                placeholderRes = R.mipmap.px5
            )
        }

        if (roomInfo.anchorInfo?.isBusyStatus() == true) {
            anchorCancel(AppResources.getStringById(R.string.nmg))
        }
    }

    /**
     * Every local away state passes through here with a message id chosen by the caller, nmg or
     * nmj.
     */
    private fun anchorCancel(message: String) {
        Logger.info(StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"), StringDecoder.decode("wls{ErglsvPieziYM"))
        localMask.showStateWithMessage(MaskState.ANCHOR_LEAVE, anchorAvatarUrl, message)
    }

    /**
     * Tries the room params first, then the anchor in the current room info. The run block is
     * reached only when both are null.
     */
    private val anchorAvatarUrl: String
        get() = roomParams?.anchorInfo?.avatarUrl
            ?: viewModel.roomInfoLiveData.value?.anchorInfo?.avatarUrl
            ?: run {
                val encoded = ""
                val chars = CharArray(encoded.length)
                for (i in encoded.indices) {
                    var code = encoded[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                String(chars)
            }

    // Puts each side back to the live state unless it is currently marked as away.
    private inner class StatusCheck : () -> Unit {
        override fun invoke() {
            val tag = StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv")
            val values = StringBuilder()
            values.append(StringDecoder.decode("hu1lmhi hipe}A"))
            BuilderUtil.appendFlag(values, localCameraOff, " mwErglsvPieziA")
            MessageBuilder2.logWithFlag(values, remoteMuted, tag)

            if (!remoteMuted) showLocalLiving()
            if (!localCameraOff) showRemoteLiving()
        }
    }

    /**
     * Declared before statusRunnable because property initializers run top to bottom and that
     * Runnable calls it.
     */
    private val statusTask = StatusCheck()

    // One shared Runnable so that removeCallbacks can cancel what was posted.
    private val statusRunnable = Runnable { statusTask() }

    private fun showLocalLiving() {
        localMask.showState(MaskState.LIVING)
    }

    private fun showRemoteLiving() {
        remoteMask.showState(MaskState.LIVING)
        Logger.d(StringDecoder.decode("hu1to"), StringDecoder.decode("lmhiXevkixToErglsvQewomrk"))
    }

    /**
     * Handles stream events whose Int payload is a video uid. Types 8203, 8204 and 8206 only act
     * when the uid matches one of the two sides; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: StreamEvent) {
        val payload = event.payload
        when (event.type) {
            8203 -> {
                val streamUid = payload as Int
                // Only the target's uid counts for 8203; an offline local uid changes nothing
                // here.
                if (streamUid == viewModel.targetVideoUid) {
                    val message = AppResources.getStringById(R.string.nmg)
                    remoteMask.showStateWithMessage(MaskState.ANCHOR_LEAVE, remoteViewModel.avatarUrl, message)
                    Logger.info(
                        StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                        StringDecoder.decode("hu1IZIRXcPMROIHcERGLSVcSJJPMRI xevkix")
                    )
                }
            }

            8204, 8206 -> {
                val streamUid = payload as Int
                // The target uid is checked first, so if both uids were equal only the remote side
                // would change.
                if (streamUid == viewModel.targetVideoUid) {
                    showRemoteLiving()
                    Logger.info(
                        StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                        StringDecoder.decode("hu1IZIRXcPMROIHcJMVWXcZMHIS xevkix")
                    )
                } else if (streamUid == roomParams?.videoUid) {
                    showLocalLiving()
                    Logger.info(
                        StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                        StringDecoder.decode("hu1IZIRXcPMROIHcJMVWXcZMHIS erglsv")
                    )
                }
            }

            // Shows the local side as living at once, then restarts the status check timer.
            // Example: two such events 1 s apart while useLongDelay is true run a single check
            // 5000 ms after the second one.
            69641 -> {
                Logger.info(
                    StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                    StringDecoder.decode("hu1IZIRXcPMROIHcWXEVXcQIHMEcVIPE]")
                )
                showLocalLiving()
                val delay = if (useLongDelay) 5000L else 2500L
                // Removing first keeps at most one check pending, so repeated events push the
                // check back rather than stacking it.
                mainHandler.removeCallbacks(statusRunnable)
                mainHandler.postDelayed(statusRunnable, delay)
            }
        }
    }

    /**
     * Handles room events. For 4114 the payload must be a Boolean, and for 4134 it must be a
     * PkAnchorStatusCmd; other types change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        val eventType = event.type
        val payload = event.payload
        when (eventType) {
            4098 -> {
                // When remoteMuted is set, neither side is restored here, and only the flag is
                // logged.
                if (!remoteMuted) {
                    showLocalLiving()
                    showRemoteLiving()
                }
                val tag = StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv")
                MessageBuilder2.logWithFlag(
                    StringBuilder().append(StringDecoder.decode("IZIRXcVIcIRXIVcVSSQ mwErglsvPieziA")),
                    remoteMuted,
                    tag
                )
            }

            4100 -> {
                anchorCancel(AppResources.getStringById(R.string.nmj))
            }

            4112 -> {
                // Clearing the flag first lets a later StatusCheck or 4098 event restore the local
                // side.
                remoteMuted = false
                showLocalLiving()
                Logger.info(
                    StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                    StringDecoder.decode("IZIRXcERGLSVcNSMRcGLEXcVSSQ")
                )
            }

            // The payload decides the local side directly: true shows it away with nmg, and false
            // shows it living.
            4114 -> {
                remoteMuted = payload as Boolean
                if (remoteMuted) {
                    anchorCancel(AppResources.getStringById(R.string.nmg))
                } else {
                    showLocalLiving()
                }
                val tag = StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv")
                MessageBuilder2.logWithFlag(
                    StringBuilder().append(StringDecoder.decode("IZIRXcWLS[cERGLSVcPIEZI ")),
                    remoteMuted,
                    tag
                )
            }

            4124 -> {
                // Only remoteMuted is cleared; localCameraOff keeps its value even though both
                // masks are set to living here.
                remoteMuted = false
                Logger.info(
                    StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                    StringDecoder.decode("IZIRXcGEPPcLERKYTcGPMGOIH")
                )
                showLocalLiving()
                showRemoteLiving()
            }

            // The as? cast means a wrong payload type skips the whole block, including the
            // analytics report.
            4134 -> {
                Logger.info(
                    StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv"),
                    StringDecoder.decode("IZIRXcTOcVSSQcERGLSVcWXEXYWcGLERKI")
                )
                (payload as? PkAnchorStatusCmd)?.let { pkStatus ->
                    val tag = StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv")
                    Logger.info(
                        tag,
                        StringDecoder.decode("lerhpiErglsvWxexyw erglsvYmhA") + pkStatus.anchorUid +
                            StringDecoder.decode(" xevkixErglsvYmhA") + viewModel.currentCode() +
                            StringDecoder.decode(" wxexywA") + pkStatus.status
                    )

                    // A uid matching currentCode() updates the remote side and localCameraOff, and
                    // one matching the signed-in user's id updates the local side and remoteMuted.
                    // Any other uid changes no mask but is still reported.
                    if (pkStatus.anchorUid == viewModel.currentCode()) {
                        localCameraOff = pkStatus.isStarted()
                        if (pkStatus.isStarted()) {
                            val message = AppResources.getStringById(R.string.nmg)
                            remoteMask.showStateWithMessage(MaskState.ANCHOR_LEAVE, remoteViewModel.avatarUrl, message)
                        } else {
                            showRemoteLiving()
                        }
                    } else if (pkStatus.anchorUid == viewModel.userIdLiveData.value) {
                        remoteMuted = pkStatus.isStarted()
                        if (pkStatus.isStarted()) {
                            localMask.showStateWithMessage(
                                MaskState.ANCHOR_LEAVE,
                                anchorAvatarUrl,
                                AppResources.getStringById(R.string.nmg)
                            )
                        } else {
                            showLocalLiving()
                        }
                    }

                    // The report carries room flag 1 or 0 from isSameRoom(), the online count (0
                    // when the LiveData is empty), the status and the anchor uid. The two helper
                    // calls return the keys under which the count and reportId are stored.
                    val sameRoom = if (isSameRoom()) 1 else 0
                    val onlineCount = viewModel.countLiveData.value ?: 0
                    val status = pkStatus.status.toString()
                    val currentUid = pkStatus.anchorUid

                    val tracker = AnalyticsTracker(StringDecoder.decode("tocpmzicpiezi"))
                    tracker.putParam(
                        FlagHelpers.putExtraInfo(sameRoom, tracker, StringDecoder.decode("vspi"), "wxeki"),
                        onlineCount.toString()
                    )
                    tracker.putParam(StringDecoder.decode("wxexyw"), status)
                    val anchorKey = TrackerParams.putAndNextKey("xevkixcerglsvcymh", tracker, currentUid, "erglsvcymh")
                    tracker.putParam(anchorKey, StatsReporter.reportId)
                    tracker.putParam(StringDecoder.decode("vssqcmh"), StatsReporter.channelId)
                    tracker.putParam(StringDecoder.decode("pmzicmh"), StatsReporter.streamId)
                    tracker.putParam(StringDecoder.decode("qshicx}ti"), StatsReporter.pageId.toString())
                    EventReporter.report(tracker)
                }
            }
        }
    }

    /**
     * Acts only on type 16385 while the panel is active; the payload must be a Boolean saying
     * whether the stream is live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorEvent) {
        if (event.type != 16385) return
        if (!isActive) return

        val isLiving = event.payload as Boolean
        val tag = StringDecoder.decode("VssqTOZmhisQewomrkGsrxvsppiv")
        FlagLogger.log("hu1IZIRXcRIX[SVOcGLERKIH ", StringBuilder(), isLiving, Logger, tag)

        if (isLiving) {
            // A zero delay still posts the check to the main queue, so it runs after this handler
            // returns, and the removal beforehand drops any pending delayed check.
            mainHandler.removeCallbacks(statusRunnable)
            mainHandler.postDelayed(statusRunnable, 0L)
        } else {
            // The local side is marked away only when the room is not the same room, but the
            // remote side is always marked away with nmj.
            if (!isSameRoom()) {
                val message = AppResources.getStringById(R.string.nmj)
                anchorCancel(message)
            }

            val targetMessage = AppResources.getStringById(R.string.nmj)
            remoteMask.showStateWithMessage(MaskState.ANCHOR_LEAVE, remoteViewModel.avatarUrl, targetMessage)
        }
    }


    companion object {
        /**
         * Shared by every PkRoomPanel. It starts true and is only set to false in onLiveStatus.
         */
        var useLongDelay = true

        @JvmStatic
        fun sendRoomMessage(host: PkRoomPanel, message: String?) {
            ChatUiUtils.hideKeyboard(host.host)
            if (message != null) {
                val service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                    ?: error(
                        MessageBuilder2.classMessage(
                            "Riih mqtp ",
                            StringBuilder(),
                            SessionManager::class.java,
                            " mrxivjegi"
                        )
                    )
                service.showDialog(host.host, message, host.isOwnerRoom(), false)
            }
        }
    }
}
