/*
 * Receives call network-quality callbacks, logs each one and, for the per-level quality callbacks,
 * tallies the report in a lazily created CallCodeTable through recordQuality. The connection id
 * picks the bucket: id 0 is counted in the status map under the current uid, and any other id in
 * the reason map under its own number. The disconnect callback records nothing in the table.
 * Instead, it builds an analytics event carrying userId and the call tag id and hands it to
 * EventReporter. onLastMileQuality only logs.
 */
package com.syradex.lite.vibe.app.thirdlib.agora_ui.handler

import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import app.annotation.Priority
import app.annotation.Retry
import app.annotation.Throttle
import logging.Logger
import app.di.EventReporter
import app.ringer.CallCodeTable
import app.ringer.CounterStore
import app.strings.ReviewConfig
import app.user.UserRepository

/**
 * userId is written into callStats.callType on every recorded quality and sent as a parameter with
 * the disconnect event. callExtraInfo supplies the call tag id for both paths.
 */
open class AgoraOtherEventHandler(val userId: String, val callExtraInfo: CallExtraInfo) {


    /**
     * Created on the first recordQuality call and kept for the life of this handler, so counts
     * keep adding up across every callback this instance receives.
     */
    val callStats by lazy {
        CallCodeTable()
    }
    val otherStats by lazy {
        CounterStore()
    }

    @Throttle(1011)
    fun onLastMileQuality(quality: String , conId:Int) {
        // Logs only. Unlike the quality-level callbacks, it does not call recordQuality, so
        // last-mile reports never reach callStats.
        Logger.info(
            ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"),
            ReviewConfig.decodeString("srPewxQmpiUyepmx} wyggiww  viewsr> ") + quality + ReviewConfig.decodeString(" 0 x}ti > ") + conId
        )
    }

    @Priority(1009)
    fun onLocalNetworkQualityBad(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"),
            "srPsgepRix{svoUyepmx}Feh wyggiww ymh > $conId viewsr> $quality")
        // Each quality-level callback passes its own conId and quality string straight to
        // recordQuality. The callbacks differ only in their log text.
        recordQuality(conId, quality)
    }


    @Priority(1005)
    fun onNetworkQualityBad(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"), "srRix{svoUyepmx}Feh wyggiww ymh > $conId viewsr> $quality")
        recordQuality(conId, quality)
    }

    @Priority(1008)
    fun onNetworkQualityDetecting(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"),
            "srRix{svoUyepmx}Hixigxmrk wyggiww ymh > $conId viewsr> $quality")
        recordQuality(conId, quality)
    }

    @Priority(1002)
    fun onNetworkQualityExcellent(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"), "srRix{svoUyepmx}I|gippirx wyggiww ymh > $conId viewsr> $quality")
        recordQuality(conId, quality)
    }

    @Priority(1003)
    fun onNetworkQualityGood(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"),
            "srRix{svoUyepmx}Kssh wyggiww ymh > $conId viewsr> $quality")
        recordQuality(conId, quality)
    }

    @Priority(1004)
    fun onNetworkQualityPoor(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"),
            "srRix{svoUyepmx}Tssv wyggiww ymh > $conId viewsr> $quality")
        recordQuality(conId, quality)
    }

    @Priority(1001)
    fun onNetworkQualityUnknown(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"), "srRix{svoUyepmx}Yrors{r wyggiww ymh > $conId viewsr> $quality")
        recordQuality(conId, quality)
    }

    @Retry(12)
    fun onNetworkTypeDisconnected(conId:Int, quality: String) {
        Logger.info(ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"), "srRix{svoX}tiHmwgsrrigxih wyggiww ymh > $conId viewsr> $quality")
        // A new tracker is built on each disconnect. The event carries userId and
        // callExtraInfo.callTagId, read at the time of the call.
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("geppcpsgepcrix{svocx}tichmwgsrrigxih"))
        tracker.putParam(ReviewConfig.decodeString("glexcmh"), userId)
        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), callExtraInfo.callTagId)
        EventReporter.Sender.send(tracker, false, 3)
    }

    @Priority(1010)
    fun onRemoteNetworkQualityBad(conId:Int, quality: String) {
        Logger.info(
            ReviewConfig.decodeString("EksveSxlivIzirxLerhpiv"),
            "srViqsxiRix{svoUyepmx}Feh wyggiww ymh > $conId viewsr> $quality"
        )
        recordQuality(conId, quality)
    }

    /**
     * Counts are keyed by the code codeMap gives for the quality string, not by the string itself.
     * Two strings that map to the same code therefore share a count. Example: two Poor reports for
     * conId 5 leave reasonMap[code] = 2 and callReasonKey = "5".
     */
    fun recordQuality(conId: Int, extra: String) {
        // conId 0 is counted in statusMap under the current uid, any other id in reasonMap under that id
        val myQuality = conId.toString()
        // side marks the conId 0 path. It picks both the map and the key field that get updated
        // below.
        var side = false
        val target = if (conId == 0) {
            side = true
            UserRepository.getUid()
        } else myQuality
        val extra1 = callStats.codeMap[extra]
        // These two fields are overwritten on every report, so the table holds the latest userId
        // and tag id rather than the first ones.
        callStats.callType = userId
        callStats.callState = callExtraInfo.callTagId
        if (side) {
            // This runs on every conId 0 report, so callTypeKey follows whatever uid
            // UserRepository returns at that moment.
            callStats.callTypeKey = target
            val counts = callStats.statusMap
            if (counts.containsKey(extra1)) {
                // Increments an existing count, and a new code starts at 1. Example: two Good
                // reports for conId 0 leave statusMap[code] = 2 and callTypeKey set to the current
                // uid.
                counts[extra1] = counts[extra1]!! + 1
            } else {
                counts[extra1] = 1
            }
        } else {
            // Only the latest non-zero conId is kept as the key, while reasonMap merges the counts
            // of all non-zero ids.
            callStats.callReasonKey = target
            val counts = callStats.reasonMap
            if (counts.containsKey(extra1)) {
                counts[extra1] = counts[extra1]!! + 1
            } else {
                counts[extra1] = 1
            }
        }
    }


}
