/*
 * Click listener that records a play-button analytics event and then calls onPlayButtonClick on
 * every path. The art image tag chooses the event value. A non-empty tag picks between two values
 * depending on whether it equals "play", and a null or empty tag uses a third. Both branches add
 * the room type, room type name, the adapter's resolved status and the room params id before
 * applying the default flag.
 */
package app.live.ui4

import android.view.View
import analytics.AnalyticsTracker
import app.databinding2.PlayerPanelBinding
import app.di.FlagHelpers
import app.strings.StringTable
import eventparams.TrackerParams
import unnamed.MediaExtractorFactory as RoomParamsUtils

class ReportPlayClickAction(private val binding: PlayerPanelBinding, private val panel: MusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        // A tag that is not a String reads as null and takes the empty-tag branch.
        val tag = binding.artImage.tag as? String
        if (!tag.isNullOrEmpty()) {
            // Shifts each printable character back to recover the stored text
            val eventValue = if (tag == "play") {
                "gpmgocteywi".map { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }.joinToString("")
            } else {
                "gpmgoctpe}".map { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }.joinToString("")
            }
            // -1 stands in when there are no room params.
            val roomTypeValue = (panel.roomParams?.roomType ?: -1).toString()
            val roomTypeName = panel.roomTypeName
            val status = panel.adapter.resolveStatus()
            val paramsValue = panel.roomParams?.let { RoomParamsUtils.roomParamsId(it) } ?: ""
            val d = AnalyticsTracker(StringTable.ReviewConfig.decodeString("tpe}cxssp"))
            TrackerParams.putPair("izirxcegxmsr", d, eventValue, "vssqcx}ti", roomTypeValue)
            TrackerParams.putPair("vspi", d, roomTypeName, "srcqmg", status)
            d.putParam(StringTable.ReviewConfig.decodeString("qshicx}ti"), paramsValue)
            FlagHelpers.DefaultFlags.applyFlag(d)
        } else {
            val eventValue = StringTable.ReviewConfig.decodeString("gpmgoctpe}")
            val roomTypeValue = (panel.roomParams?.roomType ?: -1).toString()
            val roomTypeName = panel.roomTypeName
            val status = panel.adapter.resolveStatus()
            val paramsValue = panel.roomParams?.let { RoomParamsUtils.roomParamsId(it) } ?: StringTable.ReviewConfig.decodeString("")
            val d = AnalyticsTracker(StringTable.ReviewConfig.decodeString("tpe}cxssp"))
            TrackerParams.putPair("izirxcegxmsr", d, eventValue, "vssqcx}ti", roomTypeValue)
            TrackerParams.putPair("vspi", d, roomTypeName, "srcqmg", status)
            d.putParam(StringTable.ReviewConfig.decodeString("qshicx}ti"), paramsValue)
            FlagHelpers.DefaultFlags.applyFlag(d)
        }
        // This runs after reporting, so the event always uses the tag as it was before
        // onPlayButtonClick.
        panel.onPlayButtonClick()
    }
}
