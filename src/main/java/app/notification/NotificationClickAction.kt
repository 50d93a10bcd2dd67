/*
 * Click handler for a notification. While TrackingState is active it only shows a toast. Otherwise
 * it sends an analytics click event carrying the panel option's tag, then opens the live room for
 * data.fromAccount with SummonBellNotification as the entry source.
 */
package app.notification

import android.view.View
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import app.call.controller.events.LiveRoomActivity
import app.core2.TrackingState
import app.di.FlagHelpers
import app.guide.ChatTextStyler
import app.message.attachment.ChatAttachment
import app.model8.PanelOptions
import app.source.RoomEnterSource
import app.strings.ReviewConfig
import app.text.EventSender
import com.syradex.lite.vibe.app.R

class NotificationClickAction(
    val info: PanelOptions,
    val view: View,
    val data: ChatAttachment,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Returning here means neither the event nor the room launch happens.
        if (app.core2.TrackingState.instance.isActive()) {
            ToastUtils.showShortToast(ChatTextStyler.getStringById(R.string.ne3))
            return
        }

        val firstParamValue = ReviewConfig.decodeString("gpmgo")
        val secondParamValue = ReviewConfig.decodeString("mrcett")
        val tag = info.tag

        // The event is sent before LiveRoomActivity.start, so it is already recorded even if
        // starting the room throws.
        AnalyticsTracker(ReviewConfig.decodeString("erglsvcgsqicfegocrsxmjmgexmsrw")).apply {
            FlagHelpers.putTwoParams("izirxcegxmsr", this, firstParamValue, "hmwtpe}cpsgexmsr", secondParamValue)
            putParam(ReviewConfig.decodeString("xevkixcmh"), tag)
            EventSender.send(this, false, 3)
        }

        LiveRoomActivity.start(
            view.context,
            data.fromAccount,
            RoomEnterSource.SummonBellNotification
        )
    }
}
