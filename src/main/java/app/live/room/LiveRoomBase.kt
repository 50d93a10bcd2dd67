/*
 * Abstract base for a module that lives inside a live room screen and follows its owner's
 * lifecycle. attach resolves the host activity, context, room params and the activity-scoped
 * LiveRoomViewModel, registers the module with ModuleRegistry and EventBus, and installs a
 * forwarder that routes lifecycle events to the final callbacks here. Those callbacks drive the
 * open hooks, and observeLiveRoom feeds room info and seat state into shared fields before calling
 * onRoomInfo or onLiveStatus. Teardown goes through the released flag, so onRelease runs at most
 * once whether release or onDestroy comes first.
 */
package app.live.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import logging.Logger
import app.bag3.LiveRoomViewModel
import app.camera.layout.CameraHelper
import app.flags2.ModuleRegistry
import app.lazy.CommonUtils
import app.live.action.BaseLiveRoomActivity
import app.live.action.BaseRoomFragment
import app.live.model2.PkRoomState
import app.live.model2.RoomMode
import app.live.ui4.LiveVideoController
import app.live.ui4.PartyRoomFragment
import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import app.ui5.LifecycleCallbacks
import app.ui5.LifecycleForwarder
import app.user.UserRepository
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import eventbus.EventBus
import unnamed.GlideOptionsFactory

/**
 * Base class for live room modules.
 */
abstract class LiveRoomBase(
    @JvmField val rootView: View,
    @JvmField val lifecycleOwner: LifecycleOwner,
    val autoBind: Boolean
) : LifecycleCallbacks {

    /**
     * Always sets autoBind, then builds a 16-character label by rotating each printable code
     * through DB.hW and logs it with the class name; the other constructor skips this log.
     */
    constructor(rootView: View, lifecycleOwner: LifecycleOwner) : this(rootView, lifecycleOwner, autoBind = true) {
        val chars = CharArray(16)
        for (i in 0 until 16) {
            var charAt = "gsrwxvygxsv Mrmx"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                // A negative result from DB.hW is wrapped back by 94 so the char stays within the
                // 33 to 126 band.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            chars[i] = charAt.toChar()
        }
        GlideOptionsFactory.log(chars, Logger, javaClass.simpleName)
    }

    /**
     * Overwritten by attach with roomParams.from for either room activity host.
     */
    var roomId: String? = ReviewConfig.decodeString("")
    /**
     * Bound to the main looper; release and onDestroy drop every pending callback and message on
     * it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /** True until the first resume. */
    var firstResume = true

    /**
     * Null makes every is* check below false and roomMode -1; it is refreshed from the host on
     * each room info update.
     */
    var roomParams: BaseRoomParams? = null
    /**
     * Set in attach; reading it before attach throws.
     */
    lateinit var viewModel: LiveRoomViewModel
    lateinit var host: FragmentActivity
    lateinit var context: Context
    var lifecycleObserver: LifecycleForwarder? = null
    /**
     * True only between onResume and onPause, and forced false once released.
     */
    var resumed: Boolean = false
    /**
     * One-way flag; once true, later release calls only log and room info updates are dropped.
     */
    var released: Boolean = false
    var attached: Boolean = false
    var callInfo: PrivateRoomCallInfo? = null
    var liveType: RoomMode? = null
    var pkMode = false

    /**
     * Runs inside the base constructor, so subclass properties are not yet initialized; bindView
     * and data setup wait for onCreate in this mode.
     */
    init {
        ReviewConfig.decodeString("")
        if (autoBind) {
            Logger.debug(javaClass.simpleName, ReviewConfig.decodeString("mwEyxsMrmx"))
            attach()
        }
    }

    abstract fun bindView(rootView: View)

    open fun onInitData() {}

    abstract fun onRoomInfo(roomInfo: LiveRoomInfo)

    /**
     * Passes the anchor uid, or null without params, to BoolFormatter.matches together with
     * UserRepository.
     */
    fun isSameRoom(): Boolean {
        val s: String? = roomParams?.anchorUid
        return BoolFormatter.matches(UserRepository,s)
    }

    fun isRoomClosed(): Boolean = roomParams?.isRoomTypeThree == true

    /**
     * True when either the type-two or the type-one flag is set.
     */
    fun isLiveOrPrivate(): Boolean = isPkRoom() || isPrivateRoom()

    fun isOwnerRoom(): Boolean = roomParams?.isPushRoom == true

    fun isPrivateRoom(): Boolean = roomParams?.isRoomTypeOne == true

    fun isPkRoom(): Boolean = roomParams?.isRoomTypeTwo == true

    fun isMuted(): Boolean = roomParams?.isVideoRoom == true

    fun isTimedRoom(): Boolean = roomParams?.isRoomTypeZero == true

    /** Room type of the current params, or -1 without params. */
    val roomMode: Int
        get() = roomParams?.roomType ?: -1

    /**
     * Looks the owning module up in ModuleRegistry by class, choosing PartyRoomFragment for PK
     * rooms; null when that module is not registered.
     */
    val pusher: ILivePusher?
        get() = if (isPkRoom()) (ModuleRegistry.findModule(PartyRoomFragment::class.java) as PartyRoomFragment?)?.livePusher
        else (ModuleRegistry.findModule(LiveVideoController::class.java) as LiveVideoController?)?.livePusher

    /**
     * Owner is checked first, a closed room gives an empty name, and otherwise the current role
     * picks one label for "manager" and another for any other or missing role.
     */
    val roomTypeName: String
        get() = when {
            this.isOwnerRoom() -> String(decodeChars("s{riv"))
            this.isRoomClosed() -> ""
            else -> when (viewModel!!.roomInfoLiveData.value?.currentRole ?: "") {
                "manager" -> String(decodeChars("qerekiv"))
                else -> String(decodeChars("eyhmirgi"))
            }
        }

    /**
     * With autoBind, setup happens here, after attach has set host and viewModel, and views are
     * bound before room info is observed.
     */
    final override fun onCreate() {
        GlideOptionsFactory.log(decodeChars("srGviexi"), Logger, javaClass.simpleName)
        if (autoBind) {
            bindView(rootView)
            onInitData()
            observeLiveRoom()
        }
    }

    final override fun onStart() {}

    /**
     * onResumed runs while resumed is still false and, on the first resume, firstResume is still
     * true, so a subclass can detect the first resume.
     */
    final override fun onResume() {
        onResumed()
        resumed = true
        firstResume = false
    }

    final override fun onPause() {
        // Cleared before onPaused so the hook already sees the paused state.
        resumed = false
        onPaused()
    }

    final override fun onStop() {
        onStopped()
    }

    open fun onResumed() {}

    open fun onPaused() {}

    open fun onStopped() {}

    override fun onDestroy(owner: LifecycleOwner) {
        GlideOptionsFactory.log(decodeChars("srHiwxvs}"), Logger, javaClass.simpleName)

        // Same guarded teardown as release; if release already ran, only the observer and registry
        // cleanup below happen.
        if (!released) {
            released = true
            resumed = false
            onRelease()
            EventBus.instance.postIfRegistered(this)
            mainHandler.removeCallbacksAndMessages(null)
        }
        lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        // Modules of a live room activity stay registered unless they belong to a room fragment
        val isRemove = !(host is BaseLiveRoomActivity && lifecycleOwner !is BaseRoomFragment)
        // Same lock that attach takes when adding to the registry.
        synchronized(ModuleRegistry) {
            if (isRemove) ModuleRegistry.modules.remove(this)
        }
        Logger.debug(javaClass.simpleName, String(decodeChars("hu1vipiewi gsrxvsppiv\uff0cmwWlsyphViqsziA")) + isRemove + " " + this)
    }

    open fun observeLiveRoom() {
        // Only BaseLiveRoomActivity hosts are observed; modules in a PrivateRoomActivity get no
        // room info or seat updates.
        if (host !is BaseLiveRoomActivity) return

        viewModel!!.roomInfoLiveData.observe(lifecycleOwner) { resource: LiveRoomInfo? ->
            if (released) {
                GlideOptionsFactory.log(decodeChars("qLewVipiewih mkrsvih"), Logger, javaClass.simpleName)
                return@observe
            }
            val roomInfo = resource!!
            // Params are re-read from the host each time, then room type and liveId are copied
            // into them, with liveId falling back to empty.
            roomParams = (host as? BaseLiveRoomActivity)?.roomParams
            liveType = roomInfo.roomMode()
            pkMode = (liveType == RoomMode.PK_LIVE)
            roomParams?.roomType = roomInfo.roomType
            roomParams?.liveId = roomInfo.liveId ?: ""
            CommonUtils.lastIndex = roomInfo.roomType

            // Called last, so the subclass sees the updated roomParams, liveType and pkMode.
            onRoomInfo(roomInfo)
        }

        viewModel!!.seatLiveData.observe(lifecycleOwner) { resource: PkRoomState? ->
            val seatEvent = resource!!
            // pkMode follows every seat event, but onLiveStatus fires only on a mode change; if
            // room info already set liveType to PK_LIVE, a PK_LIVE seat event does not call it.
            pkMode = seatEvent.isPkLive
            if (liveType != seatEvent.roomMode) {
                liveType = seatEvent.roomMode
                onLiveStatus(seatEvent)
            }
        }
    }

    open fun onLiveStatus(seatEvent: PkRoomState) {}

    /**
     * Idempotent through attached; EventBus registration happens once per instance.
     */
    fun attach() {
        if (attached) return
        attached = true
        EventBus.instance.registerIfAnnotated(this)

        when (lifecycleOwner) {
            is Fragment -> {
                // requireActivity()/requireContext() throw if the fragment is not attached. An owner
                // that is neither Fragment nor AppCompatActivity leaves host unset, and reading it
                // below then throws.
                host = lifecycleOwner.requireActivity()
                context = lifecycleOwner.requireContext()
            }
            is AppCompatActivity -> {
                host = lifecycleOwner
                context = lifecycleOwner
            }
        }
        when (val hostActivity = host) {
            is BaseLiveRoomActivity -> {
                roomParams = hostActivity.roomParams
                roomId = roomParams?.from
                viewModel = hostActivity.roomViewModel
                // The contains check keeps one registry entry per module even if another path
                // added it already.
                synchronized(ModuleRegistry) { if (ModuleRegistry.modules.contains(this)) Unit else ModuleRegistry.modules.add(this) }
            }
            is PrivateRoomActivity -> {
                roomParams = hostActivity.roomParams
                roomId = roomParams?.from
                viewModel = hostActivity.roomViewModel
                callInfo = hostActivity.callInfo
                ModuleRegistry.register(this)
            }
            else -> {
                // Only logs; roomParams and roomId stay as they were, though viewModel is still
                // set below.
                Logger.debug(ReviewConfig.decodeString("hu1FewiGsrxvsppiv"), ReviewConfig.decodeString("jsv pmzi vssqC fewi egxmzmx} qywx fi FewiPmziEgxmzmx}"))
            }
        }

        if (lifecycleOwner is BaseLiveRoomActivity) { viewModel = lifecycleOwner.roomViewModel }
        // Whatever was assigned above, viewModel ends up as the LiveRoomViewModel scoped to host,
        // the one instance every module of that activity receives.
        viewModel = ViewModelProvider(host!!)[LiveRoomViewModel::class.java]
        // Removing an earlier forwarder first keeps lifecycle events from being delivered twice.
        lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        lifecycleObserver = CameraHelper.attachLifecycleForwarder(lifecycleOwner.lifecycle, this)

        // Without autoBind, onCreate skips setup, so it runs here at the end of attach, once host
        // and viewModel are known.
        if (!autoBind) {
            bindView(rootView)
            onInitData()
            observeLiveRoom()
        }
        GlideOptionsFactory.log(decodeChars("eyxsMrmx"), Logger, javaClass.simpleName)
    }

    /**
     * Same teardown as onDestroy, but the lifecycle forwarder and registry entry are left for
     * onDestroy to remove.
     */
    fun release() {
        GlideOptionsFactory.log(decodeChars("srJmrmwl"), Logger, javaClass.simpleName)
        if(released) return
            released = true
            resumed = false
            onRelease()
            EventBus.instance.postIfRegistered(this)
            mainHandler.removeCallbacksAndMessages(null)
    }

    open fun onRelease() {}

    /** Decodes an obfuscated literal by rotating printable ASCII characters within the 94 characters starting at '!'. */
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var charAt = encoded[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                // Kotlin's % keeps the sign, so code 33 gives -4 after the shift, 90 after the
                // wrap and 123 as the result.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            chars[i] = charAt.toChar()
        }
        return chars
    }
}
