/*
 * Shows gifts for a live room and reacts to gift and room events. showGift builds a StreamerGift
 * from the sender, target, combo and lucky-gift data and queues it on the streamer gift layout. It
 * feeds the mic magic view in room types 1 to 3. bindView must run first, because it sets the
 * activity-scoped GiftSender and the views that the other methods use. Main-thread bus handlers
 * show or stop super lucky effects, pause and resume the mic queue, and clear all gift animations
 * on two room codes.
 */
package app.live.gift

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import logging.Logger
import app.bag3.GiftSender
import app.call.model.IntCode
import app.call.model.StreamerGiftSlot
import app.contract2.Session
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.gift6.GiftController
import app.live.features.TaggedValue
import app.live.model.StatusEvent
import app.live.overlay.SuperGiftMagicRunnable
import app.live.room3.GiftRoomFragment
import app.strings.StringCodec
import app.ui5.LifecycleViewHelper
import app.ui6.ViewUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.gift.view.LiveRoomGiftStreamerLayout
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.syradex.lite.vibe.app.lib_commons.model.SuperLuckyGiftItem
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.live.view.MicMagicAnimView
import com.syradex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView
import com.syradex.lite.vibe.app.live.view.SuperLuckyWinAnimView
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe as EventHandler
import org.greenrobot.eventbus.ThreadMode

/**
 * Every bus handler here is declared with ThreadMode.MAIN, so the view fields they use are read
 * and written on the main thread.
 */
@Subscribable
class LiveRoomGiftFragment(view: View, owner: LifecycleOwner) : LifecycleViewHelper(view, owner, true) {
    /**
     * Set in bindView; clearGiftAnimations reads it, so calling that method before bindView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GiftSender

    private lateinit var liveRoomGiftLayout: LiveRoomGiftStreamerLayout

    /**
     * Nullable and always used through ?., so when a view is not found, its effects are skipped
     * without error.
     */
    private var luckyWinAnimView: SuperLuckyWinAnimView? = null

    private var giftMagicAnimView: SuperLuckyGiftMagicAnimView? = null

    /**
     * Only assigned when the owner is a GiftRoomFragment; elsewhere it stays null, and mic-room
     * gifts, pause/resume events and reset do nothing.
     */
    private var micMagicAnimView: MicMagicAnimView? = null

    /**
     * Resolved once, on first access, from the registered Session's priority(), or 0 when none is
     * registered; it is logged and passed as the delayed magic animation's duration.
     */
    private val animDuration: Int by lazy { RalraTia.RalraTiaCompanion.resolveInstance(Session::class.java)?.priority() ?: 0 }

    companion object {
        /**
         * Fills the lucky, batch and room arguments with empty defaults (null room type, lucky
         * type 0, empty won list, amount 0), so this path never feeds the mic magic view.
         */
        @JvmStatic
        fun showGiftSimple(fragment: LiveRoomGiftFragment, userAvatar: String?, userNickname: String, senderUid: String, senderGender: String, targetNickname: String, targetUid: String, comboId: String, comboTotal: Int, singleComboTotal: Int, isSelf: Boolean, frameType: String?, frameUrl: String?, sendAllMic: Boolean, giftInfo: GiftInfo?) {
            fragment.showGift(userAvatar, userNickname, senderUid, senderGender, targetNickname, targetUid, comboId, comboTotal, singleComboTotal, isSelf, null, frameType, frameUrl, sendAllMic, null, null, 0, ArrayList(), 0, null, giftInfo)
        }
    }

    fun showGift(userAvatar: String?, userNickname: String, senderUid: String, senderGender: String, targetNickname: String, targetUid: String, comboId: String, comboTotal: Int, singleComboTotal: Int, isSelf: Boolean, comboLuckyGift: ComboLuckyGift?, frameType: String?, frameUrl: String?, sendAllMic: Boolean, targetUserList: List<BatchGiftDetails>?, roomType: Int?, luckyGiftType: Int, luckyGiftWonList: List<LuckyGiftWon>, giftAmount: Int, superLuckyGiftList: List<SuperLuckyGiftItem>?, giftInfo: GiftInfo?) {
        if (DeviceUtils.isActivityFinished(hostActivity)) {
            Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("mwMppikep vixyvr"))
            return
        }
        
        Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("wixKmjxWxvieqivHexe gsqfsMhA") + comboId + StringCodec.decode(" gsqfsGsyrxA") + comboTotal + StringCodec.decode(" vssqX}tiA") + roomType + StringCodec.decode(" wirhivKirhivA") + senderGender)
        
        val streamerGift = StreamerGift().apply {
            this.userAvatar = userAvatar
            this.userNickname = userNickname
            this.senderUid = senderUid
            this.targetNickname = targetNickname
            this.targetUid = targetUid
            this.portraitFrameType = frameType
            this.portraitFrameUrl = frameUrl
            this.comboId = comboId
            this.senderGender = senderGender
            this.giftInfo = giftInfo
            this.comboTotal = comboTotal
            // The combo count before this batch: comboTotal 12 with singleComboTotal 5 gives
            // currentCombo 7.
            this.currentCombo = comboTotal - singleComboTotal
            this.singleComboGiftTotal = singleComboTotal
            this.isSelf = isSelf
            this.comboLuckyGift = comboLuckyGift
            this.sendAllMic = sendAllMic
            this.targetUserList = targetUserList
            // Room types 1, 2 and 3 count as mic rooms; 0, other values and null do not, and the
            // same test gates the mic magic view below.
            val micRoom = roomType == 1 || roomType == 2 || roomType == 3
            this.micRoom = micRoom
            this.roomType = roomType
            this.setSenderAvatar()
            this.luckyGiftType = luckyGiftType
            this.luckyGiftWonList = luckyGiftWonList
            this.giftAmount = giftAmount
            this.superLuckyGiftList = superLuckyGiftList
        }
        if (streamerGift.isWinningSuperLuckyGift()) {
            // The flagged copy is queued ahead of the original; appending the current millisecond
            // time to its comboId keeps its id distinct from the original's.
            liveRoomGiftLayout.addGift(streamerGift.copy().apply {
                this.comboId = comboId + System.currentTimeMillis()
                this.winSuperLucky = true
            }, isSelf)
        }
        
        // Visibility is restored for each gift because clearGiftAnimations hides the layout.
        liveRoomGiftLayout.addGift(streamerGift, isSelf)
        ViewUtils.setVisible(liveRoomGiftLayout)
        Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("wixQmgQekmgErmqHexe vssqX}tiA") + roomType)
        if (roomType == 1 || roomType == 2 || roomType == 3) {
            micMagicAnimView?.setData(streamerGift)
        }
    }

    override fun onDetachView() {
        Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("KmjxWxvieqivGsrxvsppiv srHiwxvs}"))
    }

    override fun onAttached() {
    }

    override fun bindView(view: View) {
        val activity = hostActivity
        // Built from the host activity's store and factory, so this GiftSender is the
        // activity-scoped instance shared with anything else using that store.
        val provider = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
        viewModel = provider[GiftSender::class]
        liveRoomGiftLayout = hostActivity.findViewById(R.id.l_b)
        giftMagicAnimView = hostActivity.findViewById(R.id.iba)
        luckyWinAnimView = hostActivity.findViewById(R.id.ib8)
        // Unlike the other views, the mic animation view is looked up in this helper's own view,
        // and only for a GiftRoomFragment owner.
        if (owner is GiftRoomFragment) {
            micMagicAnimView = view.findViewById(R.id.ly2)
        }
        ViewUtils.setMargins(liveRoomGiftLayout, AppUtils.dipToPxFloat(10).toInt())
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onSuperLuckySelriLioEvent(event: StreamerGiftSlot) {
        if (DeviceUtils.isActivityFinished(hostActivity)) return
        
        Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("srWytivPygo}KmjxErmqIzirx hizmgiPizipA") + animDuration + StringCodec.decode(" izirxA") + event)
        luckyWinAnimView?.showWinResult(event.slot, event.counts, event.gift)
        val roomType = event.gift.roomType
        // The win result always shows, but the delayed magic animation plays only for the user's
        // own gift in room type 2 or 0.
        if (event.gift.isSelf &&
            (roomType == 2 || roomType == 0)
        ) {
            giftMagicAnimView?.let {
                val slot = event.slot
                val counts = event.counts
                val gift = event.gift
                val duration = animDuration
                // Posted while holding the view's lock, the runnable starts 1000 ms later on the
                // view's animHandler with the gift, slot, counts and animDuration captured now.
                synchronized(it) {
                    it.animHandler.postDelayed(SuperGiftMagicRunnable(it, gift, slot, duration, counts), 1000L)
                }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // Codes 4099 and 4109 both clear everything; any other code is ignored.
        when(event.code) {
            4099 -> {
                Logger.info(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("IZIRXcPIEZIcVSSQ"))
                clearGiftAnimations()
            }
            4109 -> {
                Logger.info(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("pmzi irh"))
                clearGiftAnimations()
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(e: StatusEvent) {
        // 77849 pauses the mic queue; 77850 resumes it and calls playNextGift only if it was
        // paused, so a repeated resume does not start an extra gift.
        when (e.code) {
            77849 -> {
                micMagicAnimView?.selfQueuePaused = true
            }
            77850 -> {
                micMagicAnimView?.let {
                    val paused = it.selfQueuePaused
                    it.selfQueuePaused = false
                    if (paused) it.playNextGift()
                }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onSuperLuckyGiftRemoveAnimEvent(event: IntCode) {
        Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("WytivPygo}KmjxViqsziErmqIzirx izirxA") + event)
        luckyWinAnimView?.stopEffect(event.code)
    }

    fun clearGiftAnimations() {
        Logger.d(StringCodec.decode("KmjxWxvieqivGsrxvsppiv"), StringCodec.decode("gpievHexe"))
        viewModel.run { 
            if (comboState != null) {
                comboState = null
            }
        }

        // Sets rewardPending, hides the layout and clears its queues; then, for each animator
        // index i, it calls cancelMessages(i + 99) (slot 0 uses 99, slot 2 uses 101), dismisses
        // the slot and cancels the animator.
        liveRoomGiftLayout.apply {
            rewardPending = true
            ViewUtils.setGone(this)
            clearQueues()
            animators.forEachIndexed { index, animator ->
                if (debugLogging) {
                    Logger.d(StringCodec.decode("PmziVssqKmjxWxvieqiv"), StringCodec.decode("viqsziEppErmq mrhi|A") + index)
                }
                cancelMessages(index + 99)
                dismissSlot(index)
                animator.cancel()
            }
        }

        micMagicAnimView?.reset()
        // Unlike the views above, a missing GiftController is not skipped: IllegalStateException
        // is thrown and dismissGift never runs.
        val giftController = RalraTia.RalraTiaCompanion.resolveInstance(GiftController::class.java)
            ?: throw IllegalStateException(StringCodec.decode("Riih mqtp ") + GiftController::class.java + StringCodec.decode(" mrxivjegi"))
        giftController.dismissGift(hostActivity)
    }

}
