/*
 * Handles a click in the media preview. It blocks further clicks and logs an analytics event for
 * the media at the activity's current position. It then places a call to the target user and logs
 * a second event when the preview was opened from a moment. Clickability comes back after a delay.
 */
package app.home2

import analytics.AnalyticsTracker
import android.view.View
import app.call9.CallManager
import app.live.room.ui.MediaPreviewActivity
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import analytics.AnalyticsTracker as TrackEvent

class PreviewClickListener(private val view: View, private val activity: MediaPreviewActivity, private val targetUid: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // Turned off first so that a double tap cannot place two calls before the delayed
        // re-enable at the end.
        view.isClickable = false
        val model = activity.mediaList.getOrNull(activity.position)
        if (model != null) {
            val event = TrackEvent(ReviewConfig.decodeString("ywivctvscepfyqctvizmi{"))
            event.put(ReviewConfig.decodeString("xevkixcymh"), targetUid)
            event.put(ReviewConfig.decodeString("ywivcegxmsr"), ReviewConfig.decodeString("geppcfx"))
            event.put(ReviewConfig.decodeString("epfyqcx}ti"), model.mediaType)
            AnalyticsTracker.instance.track(event, false, 3)
        }
        // The rebate flag passed to placeCall is 1 only when user info is loaded and has positive
        // rebate minutes, e.g. 3 gives 1, while 0 or a null state gives 0.
        val info = activity.viewModel.userInfoState.value
        // Last argument is the mask of parameters that take their default values
        CallManager.placeCall(activity, targetUid, null, EventScene.InfoVideo, null, null, 0L, null, activity.isVideo, null, null,
                if (info != null && info.callRebateMinute > 0) 1 else 0, null, null)
        if (activity.sourceId == "from_moment") {
            val fromValue = ReviewConfig.decodeString("gepp")
            val event = TrackEvent(ReviewConfig.decodeString("qsqirxcjps{cjyppcwgviir"))
            event.put(ReviewConfig.decodeString("izirxcegxmsr"), fromValue)
            AnalyticsTracker.instance.track(event, false, 3)
        }
        view.postDelayed(ClickReenableTask(view), 600)
    }
}
