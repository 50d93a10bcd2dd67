/*
 * Keeps the room's mic seat list and a list of user ids, and sends mic actions to LiveApi. Most
 * requests go through MicActionHelper.micAction, wrapped by AppUtils.wrapFlow and collected in
 * viewModelScope on DB.DEFAULT, so the work stops when the model is cleared; startRequest builds
 * the common form. Each request method notes a start time, then attaches dataEvent and errorEvent
 * observers. These report elapsed time to StatsReporter and, for some outcomes, post StatusEvents
 * on EventBus. The seat list feeds countActiveUsers, mergeUserInfo, reportMicStats and the failure
 * reports.
 */
package app.bag3

import app.ui5.PostedLiveData
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import logging.Logger
import outlines.ErrorOutline as ErrorLogger
import app.event2.BaseResourceModel
import eventbus.EventBus
import app.flags2.StatsReporter
import app.live.api.LiveApi
import app.live.api.LiveApi.MicActionHelper
import app.live.model.StatusEvent
import app.live.model2.MicState
import app.livedata.SafeLiveData
import app.logging.LevelLogger
import unnamed.ValueLog as MessageLogger
import app.net5.GsonFactory
import app.result.FailureInfo
import analytics.AnalyticsTracker as StatEvent
import app.strings.StringDecoder
import app.text.EventSender.WindowInsetsHandler
import app.user.UserRepository
import app.util.AppUtils
import app.utils.DB
import app.utils.StringUtils
import app.room.util.AppUtils as VariantHelper
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo

/**
 * Rotates every character in the range 33..127 back by four places within the
 * 94 printable ASCII symbols; other characters are copied unchanged.
 */
internal fun decodeShiftedChars(encoded: String): CharArray {
    // The output has the same length as the input, and each character is mapped on its own.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 inclusive are shifted; spaces, control characters and anything above
        // 127 are copied as they are.
        if (code <= 127 && code >= 33) {
            // Subtracting 37 removes the base of 33 and the shift of four in one step, leaving a
            // position on the 94-symbol ring.
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give -4..-1 here.
            // Adding 94 wraps them to the top, e.g. 35 becomes -2, then 92, then 125.
            if (shifted < 0) {
                shifted += 94
            }
            // Adding 33 brings the value back into the printable range, e.g. 101 becomes 64 and
            // then 97.
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

internal fun decodeShifted(encoded: String): String = String(decodeShiftedChars(encoded))

/**
 * Works as a ViewModel, since its requests run in viewModelScope. Callers read micUsers and
 * receive the BaseResourceModel that most request methods return.
 */
class LiveMicController : PostedLiveData<Any>() {

    // Seat entries for the room; this starts as null, and every reader in this class treats null
    // as no seats.
    @JvmField
    val micUsers = SafeLiveData<List<LiveMicUserInfo>?>(null)
    // User ids that notifyMatchedUsers and removeUid take out; values are compared as Int and
    // removed one occurrence at a time.
    @JvmField
    val userIds = ArrayList<Int>()
    @JvmField
    var active = false

    // Counts seats whose uid is non-null and not blank per StringUtils, e.g. uids "12", "" and
    // null give 1; the result is 0 when the list is null. It is sent with failure reports.
    val countActiveUsers: Int
        get() = micUsers.value?.count {
            val uid = it.uid
            uid != null && !StringUtils.isBlank(uid)
        } ?: 0

    // Updates existing seats in place: each existing entry takes, via updateFrom, the first fresh
    // entry with the same micId. Fresh entries with no match are dropped, nothing is added or
    // removed, and micUsers is not assigned a new value.
    fun mergeUserInfo(listRef: List<LiveMicUserInfo>?) {
        val list = listRef ?: return
        micUsers.value?.forEach { existing ->
            val match = list.find { fresh -> existing.micId == fresh.micId }
            if (match != null) existing.updateFrom(match)
        }
    }

    // For each entry with a non-empty uid found in userIds, removes that id and then calls
    // onMatched with it, so the callback sees the list already updated.
    fun notifyMatchedUsers(
        listRef: List<LiveMicUserInfo>?,
        onMatched: (Int) -> Unit
    ) {
        val list = listRef ?: return
        try {
            for (entry in list) {
                val uidStr = entry.uid
                if (uidStr.isNullOrEmpty()) continue
                val uidText = entry.uid ?: continue
                // toInt throws on a non-numeric or out-of-range uid. The catch below then ends the
                // whole loop, but matches handled before that point stay removed.
                val uid = uidText.toInt()
                if (userIds.contains(uid)) {
                    this.removeUid(uid)
                    onMatched(uid)
                }
            }
        } catch (e: Exception) {
            // The failure is only logged; the caller gets no signal that later entries were
            // skipped.
            ErrorLogger.logError(
                "hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e, StringDecoder.decode("|lw1psk")
            )
        }

    }

    // Summarises micIncomeInfo across the current seats and sends one analytics event. When
    // micUsers is null, it returns without reporting.
    fun reportMicStats() {
        val entered = micUsers.value ?: return
        // Counts seats of type 1 and of type 2 whose num is above 0; a null micIncomeInfo or a num
        // of 0 is not counted.
        val silentObservers =
            entered.count { it.micIncomeInfo?.getType() == 1 && (it.micIncomeInfo?.getNum() ?: 0L) > 0L }
        val activeObservers =
            entered.count { it.micIncomeInfo?.getType() == 2 && (it.micIncomeInfo?.getNum() ?: 0L) > 0L }
        // Takes the highest num per type, starting from 0, so an empty or all-negative set gives
        // 0. E.g. seats (type 1, 5), (type 1, 0) and (type 2, 3) give counts 1 and 1 and peaks 5
        // and 3.
        val silentPeak = entered.mapNotNull { it.micIncomeInfo }
            .filter { it.getType() == 1 }
            .fold(0L) { peak, info -> maxOf(info.getNum(), peak) }
        val activePeak = entered.mapNotNull { it.micIncomeInfo }
            .filter { it.getType() == 2 }
            .fold(0L) { peak, info -> maxOf(info.getNum(), peak) }
        val parentPage = StatsReporter.parentPage
        val appVariant = VariantHelper.selectVariantName()
        // A null channel id is sent as an empty string.
        val channelRaw = StatsReporter.channelId ?: ""
        val clientRaw = StatsReporter.clientId
        // A blank client id is replaced by a fixed decoded value.
        val userIdRaw =
            if (StringUtils.isBlank(clientRaw)) decodeShifted("glex")
            else clientRaw
        val userLevel = StatsReporter.userLevel.toString()
        val event = StatEvent(StringDecoder.decode("qmgcryqfivcwls{"))
        // Each putTwoMappings call adds two name/value pairs to the same event. The level is added
        // separately before AnalyticsTracker.report sends the event.
        WindowInsetsHandler.putTwoMappings(
            "qmgckiqw", event, silentObservers.toString(), "qmgcfierw", activeObservers.toString()
        )
        WindowInsetsHandler.putTwoMappings(
            "qmgcfmkckiqw", event, silentPeak.toString(), "qmgcfmkcfierw", activePeak.toString()
        )
        WindowInsetsHandler.putTwoMappings("vssqcvspi", event, parentPage, "vspi", appVariant)
        WindowInsetsHandler.putTwoMappings("s{rivcymh", event, channelRaw, "vssqcxliqi", userIdRaw)
        event.put(StringDecoder.decode("qshicx}ti"), userLevel)
        AnalyticsTracker.report(event, false, 3)
    }

    // On this ArrayList<Int>, Kotlin's remove takes the element, so the argument is removed as a
    // value (its first occurrence), not as a position. The call is logged first.
    fun removeUid(index: Int) {
        LevelLogger.logValue(
            "viqsziMrzepmhYwivPmwx\uff1a", StringBuilder(), index, Logger,
            StringDecoder.decode("hu1VssqQmgEgxmsrZmi{Qship")
        )
        if (this.userIds.contains(index)) {
            this.userIds.remove(index)
        }

    }

    // Sends a mic action for seat tab and returns nothing; a tab of zero or less is only logged,
    // and no request is made. Positionally, tab becomes micIndex and index becomes mode in
    // startRequest.
    fun releaseSeat(tab: Int, index: String, autoMic: Boolean) {
        val startTime = System.currentTimeMillis()
        if (tab <= 0) {
            MessageLogger.logValue(
                "wirhPieziQmg ivvsv qmgMh A ", StringBuilder(), tab,
                StringDecoder.decode("hu1VssqQmgEgxmsrZmi{Qship")
            )
            return
        }
        val resource =
            Companion.startRequest(this, decodeShifted("piezi"), tab, index, UserRepository.getUid())
        // Both observers get the same start time, so elapsed time is measured from before the
        // request was built.
        val observer1 = ElapsedStatEventLogger(startTime, autoMic)
        resource.dataEvent.observe(null, observer1)
        val observer2 = ElapsedStatLogger(startTime)
        resource.errorEvent.observe(null, observer2)
    }

    // Like releaseSeat, but picks one of two decoded actions from autoMic and sends the user's
    // micId, with reason as mode and the current user's uid. It returns the resource so callers
    // can add their own observers.
    fun enterMic(
        user: LiveMicUserInfo,
        reason: String,
        autoMic: Boolean
    ): BaseResourceModel<*> {
        val startTime = System.currentTimeMillis()
        val resource =
            Companion.startRequest(
                this,
                decodeShifted(if (autoMic) "psgo" else "yrpsgo"),
                user.micId,
                reason,
                UserRepository.getUid()
            )
        val observer1 = ElapsedFlagStatLogger(autoMic, startTime)
        resource.dataEvent.observe(null, observer1)
        val observer2 = ExtendedPingReporter(autoMic, startTime)
        resource.errorEvent.observe(null, observer2)
        return resource
    }

    // Builds the micAction call itself instead of using startRequest. This lets it pass a decoded
    // page and a type chosen by isGift in place of StatsReporter.fromPage and null.
    fun requestAudienceJoin(
        user: LiveMicUserInfo,
        reason: String,
        isGift: Boolean
    ): BaseResourceModel<MicState> {
        val startTime = System.currentTimeMillis()
        val reportHelper = MicActionHelper.micAction(
            GsonFactory.getInstance(LiveApi::class.java, true, true),
            StringDecoder.decode("xeoi"),
            user.micId,
            reason,
            UserRepository.getUid(),
            StringDecoder.decode("kmjxcjsvcxeoicqmg"),
            StringDecoder.decode(if (isGift) "wirhckmjx" else "kmjxcmrjs"),
            16
        )
        val reportResource =
            AppUtils.wrapFlow(reportHelper).also {
                it.collectInScope(viewModelScope, DB.DEFAULT)
            }
        reportResource.dataEvent.observe(null) { state: MicState? ->
            val hasGift = if (isGift) state?.gift != null else state?.isPopup ?: false
            val elapsed = System.currentTimeMillis() - startTime
            StatsReporter.reportDuration(
                elapsed,
                StringDecoder.decode("xeoicqmg"),
                StringDecoder.decode(if (hasGift) "riihcte}" else "wyggiww")
            )
            // The two StatusEvents are posted only when hasGift is false, and in this order.
            if (!hasGift) {
                EventBus.postEvent(StatusEvent(77835, state))
                EventBus.postEvent(StatusEvent(77825, state))
            }
        }
        reportResource.errorEvent.observe(null) { failure: FailureInfo ->
            val elapsed = System.currentTimeMillis() - startTime
            // Titles 4004 and 4009 are reported under a separate decoded name with a fixed outcome
            // and skip reportEnter. Other titles report the detail and the current seat count.
            if (failure.title == "4004" || failure.title == "4009") {
                StatsReporter.reportDuration(
                    elapsed, StringDecoder.decode("ettp}cqmg"), StringDecoder.decode("wyggiww")
                )
            } else {
                StatsReporter.reportDuration(
                    elapsed, StringDecoder.decode("xeoicqmg"), StringDecoder.decode("jemp>") + failure.detail
                )
                StatsReporter.reportEnter(countActiveUsers, failure.detail, failure.title)
            }
            // Title 4075 also posts StatusEvent 77829 with no payload, after its duration report.
            if (failure.title
                == "4075") {
                EventBus.postEvent(StatusEvent(77829, null))
            }
        }
        return reportResource
    }

    // Returns null without a request when micId is zero or less, so callers must handle null.
    // Unlike the other methods, the uid sent is the currentUserId argument.
    fun requestSeat(
        micId: Int,
        currentUserId: String,
        mode: String,
        autoMic: Boolean
    ): BaseResourceModel<*>? {
        val startTime = System.currentTimeMillis()
        if (micId <= 0) {
            MessageLogger.logValue(
                "wirhOmgoSjjQmg ivvsv xevkixQmgMh A ", StringBuilder(), micId,
                StringDecoder.decode("hu1VssqQmgEgxmsrZmi{Qship")
            )
            return null
        }
        val resource =
            Companion.startRequest(
                this,
                decodeShifted(if (autoMic) "fer" else "vigsziv"),
                micId,
                mode,
                currentUserId
            )
        val observer1 = ElapsedFlagStatReporter(autoMic, startTime)
        resource.dataEvent.observe(null, observer1)
        val observer2 = ShortPingReporter(autoMic, startTime)
        resource.errorEvent.observe(null, observer2)
        return resource
    }

    // Uses the same error handling as requestAudienceJoin, but every success reports a fixed
    // outcome and posts both StatusEvents.
    fun requestUserMic(
        user: LiveMicUserInfo,
        reason: String,
        autoMic: Boolean
    ): BaseResourceModel<MicState> {
        val startTime = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val resource = Companion.startRequest(
            this, decodeShifted(if (autoMic) "eyxscxeoi" else "xeoi"),
            user.micId, reason, UserRepository.getUid()
        ) as BaseResourceModel<MicState>
        resource.dataEvent.observe(null) { state: MicState? ->
            val elapsed = System.currentTimeMillis() - startTime
            StatsReporter.reportDuration(
                elapsed, StringDecoder.decode("xeoicqmg"), StringDecoder.decode("wyggiww")
            )
            EventBus.postEvent(StatusEvent(77835, state))
            EventBus.postEvent(StatusEvent(77825, state))
        }
        resource.errorEvent.observe(null) { failure: FailureInfo ->
            val elapsed = System.currentTimeMillis() - startTime
            if (failure.title == "4004" || failure.title == "4009") {
                StatsReporter.reportDuration(
                    elapsed, StringDecoder.decode("ettp}cqmg"), StringDecoder.decode("wyggiww")
                )
            } else {
                StatsReporter.reportDuration(
                    elapsed, StringDecoder.decode("xeoicqmg"), StringDecoder.decode("jemp>") + failure.detail
                )
                StatsReporter.reportEnter(countActiveUsers, failure.detail, failure.title)
            }
            if (failure.title == "4075") {
                EventBus.postEvent(StatusEvent(77829, null))
            }
        }
        return resource
    }

    companion object {

        /**
         * Wraps micAction with StatsReporter.fromPage and a null extra, and starts collection in
         * the controller's viewModelScope on DB.DEFAULT before returning, so callers only attach
         * observers. The 16 is passed as requestAudienceJoin passes it.
         */
        @JvmStatic
        fun startRequest(
            user: LiveMicController,
            tab: String,
            micIndex: Int,
            mode: String,
            uid: String
        ): BaseResourceModel<MicState> {
            val resource = AppUtils.wrapFlow(
                MicActionHelper.micAction(
                    GsonFactory.getInstance(LiveApi::class.java, true, true),
                    tab, micIndex, mode, uid, StatsReporter.fromPage, null, 16
                )
            )
            resource.collectInScope(user.viewModelScope, DB.DEFAULT)
            return resource
        }

        /**
         * Wraps reportMicAction and collects it in viewModelScope. Nothing is returned to the
         * caller, and no observer is attached here.
         */
        @JvmStatic
        fun sendRequest(controller: LiveMicController, tab: String, index: Int, uid: String) {
            BaseResourceModel.collectWith(
                AppUtils.wrapFlow(
                    GsonFactory.getInstance(LiveApi::class.java, true, true)
                        .reportMicAction(tab, index, uid, 1)
                ),
                controller.viewModelScope
            )
        }
    }
}
