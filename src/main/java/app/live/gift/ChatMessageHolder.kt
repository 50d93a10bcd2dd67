/*
 * Feeds incoming gift messages into a shared float controller and reacts when one of its floating
 * items is clicked. Bus events tagged 4188 are split into items, filtered by room state, logged,
 * and then either enqueued and drained, or rejected once the controller's queue is over its cap.
 * The click listener set in init records an analytics event for the item. If the item points to
 * another room, it then updates the view model's user id, dispatches a GameRoomInfo to the host
 * and posts tag 4117.
 */
package app.live.gift

import android.view.View
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import app.live.features.TaggedValue
import app.live.model2.GameRoomInfo
import app.live.model2.GiftMessage
import app.live.model2.NamedValue
import app.live.overlay.GiftFloatController
import app.live.room.LiveRoomBase
import app.offline.GarveFenHelper
import app.platform.view.LiveUtils
import app.service2.ApiLocator
import app.strings.StringTable
import app.tracking3.RequestParams
import app.user.UserRepository
import app.utils.CommonUtils
import analytics.AnalyticsTracker
import eventbus.AppEventBus as LiveEventBus
import eventbus.Subscribable
import events.notifyEvent
import app.di.FlagHelpers
import unnamed.LogHelper
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class ChatMessageHolder(view: View, owner: LifecycleOwner, val messageStore: GiftFloatController) :
    LiveRoomBase(view, owner) {

    init {
        // Runs for each clicked floating item. Every value read from it.extra falls back to a
        // default when extra is null, so the analytics event is still sent even when the dispatch
        // below is skipped.
        messageStore.giftClickListener = {
            val newInterviewType = GarveFenHelper.isInterviewee()
            val isThirdPartyRoom = CommonUtils.checkFlag(it.extra?.getRoomType(), newInterviewType)
            val useId = it.extra?.getUid()
            val room = it.extra?.getLiveId()
            val wrappedString = viewModel.getRoomTitle()
            val params = AnalyticsTracker(
                StringTable.decodeString("vssqckmjxcferrivcrezmkexmsr")
            )
            val analyticsTokenKey : String = StringTable.decodeString("wyttsvxcvssqcx}ti")
            params.putParam(
                LogHelper.sendStringValue(
                    isThirdPartyRoom,
                    params,
                    analyticsTokenKey,
                    "vssqcx}ti"
                ),
                it.extra?.getRoomType()?.toString() ?: StringTable.decodeString("15")
            )
            LiveUtils.putEncodedPair(
                params,
                StringTable.decodeString("pmzicmh"),
                room ?: StringTable.decodeString(""),
                "gyvcpmzicmh",
                wrappedString
            )
            params.putParam(
                StringTable.decodeString("qshicx}ti"),
                it.extra?.getModeType() ?: StringTable.decodeString("")
            )
            params.putParam(StringTable.decodeString("erglsvcymh"), useId ?: StringTable.decodeString(""))
            FlagHelpers.applyFlag(params, false)

            if (!viewModel.isSelfUser() && isThirdPartyRoom && !useId.isNullOrEmpty() &&!room.isNullOrEmpty() && wrappedString != room) {
                // Reached only for another user's item that passes the room-type check, with a
                // non-empty uid and live id, and whose live id differs from the current room
                // title. Party agency leaders and party anchor users stop here.
                if(!UserRepository.isPartyAgencyLeader() && !UserRepository.isPartyAnchorUser()){
                    viewModel.userIdLiveData.update(useId)

                    val userInfo = GameRoomInfo(useId, room)
                    val data = NamedValue(StringTable.decodeString("jvsqckmjxcjpsex"), userInfo)

                    // The host receives the room info first, then tag 4117 is posted with a null
                    // payload.
                    CommonUtils.dispatchPending(host, data, false)
                    LiveEventBus.notifyEvent(4117, null)
                }
            }

        }
    }

    /**
     * No views are bound; this holder acts only through the controller and the event bus.
     */
    override fun bindView(view: View) {
    }

    override fun onRoomInfo(info: LiveRoomInfo) {

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(message: TaggedValue) {
        // Only tag 4188 is handled, and every other tag falls through to the empty branch.
        when (message.tag) {
            4188 -> {
                (message.value as? GiftMessage)?.toItems()?.filter {
                    // While the room is closed, only items without a live id pass. An item whose
                    // extra is null is kept, while one carrying a live id is dropped. When the
                    // room is open, every item passes.
                    if (isRoomClosed()) {
                        it.extra?.getLiveId().isNullOrEmpty()
                    } else {
                        true
                    }
                }?.forEach {
                    val controller = messageStore
                    Logger.info(
                        StringTable.decodeString("VssqJpsexErmqGsrxvsppiv"),
                        "" + kotlin.text.StringBuilder(StringTable.decodeString("ehhHexe ")).append(it.toString()).append(StringTable.decodeString(" jpsexUyiyi wm~i ")).append(controller.queue.size).append(StringTable.decodeString(" kmjxQe|Pir ")).append(controller.timings.readThirdValue())
                    )
                    // readThirdValue() acts as the cap and the test is strictly greater. With cap
                    // 10, a queue of 10 still accepts the item and grows to 11, while a queue of
                    // 11 rejects it. A rejected item goes to the service under cId with putInt(5).
                    if (controller.queue.size > controller.timings.readThirdValue()) {
                        val cId = StringTable.decodeString("kmjxcferrivcwm~icvieglcpmqmx")
                        val map = lazy { HashMap<String, Any?>() }
                        if (map.value.isEmpty()) {
                            (ApiLocator.getService(cId) as RequestParams).putInt(5)
                        } else {
                            val service = ApiLocator.getService(cId)
                            val requestParams = service as RequestParams
                            requestParams.putAll(map.value)
                            requestParams.putInt(5)
                        }
                    } else {
                        // Each accepted item triggers drainQueue right after it is enqueued.
                        controller.queue.add(it)
                        controller.drainQueue()
                    }
                }
            }

            else -> {

            }
       }
    }
}
