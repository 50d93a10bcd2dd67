/*
 * Drives the call entry in a live room: a call icon, a rebate icon, and an area that shows either
 * a call price or an SVGA animation. Room info for non-private rooms and anchor events for private
 * rooms fill the shared fields showFreeCard, canExperienceCall and liveStatus; updateCallButtons
 * then sets icon visibility and refreshCallState picks between the price layout and the animation.
 * Main-thread event handlers keep these fields current as call status, rebates and call endings
 * arrive, and a tap starts a call through FollowCallController unless a pay dialog is shown first.
 * bindView must run before any handler reads callIcon.
 */
package app.live.ui5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.live.features.TaggedValue
import app.call.CallEntrance
import app.call.model.ZeroEvent
import app.call.model.ConfigSlotB
import app.live.model.UserInfoHolder
import app.bootstrap2.CallScene
import app.activity.AppResources
import logging.Logger as AppLogger
import app.strings.ReviewConfig
import app.flags2.StatsReporter
import app.audit.FollowCallController
import app.live.gift.RechargeRewardPanel.PayDialogHelper
import app.live.room.LiveRoomBase
import app.ext.ViewVisibility
import app.ui6.ViewUtils
import eventbus.Subscribable

/**
 * Controller for the call button and the call count display.
 * Contains all call-related UI and logic.
 */
@Subscribable
class CallButtonController(
    view: View,
    lifecycleOwner: LifecycleOwner,
) : LiveRoomBase(view, lifecycleOwner) {

    /**
     * lateinit, so reading it before bindView throws UninitializedPropertyAccessException.
     */
    lateinit var callIcon: ImageView
    var rebateIcon: ImageView? = null
    var countText: TextView? = null
    var countLayout: ConstraintLayout? = null
    var cardContainer: View? = null
    var svgaView: SVGAImageView? = null
    /**
     * When true, refreshCallState hides the price, shows the card container and plays the
     * free-card animation.
     */
    var showFreeCard = false
    /**
     * Call status of the room; in a non-private room only the value 1 allows the price or call
     * animation, any other value shows a static image.
     */
    var liveStatus = 0
    /**
     * Decides whether callIcon shows, hides the rebate icon when true, and is passed as
     * isExperience when a call starts.
     */
    var canExperienceCall = false

    override fun onInitData() {}

    override fun bindView(view: View) {
        val clickView = view.findViewById<View>(R.id.frb)
        // showIf with true always makes the click area visible.
        ViewVisibility.showIf(clickView, true)
        cardContainer = view.findViewById(R.id.lee)
        svgaView = view.findViewById(R.id.lfw)
        callIcon = view.findViewById(R.id.lha)
        countText = view.findViewById(R.id.o26)
        countLayout = view.findViewById(R.id.i4t)
        rebateIcon = view.findViewById(R.id.ldo)

        clickView.setOnClickListener(CallButtonClickListener(clickView, this))

    }

    /**
     * Handles a tap by disabling the view, then either showing a pay dialog or starting a call,
     * then scheduling re-enabling 600 ms later.
     */
    class CallButtonClickListener(
        val clickView: View,
        val controller: CallButtonController,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Clickability is turned off first so further taps within the 600 ms window do
            // nothing; both branches below reach the delayed re-enable.
            clickView.isClickable = false

            // When tryShowPay returns true the pay dialog takes priority, and no call is started
            // or reported.
            if (PayDialogHelper.tryShowPay(controller.host, EventScene.LiveRoomPay)) {
                AppLogger.warn(ReviewConfig.decodeString("hu1VssqGeppFxrGsrxvsppiv"), ReviewConfig.decodeString("wls{ViglevkiHmepsk"))
            } else {
                CallEntrance.source = if (controller.isPrivateRoom())
                    ReviewConfig.decodeString("")
                else
                    ReviewConfig.decodeString("PmziVssq")
                // The target is the user selected in callInfo for a private room, or the room's
                // user id otherwise; a null result becomes an empty string.
                val targetUid = (if (controller.isPrivateRoom()) {
                    controller.callInfo?.selectUserInfo(false)?.userInfo?.getUidString()
                } else {
                    controller.viewModel.userIdLiveData.value
                }) ?: ""
                // Example: callRebateMinute 5 gives rebateFlag 1; 0 or missing anchor info gives
                // 0.
                val rebateFlag = if ((controller.viewModel.roomInfoLiveData.value?.anchorInfo?.callRebateMinute ?: 0) > 0) 1 else 0
                val followCallController = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                    ?: throw IllegalStateException("Riih mqtp " + FollowCallController::class.java + " mrxivjegi")
                // Private rooms use the private 1v1 scene, PrivateCall and callInfo's room id;
                // other rooms use LiveRoomVideo, LiveCall and an empty room id.
                followCallController.startCall(
                    host = controller.host,
                    userId = targetUid,
                    eventScene = if (controller.isPrivateRoom())
                        EventScene.PrivateRoomCall1V1
                    else
                        EventScene.LiveRoomVideo,
                    liveInviteScene = if (controller.isPrivateRoom())
                        CallScene.PrivateCall
                    else
                        CallScene.LiveCall,
                    isExperience = controller.canExperienceCall,
                    roomId = if (controller.isPrivateRoom())
                        controller.callInfo?.roomId().orEmpty()
                    else
                        "",
                    rebateFlag = rebateFlag
                )

                // The stats event is reported only when a call was started, never after the pay
                // dialog.
                StatsReporter.report(
                    ReviewConfig.decodeString("pmzicvssq"),
                    ReviewConfig.decodeString("gepp"),
                )
            }

            clickView.postDelayed(ClickReenableRunnable(clickView), 600L)
        }

        /**
         * Holds the view and sets it clickable again when run.
         */
        class ClickReenableRunnable(val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * Updates call button visibility based on anchor info.
     * @param hasRebate whether the anchor has call rebate enabled.
     */
    fun updateCallButtons(hasRebate: Boolean) {
        // Example: canExperienceCall false and hasRebate true shows only rebateIcon;
        // canExperienceCall true shows only callIcon.
        ViewVisibility.showIf(callIcon, canExperienceCall)
        rebateIcon?.let { ViewVisibility.showIf(it, !canExperienceCall && hasRebate) }
        refreshCallState()
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        when (event.tag) {
            // Only tag 4140 is handled; its value must be a HashMap, and the live id, anchor uid
            // and status are read from it by key.
            4140 -> {
                val call = event.value
                @Suppress("UNCHECKED_CAST")
                if (call is HashMap<*, *>) {
                    val data = call as HashMap<String, Any>
                    // toString on a missing entry gives the text "null", which fails the room
                    // match below and ends handling.
                    val liveId = data[ReviewConfig.decodeString("pmzicmh")].toString()
                    val anchorUid = data[ReviewConfig.decodeString("erglsvcymh")].toString()
                    val status = data[ReviewConfig.decodeString("geppcefmpmx}")].toString()
                    // toInt throws NumberFormatException for a non-numeric status; the catch only
                    // prints it, leaving liveStatus unchanged.
                    try {
                        // The update applies only when both the live id and the anchor uid match
                        // the current room params.
                        if (status.isNotEmpty() && liveId == roomParams?.liveId && anchorUid == roomParams?.anchorUid) {
                            liveStatus = status.toInt()
                            refreshCallState()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: ZeroEvent) {
        // The experience flag is cleared both here and in the cached anchor info, so both copies
        // agree after a call ends.
        ViewVisibility.showIf(callIcon, false)
        canExperienceCall = false
        viewModel.roomInfoLiveData.value?.anchorInfo?.canExperienceCall = false
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // Rebate updates apply only while callIcon is not visible, matching updateCallButtons,
        // which hides the rebate icon whenever experience calls are on.
        if (callIcon.visibility != View.VISIBLE) {
            // Written into the cached anchor info so the next tap computes rebateFlag from the new
            // minutes.
            viewModel.roomInfoLiveData.value?.anchorInfo?.callRebateMinute = cmd.rebateMinute
            rebateIcon?.let { ViewVisibility.showIf(it, cmd.rebateMinute > 0) }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onFreshFreeCardEvent(event: ConfigSlotB) {
        throw NullPointerException()
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPrivateRoomAnchorInfoEvent(event: UserInfoHolder) {
        // Non-private rooms ignore this event; for them onRoomInfo fills the same fields.
        if (isPrivateRoom()) {
            val userInfo = event.userInfo
            showFreeCard = userInfo?.showFreeCardTag ?: false
            canExperienceCall = userInfo?.canExperienceCall ?: false
            // A null userInfo clears both flags and hides the rebate icon.
            updateCallButtons(hasRebate = userInfo != null && userInfo.callRebateMinute > 0)
        }
    }

    fun refreshCallState() {
        // Private rooms always skip this branch, whatever liveStatus is.
        if (liveStatus != 1 && !isPrivateRoom()) {
            ViewUtils.setVisible(svgaView)
            ViewUtils.setGone(countLayout)
            svgaView?.let {
                // Playback is stopped with the clear flag false and the callback is told it paused
                // before the static image replaces the animation.
                it.stopAnimation(false)
                it.callback?.onPause()
            }
            svgaView?.setImageResource(R.mipmap.m3_)
        } else {
            // Example: callPrice 30, showFreeCard false and isSvgaVisible true show the count
            // layout with 30 formatted into its text; a price of 0 or a free card falls through to
            // the animation.
            val callPrice = viewModel.roomInfoLiveData.value?.callPrice() ?: 0
            if (!showFreeCard && callPrice > 0 && isSvgaVisible()) {
                countText?.text =
                    AppResources.getFormattedString(R.string.s4e, callPrice.toString())
                ViewUtils.setVisible(countLayout)
                ViewUtils.setGone(svgaView)
            } else {
                ViewUtils.setVisible(svgaView)
                ViewUtils.setGone(countLayout)
                // The card container follows showFreeCard only in this branch; the other branches
                // leave it as it was.
                cardContainer?.let { ViewVisibility.showIf(it, showFreeCard) }
                AppLogger.debug(ReviewConfig.decodeString("hu1VssqGeppFxrGsrxvsppiv"), ReviewConfig.decodeString("lewJviiGeppA") + showFreeCard)
                // Each refresh builds a new SVGAParser and decodes the asset chosen by
                // showFreeCard, handing the result to SvgaLoadCallback for svgaView.
                if (svgaView != null) {
                    if (showFreeCard) {
                        val assetName = ReviewConfig.decodeString("wzke3pmzicvssqcjviicgepp2wzke")
                        val parser = SVGAParser(this.context)
                        svgaView?.let { parser.decodeFromAssets(assetName, SvgaLoadCallback(it, this)) }
                    } else {
                        val assetName = ReviewConfig.decodeString("wzke3pmzicvssqcgepp2wzke")
                        val parser = SVGAParser(this.context)
                        svgaView?.let { parser.decodeFromAssets(assetName, SvgaLoadCallback(it, this)) }
                    }
                }
            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // Rooms in private mode are skipped here; for those onPrivateRoomAnchorInfoEvent sets the
        // same fields.
        if (roomParams?.isPrivateMode() != true) {
            showFreeCard = info.anchorInfo?.showFreeCardTag ?: false
            canExperienceCall = info.anchorInfo?.canExperienceCall ?: false
            // liveStatus is stored before updateCallButtons so that refreshCallState reads the new
            // status.
            liveStatus = info.liveCallStatus()
            updateCallButtons(hasRebate = (info.anchorInfo?.callRebateMinute ?: 0) > 0)
        }
    }

    override fun onRelease() {}
}
