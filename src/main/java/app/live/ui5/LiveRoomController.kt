/*
 * Enters or reloads a live room through LiveApi inside viewModelScope. It then publishes the
 * result to the view model's LiveData and the shared LiveRoomStats object, and it sends exit
 * reports through RoomReporter. refreshRoom decides between two paths. If the cached roomInfo
 * still matches the requested anchor and live id, it reloads that room. Otherwise it calls
 * enterRoom, and both paths end in initRoomInfo and the tracking events. Bus events, release and
 * resume change the shared fields retryEnabled, needsRefresh, pendingEvent and roomParams, then
 * call openRoomCard for the old room before refreshRoom runs for the new one.
 */
package app.live.ui5

import analytics.AnalyticsTracker as TrackEvent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApi
import eventbus.Subscribable as AutoRegister
import eventbus.AppEventBus as EventPoster
import codec.StringCodec
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import logging.ErrorLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.live.room.LiveRoomBase
import logging.LogHelper as BuilderLog
import unnamed.LogHelper
import logging.Logger
import logtext.CharTextLog
import app.response.ApiResponse
import app.net5.GsonFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.livedata2.LiveGiftNotification
import roomcache.RoomSet
import app.live.model2.TaggedValue
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import roomtracking.RoomEventTracker
import app.bag3.LiveMicController
import stats.LiveRoomStats
import app.dispatch3.ActionRunner
import textutil.CharAppender
import app.di.EventReporter
import unnamed.CharLogger as CharLog
import unnamed.EventParams
import unnamed.ValueLog
import java.util.concurrent.CancellationException

@AutoRegister
class LiveRoomController(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    enabled: Boolean
) : LiveRoomBase(
    rootView, lifecycleOwner, enabled

) {
    /**
     * Set by event 4111 and cleared by events 4112 and 4121. While it is true, each onResumed
     * posts another refresh.
     */
    var retryEnabled: Boolean = false
    /**
     * Holds the anchor uid resolved by the previous refreshRoom. If the view model offers the same
     * uid again, or an empty one, refreshRoom falls back to roomParams.anchorUid.
     */
    var lastRoomKey: String? = null
    /**
     * Created in bindView. Its views are reset on events 4098 and 4112.
     */
    var sideController: AnchorCardHolder? = null
    /**
     * Holds the coroutine launched by the latest refreshRoom. Event 4167 cancels it.
     */
    var job: Job? = null
    /**
     * Holds room info cached before a refresh. onInitData fills it from RoomSet.current when
     * openType is 2. The refresh coroutine takes it as a starting value and sets the field back to
     * null.
     */
    var roomInfo: LiveRoomInfo? = null
    /**
     * Read by refreshRoom (first enter versus reentry timing) and by initRoomInfo (guide live id).
     * Event 4121 sets it to false.
     */
    var needsRefresh: Boolean = false
    /**
     * Holds the last NamedValue carried by event 4121. After each refresh its label is checked for
     * the lucky-gift tracking event.
     */
    var pendingEvent: NamedValue? = null


    /**
     * Holds the shared tag and started flag, plus helpers that take the controller as an explicit
     * argument.
     */
    companion object {
        /**
         * Built from a prefix produced by decodeChars, followed by the class's simple name.
         */
        @JvmField
        val logTag: String = String(decodeChars("hu1")) + LiveRoomController::class.java.simpleName

        /**
         * Set to true by onInitData. As a companion field it is shared by every instance.
         */
        @JvmField
        var started = false

        /** Shifts every printable ASCII character back by four places, wrapping inside the printable range. */
        private fun decodeChars(text: String): CharArray {
            // The output has the same length as the input, so each index maps one to one. For code
            // 33: 33 − 37 = −4, −4 % 94 = −4, adding 94 gives 90, and 90 + 33 gives 123.
            val chars = CharArray(text.length)
            for (i in text.indices) {
                var code = text[i].code
                // Only codes 33 through 127 inclusive are shifted. Space, control characters and
                // non-ASCII characters are copied unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 come out
                    // negative and need 94 added to wrap back into range.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }

        /**
         * Copies a room result into the view model and LiveRoomStats, then tracks the enter event.
         * refreshRoom calls it after a successful enter and on the reload path. A null info falls
         * back to room id −1, MODE_NONE, switch mode 0 and decoded defaults. jumpSource receives
         * the anchor uid and is stored as LiveRoomStats.anchorUid.
         */
        @JvmStatic
        fun initRoomInfo(
            d: LiveRoomController,
            jumpSource: String,
            h: LiveRoomInfo?
        ) {
            // Posted values reach observers later on the main thread. In contrast, the
            // roomInfoLiveData.value edits below change the current object in place, notify no
            // observer, and are skipped when the value is null.
            d.viewModel.codeLiveData.postValue(h?.roomCode().orEmpty())
            d.viewModel.tokenLiveData.postValue(StringCodec.decode("irxivcvssqcwyggiww"))
            d.viewModel.switchMode.i5(h?.switchConfig?.modeValue() ?: 0)
            d.viewModel.roomInfoLiveData.value?.setRoomId((h?.roomId ?: -1))
            d.viewModel.roomInfoLiveData.value?.anchorInfo?.apply {
                nickname = h?.partyProfile()?.nickname()
                avatarUrl = h?.partyProfile()?.avatarUrl()
            }
            LiveRoomStats.roomId = h?.roomId?.toString() ?: StringCodec.decode("")
            LiveRoomStats.roomMode = h?.modeType ?: RoomModeType.MODE_NONE.value
            LiveRoomStats.roomTitle = h?.roomTitle() ?: StringCodec.decode("")
            LiveRoomStats.liveId = h?.liveId ?: StringCodec.decode("")
            LiveRoomStats.anchorUid = jumpSource
            LiveRoomStats.pageType = StringCodec.decode("eksvecpmzi")
            LiveRoomStats.gameId = h?.gameInfo?.gameId ?: StringCodec.decode("")
            // The first value is chosen only when switchConfig.enabled() is exactly true. A
            // missing config or a false result selects the second value.
            LiveRoomStats.accessTag = StringCodec.decode(
                if (h?.switchConfig?.enabled() == true) "yrtemh"
                else "temh"
            )
            LiveRoomStats.userRole = h?.roleKey() ?: StringCodec.decode("")

            // The enter event is tracked with userRole taken from roleKey. The role is only
            // overwritten below, after tracking.
            LiveRoomStats.trackEnter(
                LiveRoomStats,
                StringCodec.decode("wyggiww"),
                d.roomParams?.from
            )

            // Only a currentRole equal to "manager" picks the first value. Any other role,
            // including null, picks the second.
            LiveRoomStats.userRole =
                if (h?.currentRole == "manager") StringCodec.decode("ehqmr")
                else StringCodec.decode("eyhmirgi")
            // Runs only on reentry. The guide live id keeps the current live id only when
            // roomParams.from is "from_guide". For example, a from value of "home" stores an empty
            // string.
            if (d.needsRefresh) {
                var guideLiveId = LiveRoomStats.liveId ?: StringCodec.decode("")
                if (d.roomParams?.from != "from_guide") {
                    guideLiveId = ""
                }
                LiveRoomStats.guideLiveId = guideLiveId
            }

        }


        /**
         * Posts ActionRunner code 4 with an empty message to the main handler. refreshRoom posts
         * the same code with an error text when entering fails.
         */
        @JvmStatic
        fun postRefresh(d: LiveRoomController) {
            d.mainHandler.post(ActionRunner(4, d, ""))
        }
    }

    /**
     * If openType is 2, roomInfo is taken from RoomSet.current before refreshRoom runs, so the
     * cached room can be reloaded instead of entered again.
     */
    override fun onInitData() {
        started = true
        val tmp = logTag
        if (roomParams?.openType() == 2) {
            roomInfo = RoomSet.current?.info
            val builder = StringBuilder()
            CharAppender.appendTo(decodeChars("tmtLerhpiv "), builder)
            LogHelper.d(
                tmp, builder.append(roomInfo?.liveId)
                    .append(' ')
                    .append(roomInfo?.roomId).toString()
            )
        }
        // Must come after roomInfo is assigned, because refreshRoom evaluates its cache check
        // synchronously when it is called.
        refreshRoom()
        CharLog.logChars(
            decodeChars("irxivVssq0mrmxHexe"),
            Logger,
            tmp
        )
    }

    /**
     * The side controller is built on contentView and shares this controller's lifecycle owner.
     */
    override fun bindView(rootView: View) {
        sideController = AnchorCardHolder(
            contentView, lifecycleOwner
        )

        val micController = ViewModelProvider(
            host
        ).get(
            LiveMicController::class.java
        )

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Dispatches on the event tag. 4139 and the 8204 gift code both flush the stats. 4111 and 4112
     * turn the retry-on-resume behavior on and off.
     */
    fun onLiveRoomEvent(
        k: TaggedValue
    ) {
        when (k.tag) {
            4098 -> {
                sideController?.resetViews()
            }
            4139 -> {
                // The stats are flushed only when the payload is a BaseRoomParams whose roomType
                // is 2. Any other payload is ignored.
                if (k.value is BaseRoomParams) {
                    if ((k.value as BaseRoomParams)
                            .roomType == 2
                    ) {
                        LiveRoomStats.flush()
                    }
                }
            }

            // Marks retry as enabled, so the next onResumed posts another refresh as well.
            4111 -> {
                LogHelper.error(
                    logTag, String(decodeChars("IZIRXcOMGOcSYX"))
                )
                retryEnabled = true
                postRefresh(this)
            }
            4112 -> {
                retryEnabled = false
                sideController?.resetViews()
                CharTextLog.logChars(decodeChars("erglsv irxiv glex vssq"), logTag)
            }
            4167 -> {
                job?.cancel()
            }
            // Switches rooms. When the payload wraps a GameRoomInfo, roomParams is rewritten to
            // the target room first, then the old room is exited and refreshRoom runs against the
            // new params.
            4121 -> {
                pendingEvent =
                    k.value?.let { it ->
                        it as? NamedValue
                    }
                val nc = pendingEvent
                val value = nc?.value
                if (nc != null && value is GameRoomInfo) {
                    viewModel.anchorUidData.jY(
                        value.anchorUid
                    )
                    roomParams?.setRoomId(
                        value.roomId
                    )
                    roomParams?.setAnchorUid(
                        value.anchorUid
                    )
                    roomParams?.setRoomTag(
                        value.tag
                    )
                    roomParams?.setExtraCode(
                        value.extra?.code
                    )
                    roomParams?.setExtraLabel(
                        value.extra?.label
                    )
                    roomParams?.setFromSource(
                        pendingEvent?.label
                    )
                } else {
                    // Without a GameRoomInfo, only the extra label is cleared, so a label from an
                    // earlier switch is not sent again.
                    roomParams?.setExtraLabel(null)
                }

                // The live id read here still belongs to the room being left, because refreshRoom
                // overwrites roomInfoLiveData's liveId only afterwards.
                openRoomCard(viewModel.roomInfoLiveData.value?.liveId)
                // Clearing needsRefresh makes the next refreshRoom count as a first enter
                // (firstEnter true, reentered false). Clearing retryEnabled stops onResumed from
                // repeating the refresh.
                needsRefresh = false
                retryEnabled = false
                refreshRoom()
            }
        }
    }

    /**
     * Sends the exit report for a live id unless the skip condition holds, and logs the skip
     * otherwise.
     */
    fun openRoomCard(
        l0: String?
    ) {
        LogHelper.i(
            logTag,
            "${StringCodec.decode("pieziVssq tmtQshiA")}${roomParams?.openType()} $l0"
        )
        // && binds tighter than ||, so this reads as (same room && private && skipExitReport) ||
        // empty id. For example, a null id skips the report even in a different room.
        if (host.isSameRoom(roomMode) &&
            isPrivateRoom() && RoomFlags.skipExitReport ||
            l0.isNullOrEmpty()
        ) {
            ValueLog.logValue(
                "tmt yr pieziVssq ", StringBuilder(), l0,
                logTag
            )
            return
        }
        // l0 is smart-cast to a non-null String here because isNullOrEmpty returned false.
        RoomReporter.exitRoom(l0)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Flushes LiveRoomStats only for notification code 8204. Every other code is ignored.
     */
    fun onPKRoomEvent(
        d: LiveGiftNotification
    ) {
        if (d.code == 8204
        ) LiveRoomStats.flush()
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    /**
     * Exits the room whose live id is in roomInfoLiveData, resets the timer with true, ends the
     * stats session and posts a new token.
     */
    override fun onRelease() {
        openRoomCard(
            viewModel.roomInfoLiveData.value?.liveId
        )
        LiveRoomStats.resetTimer(true)
        LiveRoomStats.endSession()
        viewModel.tokenLiveData.postValue(String(decodeChars("wxexywcrsri")))
    }

    /**
     * Stores pausedAt, which onResumed subtracts from the resume time to measure the pause.
     */
    override fun onPaused() {
        LiveRoomStats.resetTimer()
        LiveRoomStats.isResumed = false
        LiveRoomStats.pausedAt = System
            .currentTimeMillis()
        LogHelper.d(
            LiveRoomStats.tag, String(decodeChars("pmzi srTeywi"))
        )
    }


    /**
     * Resolves the anchor uid, resets the per-room stats synchronously, then launches the enter or
     * reload coroutine and stores it in job.
     */
    fun refreshRoom() {
        viewModel.tokenLiveData.postValue(StringCodec.decode("wxexywcrsri"))

        var anchorUid =
            viewModel.anchorUidData.al() ?: StringCodec.decode("")
        // Falls back to roomParams.anchorUid when the view model uid is empty or repeats
        // lastRoomKey. For example, if the last key is "42" and the view model still holds "42",
        // the params value is used.
        if (TextUtils.isEmpty(anchorUid) ||
            anchorUid == lastRoomKey
        ) {
            BuilderLog.appendAndLog(
                StringBuilder().append(
                    StringCodec.decode("irxiv vssq erglsvYmh5A")
                ), anchorUid,
                Logger, logTag
            )
            anchorUid =
                roomParams?.anchorUid ?: StringCodec.decode("")
        }
        // Storing the resolved uid means a later call that sees the same view-model uid takes the
        // fallback again.
        lastRoomKey = anchorUid
        val liveAnchorUid = roomInfo?.anchorInfo?.anchorUid
        // the cached room only counts when both its anchor and its live id match
        val acc =
            roomInfo != null &&
                    liveAnchorUid == anchorUid &&
                    roomInfo?.liveId == roomParams?.liveId
        LogHelper.d(
            logTag,
            StringCodec.decode("irxiv vssq erglsvYmhA") + anchorUid +
                    StringCodec.decode("0pmziYmhA") + liveAnchorUid
        )
        LogHelper.d(
            logTag,
            StringCodec.decode("irxiv vssq qVssqTeveqwC2erglsvYmhA") + roomParams?.anchorUid
        )
        BuilderLog.appendAndLog(
            StringBuilder().append(
                StringCodec.decode("irxiv vssq qVssqTeveqwC2pmziMhA")
            ),
            roomParams?.liveId,
            Logger,
            logTag
        )
        // Timing is reset before the network call, so load and render times measure this entry
        // only.
        val refresh = needsRefresh
        LiveRoomStats.firstEnter = !refresh
        LiveRoomStats.resetTimer(reentered = refresh)
        LiveRoomStats.loadTime = 0L
        LiveRoomStats.renderTime = 0L
        LiveRoomStats.pauseDuration = 0L
        LiveRoomStats.playTime = 0L
        // stayTime survives only while keepStay is set. exitRoom clears keepStay, so the next
        // refresh zeroes it.
        if (!LiveRoomStats.keepStay) LiveRoomStats.stayTime = 0L
        LiveRoomStats.anchorUid = anchorUid
        // Room id and mode hold fixed defaults until initRoomInfo writes the real values from the
        // response.
        LiveRoomStats.roomId = StringCodec.decode("15")
        LiveRoomStats.roomMode = RoomModeType.MODE_NONE.value
        LiveRoomStats.roomTitle = roomParams?.roomTitle()
        LiveRoomStats.liveId = roomParams?.liveId
        // Writing the new liveId into the current room object lets a later openRoomCard exit this
        // room.
        viewModel.roomInfoLiveData.value?.liveId = (
            roomParams?.liveId
        )
        // viewModelScope runs on the main dispatcher, so the LiveData setValue later in this block
        // is allowed. The coroutine is cancelled together with the view model or through job.
        job = viewModel.viewModelScope.launch {
            // roomInfo is cleared once it has been captured, so the next refreshRoom cannot match
            // the cache again and enters normally.
            var enteredInfo = roomInfo
            roomInfo = null
            if (acc) {
                val liveId = roomParams?.liveId
                if (!liveId.isNullOrEmpty()) {
                    // reloads the cached room, up to three attempts
                    var attempt = 1
                    try {
                        while (attempt < 4) {
                            val response = GsonFactory.getInstance(
                                LiveApi::class.java,
                                true,
                                true
                            ).fetchRoomInfo(liveId)
                            if (!response.isSuccess() || response.data == null) {
                                attempt++
                                continue
                            }
                            // The fresh response takes the cached fields through copyFrom and
                            // keeps the cached extra info. It then replaces enteredInfo and ends
                            // the loop.
                            response.data?.copyFrom(enteredInfo)
                            response.data?.setExtraInfo(enteredInfo?.extraInfo())
                            enteredInfo = response.data
                            break
                        }
                    } catch (e: Throwable) {
                        // a failed reload keeps the cached room info
                    }
                }
                // Runs even when every attempt failed or the live id was empty; in those cases the
                // cached info captured at launch is used.
                initRoomInfo(this@LiveRoomController, anchorUid, enteredInfo)
                LogHelper.i(
                    logTag,
                    StringCodec.decode("hmvigx irxiv vssq0 pmzi Mh ") + liveId
                )
                val event = TrackEvent(StringCodec.decode("viirxivcpmzicvssq"))
                val typeKey = EventParams.putNext("pmzicmh", event, liveId, "vssqcx}ti")
                event.put(typeKey, roomParams?.roomType.toString())
                event.put(
                    StringCodec.decode("irxivcjvsqq"),
                    roomParams?.enterFrom.toString()
                )
                event.put(StringCodec.decode("erglsvcmh"), anchorUid)
                event.put(
                    StringCodec.decode("qshicx}ti"),
                    roomParams?.modeType?.toString() ?: StringCodec.decode("")
                )
                EventReporter.report(event, false, 3)
            } else {
                // enters the room, up to three attempts
                var attempt = 1
                // Only exceptions count as failures. Any response, successful or not, reaches the
                // break below. For example, two exceptions followed by a response take three
                // attempts. Three exceptions push failures to 3, report the error and leave the
                // loop when attempt reaches 4.
                var failures = 0
                while (attempt < 4) {
                    try {
                        val response = GsonFactory.getInstance(
                            LiveApi::class.java,
                            true,
                            true
                        ).enterRoom(
                            anchorUid,
                            roomParams?.from,
                            roomParams?.liveId,
                            roomParams?.seatType() ?: 0,
                            roomParams?.extraParam()
                        )
                        LogHelper.i(
                            logTag,
                            StringCodec.decode("irxivVssq0erglsvYmh A ") + anchorUid +
                                    StringCodec.decode("0vssqMrjsA") + response.status
                        )
                        // Only a successful response populates enteredInfo. On failure,
                        // enteredInfo keeps the cached value it started with, which can be null,
                        // so the post-enter block may skip publishing.
                        if (response.isSuccess()) {
                            enteredInfo = response.data
                            initRoomInfo(this@LiveRoomController, anchorUid, enteredInfo)
                        } else {
                            val status = response.status
                            var msg = response.msg
                            LogHelper.error(
                                logTag,
                                StringCodec.decode("irxivVssq jempihA") + status
                            )
                            viewModel.tokenLiveData.postValue(StringCodec.decode("irxivcvssqcjempih"))
                            LiveRoomStats.trackEnterFailure(
                                StringCodec.decode("jempih"),
                                StringCodec.decode("wxexywA") + status,
                                roomParams?.from
                            )
                            // Status 4073 is forwarded on the bus as tag 4138 with the pair
                            // (status, msg). Any other status posts ActionRunner code 4 with the
                            // server message, or a default text when that message is empty.
                            if (status == 4073) {
                                EventPoster.post(TaggedValue(4138, Pair(status, msg)))
                            } else {
                                if (TextUtils.isEmpty(msg)) {
                                    msg = StringCodec.decode("irxiv vssq jempih")
                                }
                                mainHandler.post(ActionRunner(4, this@LiveRoomController, msg))
                            }
                        }
                        break
                    } catch (e: Exception) {
                        // Cancellation is tracked with its own result and leaves the coroutine at
                        // once. This skips the remaining attempts and the post-enter tracking.
                        if (e is CancellationException) {
                            LiveRoomStats.trackEnter(
                                LiveRoomStats,
                                StringCodec.decode("gergip"),
                                roomParams?.from
                            )
                            ErrorLog.logError("gergip ivvsvA", StringBuilder(), e, logTag)
                            return@launch
                        }
                        LogHelper.error(
                            logTag,
                            StringCodec.decode("irxivVssq ivvsvA") + e
                        )
                        // The error message and failure tracking are emitted only when failures
                        // reaches 3, not on each failed attempt.
                        failures++
                        if (failures >= 3) {
                            mainHandler.post(
                                ActionRunner(
                                    4,
                                    this@LiveRoomController,
                                    StringCodec.decode("irxiv vssq ivvsv")
                                )
                            )
                            viewModel.tokenLiveData.postValue(StringCodec.decode("irxivcvssqcjempih"))
                            LiveRoomStats.trackEnterFailure(
                                StringCodec.decode("i|gitxmsr"),
                                StringCodec.decode("ivvsvA") + e,
                                roomParams?.from
                            )
                        }
                        attempt++
                    }
                }
            }
            // Any exception in this block is logged rather than propagated, including a
            // ClassCastException from a non-String pair element below.
            try {
                val element = enteredInfo
                if (element != null) {
                    (viewModel.roomInfoLiveData as MutableLiveData<LiveRoomInfo?>).value = element
                    viewModel.roomDetail.i5(element.roomDetail())
                    val result =
                        if (viewModel.tokenLiveData.value == "enter_room_success")
                            StringCodec.decode("wyggiww")
                        else StringCodec.decode("jemp")
                    RoomEventTracker.track(
                        StringCodec.decode("irxivcvssq"),
                        anchorUid,
                        result,
                        viewModel.trackValue.value,
                        roomParams?.roomType.toString(),
                        viewModel.roomInfoLiveData.value?.liveId ?: StringCodec.decode(""),
                        element.roomMode().toString()
                    )
                }
                val n = pendingEvent
                // Only a pending event labelled "from_lucky_gift_float" sends this extra event.
                // Its value is expected to be a Pair of user id and target id.
                if (n != null && n.label == "from_lucky_gift_float") {
                    val pair = n.value as? Pair<*, *>
                    // A missing Pair yields empty strings. A non-String element throws, which the
                    // catch below logs.
                    val userId = (pair?.first ?: "") as String
                    val targetId = (pair?.second ?: "") as String
                    val action = StringCodec.decode("gpmgo")
                    val result =
                        if (viewModel.tokenLiveData.value == "enter_room_success")
                            StringCodec.decode("wyggiww")
                        else StringCodec.decode("jemp")
                    val event = TrackEvent(StringCodec.decode("pmzic{srcks"))
                    event.put(StringCodec.decode("izirxcegxmsr"), action)
                    event.put(StringCodec.decode("ywivcymh"), userId)
                    event.put(StringCodec.decode("xevkixcymh"), targetId)
                    event.put(StringCodec.decode("viwypx"), result)
                    EventReporter.report(event, false, 3)
                }
            } catch (e: Exception) {
                LogHelper.error(
                    logTag,
                    StringBuilder()
                        .append(String(decodeChars("ejxiv irxivVssq2ivvsvA")))
                        .append(e)
                        .toString()
                )
            }
        }
    }

    /**
     * Adds the time since the last pause to totalPaused. For example, pausedAt 10_000 and now
     * 13_500 add 3_500. A pausedAt of 0, meaning no recorded pause, or a non-positive gap adds
     * nothing.
     */
    override fun onResumed() {
        LiveRoomStats.isResumed = true
        LogHelper.d(
            LiveRoomStats.tag,
            String(decodeChars("pmzi srViwyqi"))
        )
        System.currentTimeMillis().let {
            LiveRoomStats.resumedAt = it
            val pausedAt = LiveRoomStats.pausedAt
            val du = it -
                    pausedAt
            if (du > 0 && pausedAt > 0) {
                LiveRoomStats.totalPaused += du
                LiveRoomStats.pauseDuration = du
            }
        }
        // When retry is enabled, every resume posts a refresh until event 4112 or 4121 clears the
        // flag.
        if (retryEnabled) {
            LogHelper.d(
                logTag,
                String(decodeChars("qMwPmziIrh i|mxPmziVssq"))
            )
            postRefresh(this)
        }
    }

    /**
     * Sends the leave request and tracks its outcome. Its state lives only in LiveRoomStats, so it
     * can run after the controller is gone.
     */
    object RoomReporter {
        @JvmStatic
        fun exitRoom(liveId: String) {
            LogHelper.i(
                logTag,
                String(decodeChars("i|mwxVssq ")) + liveId
            )
            val elapsed = LiveRoomStats.elapsed()
            LiveRoomStats.keepStay = false
            LogHelper.d(
                LiveRoomStats.tag,
                String(decodeChars("viwix[emxVitsvx"))
            )
            // The send runs in GlobalScope, so cancelling viewModelScope on release does not stop
            // the exit report. The elapsed value is captured before the launch.
            GlobalScope.launch {
                reportSendInSuspendFun(
                    liveId, elapsed
                )
            }
        }

        private suspend fun reportSendInSuspendFun(
            liveId: String,
            elapsed: Long
        ) {
            try {
                handleCoroutineResp(
                    GsonFactory.getInstance(
                        LiveApi::class.java,
                        true,
                        true
                    ).leaveLive(
                        liveId, elapsed,
                        LiveRoomStats.pendingDuration.also {
                            // The pending duration is read for the request and zeroed in the same
                            // expression, so it is sent at most once even if the request fails.
                            LiveRoomStats.pendingDuration = 0L
                        }
                    ), liveId
                )
            } catch (e: Exception) {
                ErrorLog.logError("pieziVssq ivvsvA", StringBuilder(), e, logTag)
                LiveRoomStats.track(
                    StringCodec.decode("piezicvssq"),
                    StringCodec.decode("i|gitxmsr"),
                    StringCodec.decode("pieziVssq ivvsvA") + e
                )
            }
            // pendingExit is cleared after both success and exception. A non-success response
            // still counts as handled.
            LiveRoomStats.pendingExit = null
        }

        /**
         * Tracks the leave outcome as success, or as failure with the response status included in
         * the message.
         */
        @JvmStatic
        private fun handleCoroutineResp(
            resp: ApiResponse<*>,
            liveId: String
        ) {
            LogHelper.i(
                logTag,
                StringCodec.decode("pieziVssq0pmziMhA") + liveId
            )
            if (resp.isSuccess()) {
                LiveRoomStats.track(
                    StringCodec.decode("piezicvssq"),
                    StringCodec.decode("wyggiww"), ""
                )
            } else {
                LiveRoomStats.track(
                    StringCodec.decode("piezicvssq"), StringCodec.decode("jempih"),
                    StringCodec.decode("ivvsvA") + resp.status + "}"
                )
            }
        }
    }
}
