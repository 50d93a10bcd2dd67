/*
 * Hosts a live room screen whose layout and panel controllers depend on the room type flags in
 * roomParams, on whether the user is an interviewee, and on whether the user is the room's anchor.
 * onAfterViewCreated builds the controllers and keeps some of them in fields so later calls can
 * reach them. Main-thread event bus handlers then change reward, banner, overlay and panel
 * visibility, or open room content in the lifecycle coroutine scope. setPanelsVisible switches
 * every stored panel together, while showPanel hides them all and then shows one by priority. Both
 * read frameController, so onAfterViewCreated must have assigned it first.
 */
package app.live.room3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import app.account.BuilderUtil
import logging.LogHelper
import app.live.action.BaseRoomFragment
import app.live.features.TaggedValue
import app.live.gift.LiveGameCard
import app.live.gift.LiveRoomActionsHolder
import app.live.gift.LiveRoomBannerHolder
import app.live.gift.BannerFragment
import app.live.gift.MelraRaController
import app.live.gift.RechargeRewardPanel
import app.live.gift.TaskProgressController
import app.live.gift.TopicPanelHolder
import app.live.header.RoomHeaderHolder
import app.live.model.ActionEvent
import app.live.ui5.AnchorTaskController
import app.live.ui5.GemBoxPresenter
import app.live.ui5.SuperWinPanel
import app.livedata2.LiveRoomNotification
import logging.Logger as AppLogger
import app.offline.GarveFenHelper
import app.strings.decodeString
import app.strings.isRewardEntryBlocked
import app.common.isSameUser
import app.user.UserRepository
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import cover.GameStatusEvent
import eventbus.Subscribable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class LiveRoomFragment2 : BaseRoomFragment() {

    /**
     * Found in initData; setOverlayVisible shows it only when its argument is false.
     */
    var overlayView: View? = null

    /**
     * Assigned only in the branch of onAfterViewCreated for rooms that are not type three;
     * setPanelsVisible and showPanel read it without a check.
     */
    lateinit var frameController: LiveRoomBannerHolder
    /**
     * These stay null when onAfterViewCreated skips them for this room type or user, so every use
     * goes through a safe call.
     */
    var taskController: BannerFragment? = null
    var sideController: GemBoxPresenter? = null
    var rewardController: RechargeRewardPanel? = null
    var giftController: LiveGameCard? = null
    var anchorController: AnchorTaskController? = null
    var bannerController: TaskProgressController? = null
    var contentController: SuperWinPanel? = null

    /**
     * Type two is tested first, so it wins if both flags are set; null params or neither flag
     * gives the default layout.
     */
    override fun getLayoutId(): Int = when {
        roomParams?.isRoomTypeTwo == true -> R.layout.p9m
        roomParams?.isRoomTypeThree == true -> R.layout.p9x
        else -> R.layout.p9a
    }

    override fun initData() {
        // The !! throws if the root view is not yet available, so this must run after the view is
        // inflated.
        overlayView = rootView!!.findViewById<View>(R.id.i4m)
    }

    override fun initViews() {
        // The observer is tied to this fragment's lifecycle; only type-two rooms forward
        // authorization changes to the overlay.
        roomViewModel.isAuthorizedLiveData.observe(this) { authorized ->
            if (roomParams?.isRoomTypeTwo == true) {
                setOverlayVisible(authorized)
            }
        }
    }

    override fun onAfterViewCreated() {
        AppLogger.info(decodeString("VssqVmklxFxrJvekqirx"), decodeString("mrmxGsrxvsppivw"))

        // Header and topic holders are built for their side effects and not stored, so no later
        // method can reach them.
        if (roomParams?.isRoomTypeThree == true) {
            RoomHeaderHolder(rootView, this)
            if (GarveFenHelper.isInterviewee()) {
                TopicPanelHolder(rootView, this)
            }
        } else {
            frameController = LiveRoomBannerHolder(rootView, this).apply {
                autoScrollEnabled = true
            }

            sideController = GemBoxPresenter(rootView, this)
            giftController = LiveGameCard(rootView, this)
        }
        // Built for every room type, so after onAfterViewCreated this is never null.
        taskController = BannerFragment(rootView, this)
        // The reward panel exists only when the user is neither an interviewee nor the anchor and
        // the room is not type three.
        if (!GarveFenHelper.isInterviewee() && !UserRepository.isSameUser(roomParams?.anchorUid)) {
            if (roomParams?.isRoomTypeThree != true) {
                rewardController = RechargeRewardPanel(rootView, this)
            }
        }

        if (roomParams?.isRoomTypeTwo == true) {
            contentController = SuperWinPanel(rootView, this)
            if (GarveFenHelper.isInterviewee()) {
                anchorController = AnchorTaskController(rootView, this)
            }
            MelraRaController(rootView, this)
            bannerController = TaskProgressController(rootView, this)

            LiveRoomActionsHolder(rootView, this).roomNotice = CharArray(0).concatToString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: LiveRoomNotification) {
        when (event.code) {
            // A hard cast, so a non-Boolean value throws here, unlike the 77828 branch. Nothing
            // changes unless the room is idle; for example, isEmpty false with reward info
            // enabled, a positive display time and no block shows the reward layout and the
            // banner.
            8206 -> {
                val isEmpty = event.value as Boolean
                if (roomViewModel.isRoomIdle()) {
                    rewardController?.let { reward ->
                        val visible = !isEmpty
                        val info = RechargeRewardPanel.rewardInfo
                        // Reward visibility changes only while reward info is enabled with a
                        // positive display time; a blocked entry forces it hidden whatever isEmpty says.
                        if (info != null && info.enable && info.displayTtl > 0) {
                            val blocked = isRewardEntryBlocked()
                            LogHelper.logFlag("mwViZmi{ZivwmsrA", StringBuilder(), blocked, decodeString("YtpsehPskwLiptiv"))
                            if (blocked) {
                                reward.rewardLayout?.let { AppUtils.setVisible(it, false) }
                            } else {
                                reward.rewardLayout?.let { AppUtils.setVisible(it, visible) }
                            }
                        }
                    }
                    // Runs whenever the room is idle, even if the reward controller is null or the
                    // reward info is disabled.
                    taskController?.updateBannerVisibility(!isEmpty)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // Outside type-two rooms the game status is ignored.
        if (roomParams?.isRoomTypeTwo == true) {
            setOverlayVisible(event.visible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        when (event.code) {
            // The title is read when the event arrives, and the open runs in the lifecycle scope,
            // which is cancelled when the fragment's lifecycle is destroyed.
            4166, 4200 -> {
                val title = roomViewModel.getRoomTitle()
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    openRoomContent(title, this@LiveRoomFragment2)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMelraRaEvent(event: ActionEvent) {
        when (event.code) {
            77828 -> {
                // A missing or non-Boolean value ends handling without any change.
                val isPicked = event.value as? Boolean ?: return
                if (!isPicked) {
                    setPanelsVisible(true)
                } else {
                    showPanel()
                    // A refresh of the reward panel re-runs the priority selection; each event
                    // replaces the previous callback.
                    rewardController?.let { reward ->
                        reward.onRefreshCallback = {
                            showPanel()
                        }
                    }
                }
            }
        }
    }

    /**
     * The lifecycle overrides only add debug logging after the base behaviour.
     */
    override fun onPause() {
        super.onPause()
        AppLogger.debug(decodeString("VssqVmklxFxrJvekqirx"), decodeString("srTeywi"))
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug(decodeString("VssqVmklxFxrJvekqirx"), decodeString("srViwyqi"))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.debug(decodeString("VssqVmklxFxrJvekqirx"), decodeString("srHiwxvs}"))
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo?) {
        // The base notifies with null too; these views only act on a room info.
        val roomInfo = info ?: return
        // Each non-null update clears any pending invite before the game check.
        roomViewModel.inviteLiveData.value = null
        // Content opens only when the game is enabled and a URL is present.
        if (roomInfo.isGameEnabled) {
            roomInfo.gameUrl?.let { url ->
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    openRoomContent(url, this@LiveRoomFragment2)
                }
            }
        }
    }

    fun setPanelsVisible(visible: Boolean) {
        contentController?.setLayoutVisible(visible)
        // The sticky flags set alongside each view presumably keep later refreshes consistent with
        // this call.
        contentController?.forceVisible = visible

        sideController?.setShowing(visible)
        giftController?.updateLayoutVisibility(visible)
        giftController?.keepVisible = visible
        val gift = giftController
        // The indicator is never shown together with a visible game card: visible true with the
        // card's container shown gives false, and visible false always gives false.
        if (visible && gift != null && AppUtils.isViewVisible(gift.containerLayout)) {
            frameController.updateIndicatorVisibility(false)
        } else {
            frameController.updateIndicatorVisibility(visible)
        }
        taskController?.updateBannerVisibility(visible)
        taskController?.pendingRefresh = visible
        anchorController?.let { anchor ->
            anchor.taskView?.let { view ->
                AppUtils.setVisible(view, visible && anchor.hasTasks)
            }
        }
        anchorController?.forceShowTasks = visible

        bannerController?.setEntryVisible(visible)
    }

    // Hides all panels, then shows the first available one in priority order
    fun showPanel() {
        setPanelsVisible(false)

        // setPanelsVisible does not touch the reward layout, so if it is still visible it takes
        // priority and nothing else is shown.
        rewardController?.let { reward ->
            reward.rewardLayout?.let { layout ->
                if (AppUtils.isViewVisible(layout)) return
            }
        }

        // Each return inside a let exits showPanel, so at most one panel is shown. An interviewee
        // with an anchor controller stops here even when hasTasks is false, which leaves every
        // panel hidden.
        if (GarveFenHelper.isInterviewee()) {
            anchorController?.let { anchor ->
                anchor.taskView?.let { view ->
                    AppUtils.setVisible(view, anchor.hasTasks)
                }
                anchor.forceShowTasks = true
                return
            }
        }

        // A null user or a repurchasing user falls through to the task banner.
        UserRepository.getUserInfo2()?.let { user ->
            if (!user.isRepurchase) {
                bannerController?.let { banner ->
                    banner.setEntryVisible(true)
                    return
                }
            }
        }

        taskController?.let { task ->
            task.updateBannerVisibility(true)
            task.pendingRefresh = true
            return
        }

        giftController?.let { gift ->
            gift.updateLayoutVisibility(true)
            gift.keepVisible = true
            // For example, a card container that ends up hidden lets the indicator show, and a
            // visible one keeps it hidden.
            frameController.updateIndicatorVisibility(AppUtils.isViewVisible(gift.containerLayout).not())
            return
        }

        sideController?.let { side ->
            side.setShowing(true)
            return
        }
        contentController?.let { content ->
            content.setLayoutVisible(true)
            content.forceVisible = true
        }
    }

    /**
     * The log records both the flag and the current authorization value.
     */
    fun setOverlayVisible(visible: Boolean) {
        AppLogger.debug(decodeString("VssqVmklxFxrJvekqirx"), StringBuilder().apply {
            BuilderUtil.appendFlagged(
                "wls{LmhiVmklxFxr mwStirKeqiA", this, visible, " mwTevx}KeqiWls{A"
            )
            append(roomViewModel.isAuthorizedLiveData.value)
        }.toString())
        // Inverted: a game status with visible true hides the overlay.
        overlayView?.let { AppUtils.setVisible(it, !visible) }
    }

    companion object Factory {

        /**
         * Stores params, which may be null, in the arguments under a key computed from the literal
         * below.
         */
        fun newInstance(params: BaseRoomParams?): LiveRoomFragment2 {
            return LiveRoomFragment2().apply {
                arguments = Bundle().apply {
                    // Decodes the argument key character by character
                    val chars = CharArray(9)
                    for (i in 0 until 9) {
                        var code = "vssqchexe"[i].code
                        // Only codes from 33 to 127 are shifted; any other character is copied
                        // unchanged.
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var shifted = code % 94
                            // Kotlin's % keeps the sign of the dividend, so a negative remainder
                            // is lifted into 0..93; for example, code 33 gives -4, then 90, then
                            // 123 after adding 33.
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[i] = code.toChar()
                    }
                    putParcelable(String(chars), params)
                }
            }
        }
    }

}
