/*
 * When invoked, it first posts an ActionEvent with code 4099 and no payload to the app event bus.
 * It then builds one analytics event holding a type tag and the countdown view's room type, live
 * id and mode type, and reports it through AnalyticsTracker.
 */
package com.syradex.lite.vibe.app.live.view

import analytics.AnalyticsTracker
import app.live.model.ActionEvent
import eventbus.AppEventBus as EventDispatcher
import analytics.AnalyticsTracker as StatEvent
import app.strings.ReviewConfig

class MelraRaStatReporter(private val countdownView: MelraRaCountdownView) : () -> Unit {
    override fun invoke() {
        EventDispatcher.post(ActionEvent(4099, null))
        val type = ReviewConfig.decodeString("viwix")
        val roomType = countdownView.roomType.toString()
        val liveId = countdownView.liveId
        val modeType = countdownView.modeType
        val event = StatEvent(ReviewConfig.decodeString("tmgoqicfev"))
        event.put(ReviewConfig.decodeString("x}ti"), type)
        event.put(ReviewConfig.decodeString("vssqcx}ti"), roomType)
        event.put(ReviewConfig.decodeString("pmzicmh"), liveId)
        event.put(ReviewConfig.decodeString("qshicx}ti"), modeType)
        AnalyticsTracker.report(event)
    }
}
