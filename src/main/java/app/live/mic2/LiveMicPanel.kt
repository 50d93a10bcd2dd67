package app.live.mic2

import logging.Logger as DialogFactory
import app.activity.ViewCache
import app.activity.ViewProvider
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.LifecycleOwner as ue
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import delegate.PrefDelegate
import app.event2.BaseResourceModel
import eventbus.Subscribable
import java.util.UUID
import kotlin.jvm.internal.KClass
import app.bag3.LiveMicController
import app.bag3.ReportMessageHandler
import app.bag3.ReportTimingHandler
import app.live.model2.MicState
import micinfo.getMicUserInfo
import app.live.model.StatusEvent
import org.greenrobot.eventbus.ThreadMode
import telsaren.LiveUserData
import app.fragment.PrefsStore
import app.live.room.LiveRoomBase
import app.strings.ReviewConfig
import app.ui6.DialogHelper
import app.user.UserRepository

/**
 * Shifts every printable ASCII character (33..127) back by 37 inside the 94-character range.
 */
private fun decodeShifted(encoded: String): String {
    // Each character is mapped on its own, so the output always has the same length as the input.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are shifted and all others are copied unchanged; for example, code 40
        // becomes 3, stays 3 after the modulo and ends as 36.
        if (code <= 127 && code >= 33) {
            code -= 37
            var rest = code % 94
            // Kotlin's % keeps the sign of the left operand, so codes 33..36 give a negative
            // remainder that must be lifted by 94 to land back in 33..126.
            if (rest < 0) {
                rest += 94
            }
            code = rest + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

@Subscribable
class LiveMicPanel(itemView: View, lifecycleOwner: ue) :
    LiveRoomBase(itemView, lifecycleOwner) {

    /**
     * The preference key is computed once, when the delegate is created; reads return the stored
     * Boolean or fall back to true when the store yields null, and writes go through store.put
     * with the same key.
     */
    var micFlag: Boolean by decodeShifted("wls{cgeqivecri{").let { key ->
        val defaultValue: Any? = true
        PrefDelegate(
            { store: PrefsStore ->
                val type: KClass<*> = Boolean::class
                val stored: Any? = when (type) {
                    Boolean::class -> store.getBoolean(key, defaultValue as Boolean)
                    String::class -> store.getString(key, defaultValue as String)
                    Int::class -> store.getInt(key, defaultValue as Int)
                    Float::class -> store.storage().readFloat(defaultValue as Float, key)
                    Long::class -> store.storage().readLong(defaultValue as Long, key)
                    Double::class -> {
                        defaultValue as Double
                        store.storage().readDouble(key)
                    }
                    ByteArray::class -> store.storage().readBytes(key, defaultValue as ByteArray)
                    else -> throw Exception(decodeShifted("QQOZTvstivx} Rsx wyttsvx xlmw x}ti2"))
                }
                (stored ?: defaultValue) as Boolean
            },
            { store: PrefsStore, value: Any? -> store.put(value, key) }
        )
    }

    /**
     * The controller is scoped to the host activity's view-model store, so every panel in the same
     * activity shares one instance.
     */
    private val micViewModel: LiveMicController by host.let { activity ->
        ViewModelLazy(
            LiveMicController::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }
    /**
     * Both views are looked up by id inside itemView and may be null, which is why every access
     * below is null-safe.
     */
    private val toggleView: ImageView? by ViewCache(ViewProvider(itemView), R.id.las)
    private val secondaryView: View? by ViewCache(ViewProvider(itemView), R.id.ljm)
    private var launcher: kO.gK<String>? = null

    init {
        val toggle = toggleView
        if (toggle != null) {
            toggle.setOnClickListener {
                // Clicks are disabled here and turned back on 600 ms later (see the postDelayed
                // below), so a quick double tap triggers only one action.
                toggle.isClickable = false
                // Setting micFlag to false keeps the secondary view hidden in later
                // refreshMicState calls.
                micFlag = false
                if (secondaryView?.visibility == View.VISIBLE) {
                    secondaryView?.visibility = View.GONE
                }

                val current = toggleView
                if (current != null) {
                    // isSelected mirrors the user's video status set in refreshMicState: a
                    // selected toggle sends a turn-off request, otherwise the launcher is used.
                    if (current.isSelected) {
                        requestMicAction(false)
                    } else {
                        launcher?.u(decodeShifted("erhvsmh2tivqmwwmsr2GEQIVE"))
                    }
                }

                toggle.postDelayed({ toggle.isClickable = true }, 600L)
            }
        }
    }

    /**
     * Sends a request only when the current user holds a mic seat; otherwise it only logs the
     * missing id.
     */
    fun requestMicAction(isUp: Boolean) {
        // Falls back to -1 when there is no room info or no mic info for this user, so both 0 and
        // -1 take the logging branch.
        val myMicId = viewModel.roomInfoLiveData.value
            ?.let { getMicUserInfo(UserRepository, it, null) }
            ?.getMicId() ?: -1
        val controller = micViewModel
        var request: BaseResourceModel? = null
        if (myMicId > 0) {
            val liveId = roomParams?.getLiveId().orEmpty()
            // The start time is captured before the request so both handlers receive the same
            // timestamp and direction.
            val ts = System.currentTimeMillis()
            val action = if (isUp) decodeShifted("zmhiscsr") else decodeShifted("zmhiscsjj")
            request = controller.startRequest(action, myMicId, liveId, UserRepository.getUid()).apply {
                dataEvent.observe(null, ReportTimingHandler(isUp, ts))
                errorEvent.observe(null, ReportMessageHandler(isUp, ts))
            }
        } else {
            DialogFactory.d(
                ReviewConfig.decodeString("hu1VssqQmgEgxmsrZmi{Qship"),
                "wirhZmhisSrSvSjj ivvsv qmgMh A $myMicId"
            )
        }

        // request stays null on the logging branch, so the dialog helper is reached only after a
        // request was started.
        request?.let { result ->
            result.let { event ->
                DialogHelper.showIfAllowed(event, context, null)
                return
            }
        }
    }

    /**
     * A null or empty list, or one without the current uid, hides both views and leaves the
     * toggle's selection unchanged.
     */
    fun refreshMicState(mics: List<LiveMicUserInfo>?) {
        val uid = UserRepository.getUid()
        val me = mics?.firstOrNull { it.uid == uid }

        toggleView?.visibility = if (me != null) View.VISIBLE else View.GONE

        // If toggleView is null its visibility reads as null, so the secondary view is hidden as
        // well; with a seat, a visible toggle and micFlag true it is shown.
        val shouldShowSecondary = me != null && toggleView?.visibility == View.VISIBLE && micFlag
        secondaryView?.visibility = if (shouldShowSecondary) View.VISIBLE else View.GONE

        if (me != null) {
            // Only the exact string "on" selects the toggle; any other status, including null,
            // clears it.
            toggleView?.isSelected = me.videoStatus == "on"
        }
    }

    /**
     * Handled on the main thread because it changes view state.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        val params = roomParams
        // Events are ignored until room parameters exist and the room is a video room.
        if (params == null || !params.isVideoRoom()) return
        // Any other event code, or data that is not a MicState, is dropped without a refresh.
        if (event.code != 77835) return
        (event.data as? MicState)?.let { refreshMicState(it.micList) }
    }

    override fun bindView(binder: View) {}

    override fun onInitData() {
        // launcher stays null when the host is not a ComponentActivity, and every later use is
        // null-safe.
        launcher = (host as? androidx.activity.ComponentActivity).let { obj ->
            obj?.let { ref ->
                ref.activityResultRegistry?.al(
                    UUID.randomUUID().toString(),
                    e7.cD(),
                    LiveUserData(this, 5)
                )
            }
        }
    }

    /**
     * Does nothing when onInitData produced no launcher.
     */
    override fun onRelease() = launcher.let { collector ->
        collector?.aK()
        return@let
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Rooms without mic seats hide both views and skip the per-user refresh.
        if (!roomInfo.hasMicSeats()) {
            toggleView?.apply { visibility = View.GONE }
            secondaryView?.apply { visibility = View.GONE }
            return
        }
        refreshMicState(roomInfo.getMicUsers())
    }
}
