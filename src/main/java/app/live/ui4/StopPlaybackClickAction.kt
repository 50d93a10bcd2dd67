/*
 * Click listener that mirrors StartPlaybackClickAction but uses a different event value. It is
 * gated the same way on the title view's alpha differing from panel.dimAlpha. It reports the room
 * type, room type name, resolved status and room params id, then calls playNext(false) on the
 * adapter.
 */
package app.live.ui4

import android.view.View
import analytics.AnalyticsTracker
import app.databinding2.PlayerPanelBinding
import app.di.FlagHelpers
import app.strings.StringTable
import eventparams.TrackerParams
import unnamed.MediaExtractorFactory as RoomParamsUtils

class StopPlaybackClickAction(private val binding: PlayerPanelBinding, private val panel: MusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        // A dimmed title view turns the click into a no-op, with nothing reported or played.
        if (binding.titleView.alpha != panel.dimAlpha) {
            val eventValue = StringTable.ReviewConfig.decodeString("tvizmsywcwsrk")
            val roomTypeValue = (panel.roomParams?.roomType ?: -1).toString()
            val roomTypeName = panel.roomTypeName
            val status = panel.adapter.resolveStatus()
            val paramsValue = panel.roomParams?.let { RoomParamsUtils.roomParamsId(it) } ?: StringTable.ReviewConfig.decodeString("")
            val d = AnalyticsTracker(StringTable.ReviewConfig.decodeString("tpe}cxssp"))
            TrackerParams.putPair("izirxcegxmsr", d, eventValue, "vssqcx}ti", roomTypeValue)
            TrackerParams.putPair("vspi", d, roomTypeName, "srcqmg", status)
            d.putParam(StringTable.ReviewConfig.decodeString("qshicx}ti"), paramsValue)
            FlagHelpers.DefaultFlags.applyFlag(d)
            panel.adapter.playNext(false)
        }
    }
}
