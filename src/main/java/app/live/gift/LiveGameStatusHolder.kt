/*
 * Shows a game-code entry dialog from a room icon, keeps that icon and the bottom bar in step with
 * game status, and turns a confirmed code into a room event. Clicks and event code 4171 both go
 * through showCodeDialog, whose guards may show a toast or the recharge flow instead of the
 * dialog. The dialog is built once, kept in `dialog` and reused until onRelease clears it.
 * RoomEntryCheck is handed to the dialog's confirm button and reads this holder's view model to
 * decide whether the code is posted as event 4189 (room closed) or 4101.
 */
package app.live.gift

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.activity.VisibilityWatcher
import common.setThrottledClickListener
import app.codec.StringCodec
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.live.room4.DialogUtils
import logging.LogHelper
import app.offline.GarveFenHelper
import app.live.gift.RechargeRewardPanel.PayDialogHelper
import app.prefs.PrefsProvider
import app.room.ClickDispatcher
import app.screen.ScreenMetrics
import app.text.StringUtils
import app.ui.dialog2.ButtonEnableWatcher
import app.ui.dialog2.ClearTextHandler
import app.ui.dialog2.EmptyViewHandler
import app.user.UserRepository
import scopes.ScopeUtils as LifecycleScopes
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import cover.GameStatusEvent
import eventbus.AppEventBus as EventDispatcher
import eventbus.Subscribable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as OnEvent

/**
 * Component responsible for handling game status events and room game status
 *
 */
@Subscribable
class LiveGameStatusHolder(
    host: View,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner
) : LiveRoomBase(host, lifecycleOwner) {
    private var gameStatusIcon: ImageView? = null
    private var dialog: Dialog? = null
    private var visibilityWatcher: VisibilityWatcher? = null
    private var roomBottomBar: ConstraintLayout? = null
    /**
     * Read once when the holder is constructed, with false when the preference is absent; later
     * changes to the preference are not seen by this instance.
     */
    private val isFeatureEnabled: Boolean = PrefsProvider.get(
        StringCodec.decode("fewi"),
        StringCodec.decode("jyrcerglsvcvssqcglex")
    ).getBoolean(StringCodec.decode("oi}cerglsvcvssqcglexcirefpi"), false)

    override fun bindView(host: View) {
        // Released and cleared in onRelease, so a later bindView creates a fresh watcher.
        visibilityWatcher = VisibilityWatcher(
            this.host,
            DialogVisibilityHandler(this)
        )
        roomBottomBar = host.findViewById(R.id.i_1)
        gameStatusIcon = host.findViewById<ImageView>(R.id.ll2)
        gameStatusIcon?.let{ icon ->
            AppUtils.setVisible(icon, true)
        }
        gameStatusIcon?.setOnClickListener {
            // Blocks repeat taps for 600 ms so that quick double taps do not run showCodeDialog
            // twice.
            it.isClickable = false
            showCodeDialog()
            it.postDelayed({ it.isClickable = true }, 600)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        gameStatusIcon?.let{
            // The icon is hidden in compact mode and shown otherwise.
            AppUtils.setVisible(it, !event.isCompact)
        }
        val lp = roomBottomBar?.layoutParams as ConstraintLayout.LayoutParams
        if (event.isCompact) {
            // The bottom bar sits 10 dp from the bottom in compact mode and 16 dp otherwise.
            lp.bottomMargin = ScreenMetrics.dpToPx(10.0f)
        } else {
            lp.bottomMargin = ScreenMetrics.dpToPx(16.0f)
        }
        // Assigning the params back is what applies the changed margin to the view.
        roomBottomBar?.layoutParams = lp

    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun roomEvent(event: TaggedValue) {
        when (event.code) {
            // Event 4171 opens the dialog after a 500 ms delay on the main handler; 4117 and 4109
            // only close it if it exists.
            4171 -> mainHandler.postDelayed({ showCodeDialog() },500)
            4117 -> dialog?.dismiss()
            4109 -> dialog?.dismiss()
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // Collection runs in a scope tied to lifecycleOwner, so it lasts for that lifecycle rather
        // than for this call.
        LifecycleScopes.scopeOf(lifecycleOwner).launch {
            viewModel.roomStatusManager.statusFlow.collect { status: Boolean ->
                LogHelper.logWithFlag(
                    "irefpi tyfpmg glex ",
                    StringBuilder(),
                    status,
                    Logger,
                    StringCodec.decode("VssqGlexFxrGsrxvsppiv")
                )
                // The flow value picks the icon: true shows mex, false shows mde.
                gameStatusIcon?.setImageResource(if (status) R.mipmap.mex else R.mipmap.mde)
                // A false status closes an open dialog, so no code can be entered while the status
                // is off.
                if (!status && dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onRelease() {
        dialog?.dismiss()
        // Clearing the reference makes the next showCodeDialog build a new dialog.
        dialog = null
        visibilityWatcher?.release()
        visibilityWatcher = null
    }

    fun showCodeDialog() {
        // An interviewee is stopped with a toast only when the room is not their own, the
        // preference flag is off and the room is open; if any one of these fails, the checks below
        // still run.
        if (GarveFenHelper.isInterviewee()) {
            val uid = UserRepository.getUid()
            if (uid != viewModel.userIdLiveData.value &&
                !isFeatureEnabled && !isRoomClosed()
            ) {
                ToastUtils.showShort(AppResources.getStringById(R.string.ni4))
                return
            }
        }
        // With the switch on and the status false, the recharge flow replaces the dialog; this
        // comes before the activity check, so it can run even when the dialog could not be shown.
        if (viewModel.isSwitchOn() && !viewModel.roomStatusManager.statusFlow.value) {
            openRechargeScene()
            return
        }
        if (DeviceUtils.isActivityUnavailable(host)) {
            return
        }
        // Views and listeners are wired only on the first call; later calls just show the stored
        // dialog again.
        if (dialog == null) {
            val checkRoomStatus = RoomEntryCheck(this)
            val roomView = LayoutInflaters.from(host).inflate(R.layout.ojz, null)
            val okBtn = roomView.findViewById<View>(R.id.fk2)
            val editText = roomView.findViewById<EditText>(R.id.fp0)
            val emptyView = roomView.findViewById<View>(R.id.fpz)
            dialog = Dialog(host, R.style.nwz)
            // The confirm button starts disabled; ButtonEnableWatcher receives every text change
            // from the field.
            okBtn.isEnabled = false
            editText.requestFocus()
            editText.addTextChangedListener(ButtonEnableWatcher(okBtn))
            // A throttled click hands the field and the RoomEntryCheck to ClearTextHandler.
            okBtn.setThrottledClickListener(ClearTextHandler(editText,checkRoomStatus))
            emptyView.setThrottledClickListener(EmptyViewHandler)
            dialog?.setContentView(roomView)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.let { dlg ->
                val window = dlg.window
                if (window != null) {
                    // Transparent background, full width, no dimming and bottom gravity lay the
                    // dialog out as a strip along the screen bottom, with the soft keyboard
                    // requested open.
                    window.setBackgroundDrawable(ColorDrawable(0))
                    val p = window.attributes
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    p.dimAmount = 0.0f
                    p.gravity = Gravity.BOTTOM
                    window.attributes = p
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                }
                roomView.findViewById<View>(R.id.fr9).setOnClickListener(ClickDispatcher(dlg,5))
            }
        }
        dialog?.let { DialogUtils.showSafely(it, null) }
    }

    fun openRechargeScene() {
        ToastUtils.showShort(host.getString(R.string.nd4))
        // Any mode other than 2, null included, picks LiveRoomPay; mode 2 picks PartyPartOpen.
        val sceneType = if (viewModel.modeLiveData.value != 2) EventScene.LiveRoomPay else EventScene.PartyPartOpen
        PayDialogHelper.tryShowPay(host, sceneType)
    }

    /**
     * On receiving room info, however it is not utilized here.
     */
    override fun onRoomInfo(roomInfo: LiveRoomInfo) {}
}

/**
 * Checks the text confirmed in the input dialog and posts it to the room when allowed.
 */
private class RoomEntryCheck(private val receiver: LiveGameStatusHolder): (String) -> Boolean {
    /**
     * With no room info the check returns true and posts nothing. Admins are refused first. Next,
     * a timed room refuses a non-interviewee whose level fails canEnter. An empty code returns
     * false.
     */
    override fun invoke(code: String): Boolean {
        val roomInfo = receiver.viewModel.roomInfoLiveData.value
        if (roomInfo != null) {
            val checkRoomStatus = UserRepository.getUserInfo2()
            if (checkRoomStatus?.isAdmin == true) {
                Logger.d(
                    StringCodec.decode("VssqGlexFxrGsrxvsppiv"),
                    StringCodec.decode("Ehqmr rsx epps{ vssq glexxmrk2")
                )
                ToastUtils.showShort(R.string.mzn)
                return false
            }
            if (receiver.isTimedRoom() && !GarveFenHelper.isInterviewee() && !roomInfo.canEnter(UserRepository.getLevel())) {
                Logger.info(StringCodec.decode("VssqGlexFxrGsrxvsppiv"),
                    StringCodec.decode("rsx irsykl ywiv pizip vssqQwkPizipA") + roomInfo.switchConfig?.roomMsgLevel)
                ToastUtils.showShort(
                    AppResources.getFormattedString(
                        R.string.n5g, roomInfo.switchConfig?.roomMsgLevel ?: 0
                    )
                )
                return false
            }
            if (!StringUtils.isEmptyText(code)) {
                // The same switch and status rule as in showCodeDialog is checked again here,
                // because the status can change while the dialog is open.
                if (receiver.viewModel.isSwitchOn() && !receiver.viewModel.roomStatusManager.statusFlow.value) {
                    receiver.openRechargeScene()
                    return true
                }
                // For example, the code "abc" in a closed room posts TaggedValue(4189, "abc"); in
                // an open room it posts TaggedValue(4101, "abc").
                if (receiver.isRoomClosed()) {
                    EventDispatcher.postEvent(TaggedValue(4189, code))
                } else {
                    EventDispatcher.postEvent(TaggedValue(4101, code))
                }
                return true
            }
            return false
        }
        return true
    }

}
