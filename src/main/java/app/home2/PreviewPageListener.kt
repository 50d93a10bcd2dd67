/*
 * Keeps the media preview's position and page counter in step with a ViewPager2. For each selected
 * page that has media, it logs an analytics event whose source value is chosen from the activity's
 * sourceId.
 */
package app.home2

import analytics.AnalyticsTracker
import androidx.viewpager2.widget.ViewPager2
import app.binding2.BannerPagerBinding
import app.live.room.ui.MediaPreviewActivity
import app.strings.ReviewConfig
import analytics.AnalyticsTracker as TrackEvent

class PreviewPageListener(private val activity: MediaPreviewActivity, private val binding: BannerPagerBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.position = position
        // The counter is one-based, so selecting index 0 of 4 items shows 1/4.
        binding.countView.text = "${activity.position + 1}/${activity.mediaList.size}"
        super.onPageSelected(position)
        val model = activity.mediaList.getOrNull(activity.position)
        if (model != null) {
            // getStringExtra returns null when the extra is absent, and that value is passed to
            // the event unchanged.
            val messageId = activity.intent.getStringExtra(ReviewConfig.decodeString("oi}cymh"))
            // Only from_message and from_profile get their own value; any other source, including
            // null, takes the fallback branch.
            val fromValue = when (activity.sourceId) {
                "from_message" -> ReviewConfig.decodeString("qiwweki")
                "from_profile" -> ReviewConfig.decodeString("tvsjmpi")
                else -> ReviewConfig.decodeString("")
            }
            val event = TrackEvent(ReviewConfig.decodeString("ywivctvscepfyqctvizmi{"))
            event.put(ReviewConfig.decodeString("xevkixcymh"), messageId)
            event.put(ReviewConfig.decodeString("ywivcegxmsr"), ReviewConfig.decodeString("wgvspp"))
            event.put(ReviewConfig.decodeString("epfyqcx}ti"), model.mediaType)
            event.put(ReviewConfig.decodeString("mxiqcmh"), model.itemId)
            event.put(ReviewConfig.decodeString("jvsq"), fromValue)
            AnalyticsTracker.instance.track(event, false, 3)
        }
    }
}
