/*
 * Handles results of gifts sent with the take_mic origin: on success it lowers the cached gift-bag
 * count by pendingGiftCount, and on failure it cancels pendingJob and shows a toast. A mic event
 * where the current user takes a mic also cancels pendingJob. Both paths share pendingGiftCount
 * and pendingJob, and every take_mic result clears the count.
 */
package app.live.gift

import android.view.View
import androidx.lifecycle.LifecycleOwner as ue
import logging.Logger
import app.activity.ToastUtils
import app.audit.FollowCallController
import app.call.model.GiftResult2
import app.gift6.GiftController
import app.live.model.StatusEvent
import app.live.model2.MicState
import app.live.room.LiveRoomBase
import payment.PaymentController
import app.room.query.BoolFormatter
import app.strings.StringTable
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lib.ralratia.RalraTia
import eventbus.AppEventBus as EventDispatcher
import eventbus.Subscribable
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Shifts every printable ASCII character back by 37 inside the 94-character range.
private fun shiftDecode(encoded: String): String = String(CharArray(encoded.length) { i ->
    var c = encoded[i].code
    if (c in 33..127) {
        c = Math.floorMod(c - 37, 94) + 33
    }
    c.toChar()
})

@Subscribable
class TakeMicGiftHandler(view: View, owner: ue) : LiveRoomBase(view, owner) {

    // Each service is resolved on first access, and that first access throws IllegalStateException
    // if no instance is registered.
    private val liveService by lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(GiftController::class.java)
            ?: throw IllegalStateException(StringTable.ReviewConfig.decodeString("Riih mqtp ") + GiftController::class.java + StringTable.ReviewConfig.decodeString(" mrxivjegi"))
    }
    private val accountService by lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(PaymentController::class.java)
            ?: throw IllegalStateException(StringTable.ReviewConfig.decodeString("Riih mqtp ") + PaymentController::class.java + StringTable.ReviewConfig.decodeString(" mrxivjegi"))
    }
    private val giftService by lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            ?: throw IllegalStateException(StringTable.ReviewConfig.decodeString("Riih mqtp ") + FollowCallController::class.java + StringTable.ReviewConfig.decodeString(" mrxivjegi"))
    }
    // Used as the key when reading cached gifts in onSendGiftEvent.
    private val giftGroupKey = shiftDecode("pmzi")

    private val takeMicFromType = SendGiftFromType.VideoPartyTakeMic.type
    // The values are read once, on first access, so later LiveData changes are not reflected.
    // Missing values become empty strings.
    val micGiftUser by lazy {
        MicGiftUserInfo().apply {
            uid = viewModel.userIdLiveData.value ?: ""
            nickName = viewModel.roomInfoLiveData.value?.anchorInfo?.nickname ?: ""
            avatarUrl = viewModel.roomInfoLiveData.value?.anchorInfo?.avatarUrl ?: ""
            role = shiftDecode("s{riv")
        }
    }

    private var pendingGiftCount: Int? = null
    private var pendingJob: Job? = null

    override fun bindView(view: View) {}

    private fun cancelPendingJob() {
        // The event with code 77850 is posted only when an active job is cancelled. A finished job
        // keeps its reference.
        if (pendingJob?.isActive == true) {
            pendingJob?.cancel(null)
            pendingJob = null
            EventDispatcher.post(StatusEvent(77850, null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StatusEvent) {
        if (event.code == 77835) {
            val state = event.value as? MicState
            val micChangeInfo = state?.changeEvent
            // The cancel happens only for a MicState change of type "take" whose changeUid
            // BoolFormatter.matchesUser accepts.
            if (micChangeInfo != null && micChangeInfo.changeType == "take" && BoolFormatter.matchesUser(UserRepository, micChangeInfo.changeUid)) {
                cancelPendingJob()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: GiftResult2) {
        val gift = event.giftResult
        // Results from any other gift origin are ignored and leave pendingGiftCount untouched.
        if (gift.giftFrom != "take_mic") return
        val logTag = StringTable.ReviewConfig.decodeString("WirhKmjxZmhisTevx}QmgGsrxvsppiv")
        Logger.debug(logTag, StringTable.ReviewConfig.decodeString("wirhKmjx viwypx> ") + gift.sendResult)
        if (gift.sendResult == "success") {
            val giftId = gift.giftInfo?.giftId
            val pendingCount = pendingGiftCount
            // The count is adjusted only when both a gift id and a pending count exist. The cached
            // entry is matched by the group filter and the gift id.
            if (giftId != null && pendingCount != null) {
                // update giftbag count
                val giftInfoList = giftService.getCachedGifts(giftGroupKey)
                giftInfoList?.firstOrNull {
                    it.filterGiftGroup(shiftDecode("fek"))
                            && it.giftId == giftId
                }?.let {
                    (it.count - pendingCount).coerceAtLeast(0).apply {
                        it.giftBagCount = this
                    }
                }
            }
        } else {
            cancelPendingJob()
            ToastUtils.showShortRes(R.string.n7w)
        }
        // The count is cleared after every take_mic result, so each pending count is applied to at
        // most one result.
        pendingGiftCount = null
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}
}
