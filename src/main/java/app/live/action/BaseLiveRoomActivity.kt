package app.live.action

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bag3.LiveRoomViewModel
import app.flags2.ModuleRegistry
import app.live.gift.LiveGiftPanel
import app.live.ui5.LiveRoomController
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams

/**
 * Base of the live room screens. It reads the room's params from the intent (under the key that
 * the room fragments read them from their arguments), holds the room's LiveRoomViewModel, which
 * the room fragments and modules share, and follows the room info through LiveRoomInfoHandler.
 * Subclasses build the room's modules in initViews2 and decide in applyLayout how the room is left.
 */
abstract class BaseLiveRoomActivity : BaseActivity() {

    companion object {
        /**
         * Enters the open room again (kicked out, the room changed, a call ended). The compiled
         * callers pass the default-argument mask last; no trailing argument is read.
         */
        @JvmStatic
        fun refreshRoomState(activity: BaseLiveRoomActivity, reenter: Boolean, defaults: Int) {
            activity.refreshRoomState(reenter)
        }

        /**
         * Asks to leave the room: applyLayout shows the floating window or the leave dialog. Both
         * arguments are defaulted in the compiled callers (mask 3): show and animate.
         */
        @JvmStatic
        fun showStartupOverlay(activity: BaseLiveRoomActivity, show: Boolean, defaults: Int) {
            activity.closeRoom(if (defaults and 1 != 0) true else show, defaults and 2 != 0)
        }
    }

    lateinit var roomParams: BaseRoomParams

    lateinit var roomViewModel: LiveRoomViewModel

    /** The room's gift panel holder; room fragments detach it when they go. */
    @JvmField
    var roomStateHolder: LiveGiftPanel? = null

    /** The room's bottom bar, once a room fragment has laid it out. */
    @JvmField
    var roomBottomView: View? = null

    /** The container of the room's video, once the video module has found it. */
    @JvmField
    var containerView: ViewGroup? = null

    override fun beforeContentView() {
        readRoomParams(intent)
        roomViewModel = ViewModelProvider(this)[LiveRoomViewModel::class.java]
    }

    /** Takes the room's params from the intent; an intent without them keeps an empty set. */
    fun readRoomParams(intent: Intent?) {
        val params = intent?.getParcelableExtra<BaseRoomParams>(ReviewConfig.decodeString("vssqchexe"))
        roomParams = params ?: (if (::roomParams.isInitialized) roomParams else BaseRoomParams())
    }

    override fun initViews() {
        initViews2()
    }

    /** Builds the room's modules on the root view. */
    open fun initViews2() {
    }

    override fun initListeners() {
        roomViewModel.roomInfoLiveData.observe(this, LiveRoomInfoHandler(this))
    }

    /** The room's type changed: the modules follow it through the view model. */
    fun setRoomStatus(status: Int) {
        roomParams.roomType = status
        roomViewModel.statusLiveData.value = status
        updateAnchorView(status)
    }

    /** Called when the room's type changes, for the anchor's views. */
    open fun updateAnchorView(t3: Int) {
        roomViewModel.modeLiveData.value = roomParams.modeType
    }

    /** Shows or hides the room's side views (hidden in audio rooms and with a super-win card). */
    fun setViewsVisible(visible: Boolean) {
        roomViewModel.isShowingLiveData.value = visible
    }

    /** Leaves the room: show asks first (or goes to the floating window), otherwise it exits. */
    fun closeRoom(show: Boolean, animate: Boolean) {
        applyLayout(show, animate)
    }

    /** How the room is left; the base closes the screen when the room is not kept. */
    open fun applyLayout(show: Boolean, animate: Boolean) {
        if (!show) {
            finish()
        }
    }

    /** Enters the room again through its room controller. */
    fun refreshRoomState(reenter: Boolean) {
        val controller = ModuleRegistry.findModule(LiveRoomController::class.java) as LiveRoomController? ?: return
        controller.needsRefresh = reenter
        controller.refreshRoom()
    }
}
