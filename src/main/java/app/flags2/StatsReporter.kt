/*
 * Gathers page, room and session context in one mutable object and turns it into analytics events
 * and duration reports. Callers set the context fields first (ids, types, level, session id). Most
 * report methods then build a fresh AnalyticsTracker, copy the current field values into it under
 * keys that pass through decodeString, and hand it to DefaultFlags.applyFlag. The duration methods
 * work from time marks instead: startSession sets initMillis once, while flushDuration and
 * reportStayTime measure from lastReportMillis, sessionStartMillis and lastTickMillis, send
 * through ReportSender and then move those marks forward. resetState clears the per-session
 * fields, and every field is a shared static with no locking; only sessionId is volatile.
 */
package app.flags2

import Builders.CharArrayAppender
import analytics.AnalyticsTracker
import app.account.AccountInfo
import eventparams.TrackerParams as EventParamHelper
import app.format.FormatHelpers
import keys.ParamKeys as ParamKeyBuilder
import logging.Logger
import app.params.ParamPairs
import app.report2.ReportSender
import app.room.util.AppUtils
import app.strings.StringDecoder
import app.text.TextChecks
import app.di.DefaultFlags
import unnamed.KeyedParams
import java.util.HashMap

object StatsReporter {
    /**
     * Decoded prefix plus the class's simple name; every Logger call in this object uses it.
     */
    @JvmField val logTag = "hu1".decodeString() + StatsReporter::class.java.simpleName
    /**
     * Read by reportEvent, flushDuration and reportStayTime, each of which falls back to a decoded
     * literal when it is null; resetState sets it back to null.
     */
    @Volatile @JvmField var sessionId: String? = null
    
    // Time tracking
    @JvmField var initMillis: Long = 0
    /**
     * Start of the current stay interval: set when reportStayTime is called with isFirst and moved
     * to now after each stay report.
     */
    @JvmField var sessionStartMillis: Long = 0
    /**
     * Refreshed on every startSession call and after each stay report; reportStayTime measures its
     * interval duration from here.
     */
    @JvmField var lastTickMillis: Long = 0
    /**
     * flushDuration measures from this mark and moves it to now on every call, whether or not it
     * reports.
     */
    @JvmField var lastReportMillis: Long = 0
    @JvmField var lastHeartbeatMillis: Long = 0
    @JvmField var lastSyncMillis: Long = 0
    /**
     * Subtracted from both durations in reportStayTime and then zeroed, so any amount held here is
     * deducted once.
     */
    @JvmField var pendingMillis: Long = 0
    /**
     * Running total of the clamped intervals that flushDuration has sent.
     */
    @JvmField var accumulatedSeconds: Long = 0
    @JvmField var prevSessionMillis: Long = 0
    /**
     * A nonzero value marks an open pause; calcElapsedSeconds counts it and then clears it.
     */
    @JvmField var pauseStartMillis: Long = 0
    /**
     * Total paused time that calcElapsedSeconds subtracts from the time since initMillis.
     */
    @JvmField var pausedMillis: Long = 0
    @JvmField var hiddenMillis: Long = 0
    @JvmField var loadStartMillis: Long = 0
    
    // State management
    @JvmField var idleMillis: Long = 0
    /**
     * Seconds accumulated across guide-mode stay reports, copied into roomDurations under the
     * current room id.
     */
    @JvmField var guideAccumulated: Long = 0
    /**
     * Guards startSession so initMillis is set only once; resetState does not clear it.
     */
    @JvmField var initialized = false
    /**
     * Lets reportStayTime report even when shouldReport is true.
     */
    @JvmField var forceReport = false
    /**
     * When true, reportStayTime sends the same payload a second time under another report name.
     */
    @JvmField var secondaryReportEnabled = false
    
    // User context
    @JvmField var pageSource: String? = "eksvecpmzi".decodeString()
    @JvmField var roomId: String? = "15".decodeString()
    @JvmField var clientId: String? = "".decodeString()
    @JvmField var channelId: String? = "".decodeString()
    @JvmField var streamId: String? = "".decodeString()
    @JvmField var pageId: String? = "".decodeString()
    @JvmField var interactionType: String? = "gpmgocirxiv".decodeString()
    @JvmField var channelType: String? = "".decodeString()
    @JvmField var parentPage: String? = "".decodeString()
    @JvmField var guideTargetId: String? = "".decodeString()
    @JvmField var fromPage: String? = "".decodeString()
    @JvmField var networkType: String? = "".decodeString()
    @JvmField var contentType: String? = "".decodeString()
    /**
     * Sent as its decimal string with nearly every event and report here.
     */
    @JvmField var userLevel: Int = 0
    @JvmField var liveMode = false
    
    // Per-room stay tracking for guide mode
    @JvmField val roomDurations: HashMap<String, Long> = hashMapOf()
    
    /**
     * Seeds two keys with zero so those entries exist before any guide time is recorded.
     */
    init {
        roomDurations["4".decodeString()] = 0
        roomDurations["6".decodeString()] = 0
    }

    /**
     * Returns the current page ID.
     */
    @JvmStatic
    fun getPageId(): String? = pageId

    /**
     * Resets the session timing and identity fields.
     */
    @JvmStatic
    fun resetState() {
        sessionStartMillis = 0
        loadStartMillis = 0
        pausedMillis = 0
        prevSessionMillis = 0
        lastHeartbeatMillis = 0
        lastSyncMillis = 0
        idleMillis = 0
        hiddenMillis = 0
        guideTargetId = "".decodeString()
        guideAccumulated = 0
        streamId = "".decodeString()
        pageId = "".decodeString()
        userLevel = 0
        sessionId = null
    }

    // ──── Page / Session Tracking ────
    @JvmStatic
    fun calcElapsedSeconds(): Long {
        // Whole seconds since initMillis, less both the stored pause total and any open pause. For
        // example, initMillis 10,000, now 70,000, pausedMillis 5,000 and a pause that began at
        // 65,000 give (70,000 − 10,000 − 5,000 − 5,000) / 1000 = 50.
        val currentTimeMillis = System.currentTimeMillis()
        var elapsedSeconds = 0L
        val pauseElapsedMillis = if (pauseStartMillis > 0L) {
            System.currentTimeMillis() - pauseStartMillis
        } else {
            0L
        }
        // The open pause counts toward this result only; it is not folded into pausedMillis, and
        // clearing the mark means a later call no longer subtracts it.
        pauseStartMillis = 0L
        Logger.debug(logTag, "kixVssqWxe}Xmqi>".decodeString() + initMillis)
        val seconds = (currentTimeMillis - initMillis - pausedMillis - pauseElapsedMillis) / 1000
        // Results that are negative or a day or longer are dropped, and the method returns 0
        // instead.
        if (seconds < 86400L && seconds >= 0L) {
            elapsedSeconds = seconds
        }
        Logger.debug(logTag, "{exglXmqi>".decodeString() + elapsedSeconds + " pmziIrhXmqi>".decodeString() + pauseElapsedMillis / 1000)
        return elapsedSeconds
    }

    @JvmStatic
    fun reportActionCode(action: String, code: Int?) {
        val analytics = AnalyticsTracker("eksvecqmgcstivexmsr".decodeString())
        analytics.putParam("vssqcx}ti".decodeString(), roomId)
        analytics.putParam("pmzicmh".decodeString(), pageId)
        analytics.putParam("erglsvcymh".decodeString(), channelId)
        ParamPairs.putPair(analytics, "vssqMh".decodeString(), streamId, "izirxcegxmsr", action)
        analytics.putParam("gshi".decodeString(), code?.toString())
        analytics.putParam("qshicx}ti".decodeString(), userLevel.toString())
        // Every tracker-based report in this object ends with this same applyFlag call with false
        // and 3.
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    @JvmStatic
    fun reportIndexed(index: Int, stage: String, message: String = "") {
        val analytics = AnalyticsTracker("erglsvcpmro".decodeString())
        val idKey = KeyedParams.putThenKey("wxeki", analytics, stage, "erglsvcymh")
        analytics.putParam(idKey, AccountInfo.currentId())
        analytics.putParam("pmzicmh".decodeString(), pageId)
        analytics.putParam("egxmsrcymh".decodeString(), index.toString())
        analytics.putParam("qwk".decodeString(), message)
        analytics.putParam("pmzicx}ti".decodeString(), pageSource)
        analytics.putParam("vssqcx}ti".decodeString(), roomId)
        analytics.putParam("qshicx}ti".decodeString(), userLevel.toString())
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    @JvmStatic
    fun reportSession() {
        val analytics = AnalyticsTracker("rscqmgcwiexcwtieoiv".decodeString())
        analytics.putParam("vssqcx}ti".decodeString(), roomId)
        analytics.putParam("pmzicmh".decodeString(), pageId)
        analytics.putParam("erglsvcymh".decodeString(), channelId)
        analytics.putParam("vssqMh".decodeString(), streamId)
        analytics.putParam("qshicx}ti".decodeString(), userLevel.toString())
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    @JvmStatic
    fun startSession() {
        lastTickMillis = System.currentTimeMillis()
        if (initialized) return
        initMillis = System.currentTimeMillis()
        initialized = true
        val builder = StringBuilder()
        // The log prefix comes from shiftChars and is appended to the builder before initMillis.
        CharArrayAppender.append(shiftChars("wixJmvwxVirhivXmqi "), builder)
        Logger.debug(logTag, builder.append(initMillis).toString())
    }

    /**
     * reportWatch, reportRoomState, reportExposure, reportLeave and reportTrack are thin wrappers
     * that fix the category and action and pass url, label and value through to reportEvent.
     */
    fun reportWatch(url: String, label: String, value: String) {
        reportEvent("tywlcvssq".decodeString(), "wxevxcpmzictvi".decodeString(), url, label, value)
    }

    @JvmStatic
    fun reportIdle(label: String, value: String = "", extra: String) {
        idleMillis = System.currentTimeMillis() - sessionStartMillis
        reportEvent("pmzicvssq".decodeString(), "irxivcvssq".decodeString(), "".decodeString(), label, value, extra)
    }

    fun reportRoomState(url: String, label: String, value: String) {
        reportEvent("pmzicvssq".decodeString(), "piezicvssq".decodeString(), url, label, value)
    }

    /**
     * Marks both the load start and the heartbeat at roughly the same moment the event goes out.
     */
    fun reportPageStart() {
        loadStartMillis = System.currentTimeMillis()
        Logger.info(logTag, "vitsvxWxevxTyppWxvieq".decodeString())
        lastHeartbeatMillis = System.currentTimeMillis()
        reportEvent("pmzicvssq".decodeString(), "wxevxctypp".decodeString())
    }

    fun reportExposure(url: String, label: String, value: String) {
        reportEvent("tywlcvssq".decodeString(), "viwxevxcpmzi".decodeString(), url, label, value)
    }

    fun reportLeave(url: String, label: String, value: String) {
        reportEvent("tywlcvssq".decodeString(), "wxstcpmzi".decodeString(), url, label, value)
    }

    fun reportTrack(url: String, label: String, value: String) {
        reportEvent("tywlcvssq".decodeString(), "pmzmrk".decodeString(), url, label, value)
    }

    @JvmStatic
    fun reportPageView(action: String) {
        var visitorId = clientId
        if (TextChecks.isBlankValue(visitorId)) {
            visitorId = String(shiftChars("glex"))
        }
        
        val platform = AppUtils.selectVariantName()
        val parent = parentPage
        val channel = channelId.orEmpty()
        
        val levelStr = userLevel.toString()
        val eventName = "qmgckiqw".decodeString()
        
        val analytics = AnalyticsTracker(eventName)
        EventParamHelper.putTwoMappings("izirxcegxmsr", analytics, action, "vssqcxliqi", visitorId)
        EventParamHelper.putTwoMappings("vspi", analytics, platform, "vssqcvspi", parent)
        EventParamHelper.putTwoMappings("s{rivcymh", analytics, channel, "qshicx}ti", levelStr)
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    @JvmStatic
    fun reportFollow(action: String) {
        var visitorId = clientId
        if (TextChecks.isBlankValue(visitorId)) {
            visitorId = String(shiftChars("glex"))
        }
        val platform = AppUtils.selectVariantName()
        val parent = parentPage
        val channel = channelId.orEmpty()
        
        val levelStr = userLevel.toString()
        val eventName = "qmgcfierw".decodeString()
        
        val analytics = AnalyticsTracker(eventName)
        EventParamHelper.putTwoMappings("izirxcegxmsr", analytics, action, "vssqcxliqi", visitorId)
        EventParamHelper.putTwoMappings("vspi", analytics, platform, "vssqcvspi", parent)
        EventParamHelper.putTwoMappings("s{rivcymh", analytics, channel, "qshicx}ti", levelStr)
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    @JvmStatic
    fun reportEnter(index: Int, source: String?, itemId: String?) {
        val analytics = AnalyticsTracker("vssqcqmgcstivexi".decodeString())
        val uid = ParamKeyBuilder.buildKey("xeoicqmg", analytics, "x}ti".decodeString(), "s{rivcymh")
        analytics.putParam(uid, channelId)
        analytics.putParam("vssqcmh".decodeString(), streamId)
        analytics.putParam("pmzicmh".decodeString(), pageId)
        analytics.putParam("vssqcx}ti".decodeString(), roomId)
        analytics.putParam("vspi".decodeString(), AppUtils.selectVariantName())
        analytics.putParam("vssqcvspi".decodeString(), parentPage)
        ParamPairs.putPair(analytics, "qmgcx}ti".decodeString(), contentType, "viewsr", source)
        // The inner calls run first: putThenKey stores itemId and returns a key, putIndexed uses
        // index with that key, and its returned key is the one that receives userLevel.
        analytics.putParam(FormatHelpers.putIndexed(index, analytics, KeyedParams.putThenKey("ivvsvcgshi", analytics, itemId, "lewctivwsrcwm~i"), "qshicx}ti"), userLevel.toString())
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    @JvmStatic
    fun reportDuration(pageType: Long, action: String, label: String) {
        val platform = AppUtils.selectVariantName()
        val parent = parentPage
        val channel = channelId.orEmpty()
        val contentId = pageId.orEmpty()
        val pageTypeStr = pageType.toString()
        val roomIdStr = roomId.toString()
        var visitor = clientId
        if (TextChecks.isBlankValue(visitor)) {
            visitor = String(shiftChars("glex"))
        }
        val content = contentType
        val level = userLevel.toString()
        val eventName = "qmgcstivexmsr".decodeString()
        
        val analytics = AnalyticsTracker(eventName)
        EventParamHelper.putTwoMappings("izirxcegxmsr", analytics, action, "vspi", platform)
        EventParamHelper.putTwoMappings("vssqcvspi", analytics, parent, "erglsvcymh", channel)
        EventParamHelper.putTwoMappings("pmzicmh", analytics, contentId, "psehmrkcxmqi", pageTypeStr)
        EventParamHelper.putTwoMappings("viwypx", analytics, label, "vssqX}ti", roomIdStr)
        EventParamHelper.putTwoMappings("vssqcxliqi", analytics, visitor, "qmgcx}ti", content)
        analytics.putParam("qshicx}ti".decodeString(), level)
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    // ──── Core event report ────
    @JvmStatic
    fun reportEvent(category: String, action: String, url: String = "", label: String = "", value: String = "", extra: String = "") {
        // Shared builder for the wrapper methods: it attaches the full current context, including
        // sessionId with a decoded fallback when null.
        val analytics = AnalyticsTracker(category)
        EventParamHelper.putTwoMappings("x}ti", analytics, action, "wxeki", url)
        analytics.putParam("erglsvcymh".decodeString(), channelId)
        analytics.putParam("vssqcmh".decodeString(), streamId)
        analytics.putParam("pmzicmh".decodeString(), pageId)
        analytics.putParam("qshicx}ti".decodeString(), userLevel.toString())
        analytics.putParam("wxexyw".decodeString(), label)
        EventParamHelper.putTwoMappings("ivvsvcqwk", analytics, value, "wsyvgi", extra)
        analytics.putParam("pmzicx}ti".decodeString(), pageSource)
        analytics.putParam("vssqcx}ti".decodeString(), roomId)
        analytics.putParam("keqicmh".decodeString(), clientId)
        analytics.putParam("jvsq".decodeString(), fromPage)
        analytics.putParam("te}cxek".decodeString(), channelType)
        analytics.putParam("irxivcx}ti".decodeString(), interactionType)
        analytics.putParam("erglsvcxek".decodeString(), networkType)
        analytics.putParam("i|x".decodeString(), sessionId ?: "".decodeString())
        // Only a category equal to this literal gains the liveMode parameter.
        if (category == "live_room") {
            analytics.putParam("mwcw{mti".decodeString(), liveMode.toString())
        } else if (category == "push_room") {
            // No extra parameters for push rooms
        }
        DefaultFlags.applyFlag(analytics, false, 3)
    }

    // ──── Duration / Interval Flush ────
    @JvmStatic
    fun flushDuration(reset: Boolean) {
        // With reset, sends whole seconds since the last flush. For example, lastReportMillis
        // 100,000 and now 160,500 give 60. Values below zero or of a day or more become 0.
        if (reset) {
            var interval = ((System.currentTimeMillis() - lastReportMillis) / 1000)
            if (interval >= 86400) interval = 0
            if (interval < 0) interval = 0
            val report2 = interval.toString()

            val chId = channelId.orEmpty()
            val stId = streamId.orEmpty()
            val pId = pageId.orEmpty()
            val rId = roomId.orEmpty()
            val src = fromPage
            val chType = userLevel.toString()
            val extra1 = networkType
            val extra2 = sessionId.orEmpty()
            val extra3 = liveMode.toString()
            val report1 = String(shiftChars("tmtcxmqi"))

            // sendExtendedReport takes its values by position, so the nulls hold places for fields
            // this report leaves unset.
            ReportSender.sendExtendedReport(report1, null, chId, stId, pId, rId, src, null, null, report2, null, chType, extra1, extra2, extra3, 145030)
            accumulatedSeconds += interval
        }
        // The mark moves forward even when reset is false, so time before a non-reset call is
        // never reported.
        lastReportMillis = System.currentTimeMillis()
    }

    // ──── Session Stay Time Calculation ────
    @JvmStatic
    fun reportStayTime(shouldReport: Boolean = false, isFirst: Boolean = false) {
        // isFirst only starts the stay clock. A report is sent when shouldReport is false or
        // forceReport is set, while shouldReport true without forceReport does nothing.
        if (isFirst) {
            sessionStartMillis = System.currentTimeMillis()
        } else if (!shouldReport || forceReport) {
            val currentTime = System.currentTimeMillis()
            // For example, sessionStart 1,000,000, lastTick 1,030,000, pending 2,000 and now
            // 1,092,000 give rawDuration (92,000 − 2,000) / 1000 = 90 and an interval of (62,000 −
            // 2,000) / 1000 = 60.
            val rawDuration = (currentTime - sessionStartMillis - pendingMillis) / 1000
            var intervalDuration = ((currentTime - lastTickMillis - pendingMillis) / 1000)
            var durationSec = rawDuration
            pendingMillis = 0
            var report2 = "".decodeString()

            // An out-of-range duration is replaced by 0, and report2 carries the time, start mark
            // and raw duration joined by underscores.
            if (durationSec >= 86400 || durationSec < 0) {
                report2 = currentTime.toString() + "_" + sessionStartMillis + "_" + durationSec
                durationSec = 0
            }
            // An out-of-range interval is appended raw to report2 and then zeroed.
            if (intervalDuration >= 86400 || intervalDuration < 0) {
                val report1 = report2 + intervalDuration
                intervalDuration = 0
                report2 = report1
            }

            // Accumulate guide room stay time
            if (fromPage == "from_guide" && !guideTargetId.isNullOrEmpty() && guideTargetId == pageId) {
                guideAccumulated += durationSec
                // A null roomId falls back to a decoded default key.
                roomDurations[roomId ?: "15".decodeString()] = guideAccumulated
                Logger.debug(logTag, "kymhiVirhivXwA".decodeString() + guideAccumulated)
            }

            val builder = StringBuilder()
            FormatHelpers.appendBetween("vitsvx[exglXmqiA", builder, durationSec, " virhivXmqiA")
            Logger.info(logTag, builder.append(intervalDuration).toString())
            val report1 = "pewxc{exglcxmqi".decodeString()
            ReportSender.sendExtendedReport(report1, report2, channelId ?: "".decodeString(), streamId ?: "".decodeString(), pageId ?: "".decodeString(), roomId ?: "".decodeString(), fromPage, durationSec.toString(), intervalDuration.toString(), null, channelType, userLevel.toString(), networkType, sessionId ?: "".decodeString(), liveMode.toString(), 137346)
            // Secondary report when enabled
            if (secondaryReportEnabled) {
                val report1Sec = "pmzicxmgoixc{exglcxmqi".decodeString()
                ReportSender.sendExtendedReport(report1Sec, report2, channelId ?: "".decodeString(), streamId ?: "".decodeString(), pageId ?: "".decodeString(), roomId ?: "".decodeString(), fromPage, durationSec.toString(), intervalDuration.toString(), null, channelType, userLevel.toString(), networkType, sessionId ?: "".decodeString(), liveMode.toString(), 137346)
            }
            // Both marks restart at now, so the next report covers only the time after this one.
            sessionStartMillis = System.currentTimeMillis()
            lastTickMillis = System.currentTimeMillis()
        }
    }
}

/**
 * Every string literal marked with decodeString goes through StringDecoder.decode at run time.
 */
private fun String.decodeString(): String = StringDecoder.decode(this)

// Moves each character in the range 33..127 four places back, wrapping within 94 codes.
private fun shiftChars(encoded: String): CharArray {
    // Characters outside 33..127 pass through unchanged. For example, code 40 becomes 40 − 37 = 3,
    // then 3 + 33 = 36, while code 33 becomes −4, wraps to 90 and ends as 123.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
