/*
 * Drives the gift button of a live room and opens the gift panel through a FollowCallController
 * resolved when the view is bound. Button clicks, a room event on the event bus and an optional
 * automatic open at room start all go through sendGift. sendGift ignores calls that come within a
 * second of the last accepted one, then takes the target user from the call info or from the view
 * model, builds a MicGiftInfo for the controller and reports a stats event. Gift-send results on
 * the bus show or hide the lucky-gift icon, and active pay events relaunch the image-visibility
 * coroutine.
 */
package app.live.gift

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import logging.Logger
import app.audit.FollowCallController
import app.call.model.GiftResult2
import app.call.model.IntFlag
import app.flags2.StatsReporter
import app.livedata.asFlow
import app.live.features.TaggedValue
import app.live.model2.MicGiftInfo
import app.live.room.LiveRoomBase
import app.strings.StringDecoder
import app.user.UserRepository
import app.ext.setVisible
import com.google.android.exoplayer2.offline.cD
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Reverses the printable-ASCII character shift of the encoded literals used below.
private fun decodeShifted(encoded: String): String {
    // Characters from 33 to 127 move down by four within a 94-wide range and wrap around, so code
    // 34 gives (34 - 37) % 94 = -3, then 91, then 124. Other characters pass through unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
            // remainder that has to be moved back into 0..93.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

@Subscribable
class LiveGiftEntry(rootView: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(rootView, lifecycleOwner) {

    private var giftController: FollowCallController? = null
    private lateinit var activity: Activity
    private lateinit var giftButton: ImageView
    private var luckyGiftIcon: ImageView? = null

    private val currentUser = UserRepository.getUserInfo2()
    /**
     * This starts at construction time, so any sendGift call in the first 1000 ms is dropped by
     * the throttle.
     */
    private var lastClickTime = System.currentTimeMillis()

    override fun bindView(rootView: View) {
        val giftController1 = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
        if (giftController1 == null) {
            // error() throws IllegalStateException, so binding stops here when no controller can
            // be resolved.
            error(StringDecoder.decode("Riih mqtp ") + FollowCallController::class.java + StringDecoder.decode(" mrxivjegi"))
        } else {
            giftController = giftController1
        }
        // The cast throws ClassCastException if the root view's context is not an Activity.
        activity = rootView.context as Activity
        giftButton = rootView.findViewById(R.id.ll4)
        giftButton.setVisible(true)

        luckyGiftIcon = activity.findViewById(R.id.lho)

        lifecycleOwner.lifecycleScope.launch {
            ImageVisibilityCoroutine(this@LiveGiftEntry)
        }

        giftButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The button stays disabled for 600 ms to stop repeat taps. sendGift's own 1000 ms
                // throttle still applies on top of this.
                v.isClickable = false
                sendGift(false)
                v.postDelayed({ v.isClickable = true }, 600)
            }
        })


        if (roomParams?.isShowGiftAtStart == true) {
            val isShowGiftBagAtStart = roomParams?.isShowGiftBagAtStart == true
            lifecycleOwner.lifecycleScope.launch {
                Logger.debug(
                    StringDecoder.decode("hu1VssqKmjxFxrGsrxvsppiv"),
                    StringDecoder.decode("wls{ Kmjx ex wxevx {emxmrk vssq mrjs")
                )
                // first suspends until the room info LiveData holds a non-null value.
                val j1 = launch { viewModel.roomInfoLiveData.asFlow().first { it != null } }
                val j2 = launch { delay(1010) }
                // Both jobs are joined, so the panel opens only once room info has arrived and at
                // least 1010 ms have passed. That keeps this call outside sendGift's 1000 ms
                // throttle window, which started at construction.
                j1.join()
                j2.join()
                sendGift(isShowGiftBagAtStart)
                Logger.debug(
                    StringDecoder.decode("hu1VssqKmjxFxrGsrxvsppiv"),
                    StringDecoder.decode("wls{ Kmjx ex wxevx wyggiww")
                )
            }
        }


        Logger.info(StringDecoder.decode("hu1VssqKmjxFxrGsrxvsppiv"), StringDecoder.decode("ythexiKmjxHexe"))
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            PanelToggleCoroutine(this@LiveGiftEntry)
        }

        giftButton.post(cD(this, 6))


    }


    override fun onRoomInfo(roomInfo: LiveRoomInfo) {}

    override fun onRelease() {
        // After release the controller is null, so sendGift opens no panel but still reports its
        // stats event.
        giftController = null
    }

    override fun onResumed() {}

    fun sendGift(
        fastSend: Boolean = false,
        fromType: String = SendGiftFromType.GiftPanel.type,
        selectGiftId: String? = null,
        sendResult: String? = null,
        showMicUserInfo: MicGiftUserInfo? = null,
        requestId: Int = -1
    ) {
        // The bound is inclusive: if the last accepted call was at 5000 ms, a call at 6000 is
        // ignored and one at 6001 proceeds. Ignored calls do not update the timestamp, so they do
        // not extend the window.
        if (System.currentTimeMillis() - lastClickTime <= 1000) {
            Logger.info(StringDecoder.decode("hu1kmjx"), StringDecoder.decode("wls{VssqKmjx mkrsvih"))
            return
        }
        lastClickTime = System.currentTimeMillis()
        val selriLioParent = activity.findViewById<FrameLayout?>(R.id.i_c)
        val msgParent = activity.findViewById<FrameLayout?>(R.id.i_5)
        var fromId: String
        var toUserId: String
        var toNick: String
        var toIcon: String
        // In a closed room, both the source and the target come from the call's user info.
        // Otherwise both ids come from userIdLiveData, and the name and avatar come from the
        // room's anchor info. Missing values become empty strings.
        if (isRoomClosed()) {
            val userInfo = callInfo?.resolveUserInfo(currentUser?.isAnchor ?: false)?.userInfo
            fromId = userInfo?.getUidString() ?: ""
            toNick = userInfo?.nickname ?: ""
            toIcon = userInfo?.avatar ?: ""
            toUserId = userInfo?.getUidString() ?: ""

        } else {
            fromId = viewModel.userIdLiveData.value ?: ""
            toUserId = viewModel.userIdLiveData.value ?: ""
            toNick = viewModel.roomInfoLiveData.value?.anchorInfo?.nickname ?: ""
            toIcon = viewModel.roomInfoLiveData.value?.anchorInfo?.avatarUrl ?: ""
        }

        val isSwitch = viewModel.isSwitchOn()
        Logger.debug(
            StringDecoder.decode("hu1VssqKmjxFxrGsrxvsppiv"),
            StringDecoder.decode("wls{KmjxTerip xevkixMhA") + toUserId +
                StringDecoder.decode(" xevkixRmgoreqiA") + toNick +
                StringDecoder.decode(" vssqX}tiA") + roomParams?.roomType +
                StringDecoder.decode(" wipigxKmjxMhA") + selectGiftId +
                StringDecoder.decode("0 wipigxKmjxKvsytA") + sendResult
        )
        giftController?.let {
            it.showGiftPanel(
                MicGiftInfo(
                    selriLioParent!!.id ,
                    fromId,
                    showMicUserInfo ?: MicGiftUserInfo().apply {
                        uid = toUserId
                        nickName = toNick
                        avatarUrl = toIcon
                        role =
                            if (isRoomClosed()) null else StringDecoder.decode("s{riv")
                    },
                    msgParent!!.id,
                    roomParams?.from ?: "",
                    roomParams?.roomType ?: -1,
                    viewModel.roomMode,
                    isSwitch,
                    StringDecoder.decode(if (isRoomClosed()) "tvmzexicvssq" else "pmzi"),
                    fastSend,
                    fromType,
                    selectGiftId ,
                    sendResult,
                    requestId
                )
            )
        }

        // Event names are decoded at run time, and the type depends on whether this is the owner's
        // room.
        val reportType = if (isOwnerRoom()) decodeShifted("tywlcvssq") else decodeShifted("pmzicvssq")
        StatsReporter.reportEvent(reportType, decodeShifted("kmjxcgpmgoih"))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(evt: TaggedValue) {
        // Event types that are not listed here are ignored.
        when (evt.type) {
            //送礼
            4173 -> sendGift(false)
            4121 -> giftController?.refresh()
            4117 -> Logger.debug(
                StringDecoder.decode("hu1VssqKmjxFxrGsrxvsppiv"),
                StringDecoder.decode("lmhi kmjx terip")
            )

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(giftStatusEvent: GiftResult2) {
        // The icon changes only on a matching result. A free-remaining count of 0 or less hides
        // it, so 0 gives GONE and 3 gives VISIBLE.
        if (decodeShifted("wyggiww") == giftStatusEvent.giftResult.sendResult) {
            luckyGiftIcon?.setVisibility(if ((giftStatusEvent.giftResult.luckyGiftFreeRemaining <= 0)) View.GONE else View.VISIBLE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(payEvent: IntFlag) {
        // Inactive pay events are ignored.
        if (payEvent.isActive) {
            lifecycleOwner.lifecycleScope.launch {
                ImageVisibilityCoroutine(this@LiveGiftEntry)
            }
        }
    }
}
