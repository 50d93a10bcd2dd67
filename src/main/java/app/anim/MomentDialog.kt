/*
 * Shows a centered, full-width dialog for moment records unless DeviceUtils reports the context as
 * blocked, and reports an analytics event when it is shown. Opening also asks a resolved
 * UploadScreen to show progress. The close handler reads the banner's current page. Only when an
 * adapter exists and that page is within its real count does it ask a resolved UploadScreen to
 * refresh and report the close event.
 */
package app.anim

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity as mi
import app.activity.AppResources
import app.activity.ClickUtils
import common.DialogFactory
import analytics.AnalyticsTracker
import app.contract.UploadScreen
import analytics.AnalyticsTracker as TrackEvent
import app.fragment.DeviceUtils
import app.strings.ReviewConfig
import app.text.EventParams
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.moment.PublishMomentRecordContent
import com.youth.banner.Banner

object MomentDialog {

    @JvmStatic
    fun show(context: mi, tab: String, ret: Boolean) {
        val inflatedView = LayoutInflaters.from(context).inflate(
            R.layout.ojk, null
        )
        val baseDialog = DialogFactory.showCenterDialog(
            context,
            inflatedView,
            fullWidth = true,
        )
        // Tapping outside also dismisses the dialog, and that path runs none of the close
        // handler's refresh or tracking.
        baseDialog.setCanceledOnTouchOutside(true)
        // Each !! lookup throws NullPointerException when the inflated layout has no view with
        // that id.
        val title = inflatedView.findViewById<TextView>(R.id.ipg)!!
        val close = inflatedView.findViewById<TextView>(R.id.iy0)
        val desc = inflatedView.findViewById<TextView>(R.id.i1o)!!
        val tvEmpty = inflatedView.findViewById<TextView>(R.id.tvEmpty)!!
        desc.text = AppResources.getFormattedString(R.string.n89, ReviewConfig.decodeString("\n"))
        title.text = AppResources.getFormattedString(R.string.n9w, ReviewConfig.decodeString("\n"))
        val progressBar = inflatedView.findViewById<ProgressBar>(R.id.i6v)!!
        val bannerMoment = inflatedView.findViewById<Banner<*, *>>(R.id.l9s)!!
        ClickUtils.setThrottledClickListener(close) {
            baseDialog.dismiss()
            // The current item is read after dismissing, and the realCount bounds check keeps
            // getData from being called with a page past the real data.
            val currentItem = bannerMoment.currentItem
            val adapter = bannerMoment.adapter
            if (adapter != null && adapter.realCount > currentItem) {
                // The cast throws ClassCastException unless the banner's data holds
                // PublishMomentRecordContent items.
                val item = adapter.getData(currentItem) as PublishMomentRecordContent
                // UploadScreen is looked up at click time, so the refresh is skipped whenever no
                // instance resolves.
                val uploadScreen = RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen::class.java)
                if (uploadScreen != null) {
                    decodeInline("lmklpmklxctstyt")
                    uploadScreen.refreshUpload()
                }
                val event = TrackEvent(ReviewConfig.decodeString("qsqirxcpmziclmklpmklxctstyt"))
                EventParams.put(
                    "izirxcegxmsr",
                    event,
                    ReviewConfig.decodeString("wlevi"),
                    "vspi",
                    ReviewConfig.decodeString("erglsv")
                )
                AnalyticsTracker.report(event, false, 3)
            }
        }
        // When the context is blocked, nothing is shown, no event is reported and progress is
        // never requested.
        if (DeviceUtils.isBlocked(context).not()) {
            baseDialog.show()

            val event = TrackEvent(ReviewConfig.decodeString("qsqirxcpmziclmklpmklxctstyt"))
            EventParams.put(
                "izirxcegxmsr",
                event,
                ReviewConfig.decodeString("wls{"),
                "vspi",
                ReviewConfig.decodeString("erglsv")
            )
            AnalyticsTracker.report(event, false, 3)

            val uploadScreen = RalraTia.RalraTiaCompanion.resolveInstance(UploadScreen::class.java)
            if (uploadScreen != null) {
                BannerUpdater(progressBar, tvEmpty, context, bannerMoment)
                uploadScreen.showProgress()
            }
        }
    }

    // Shifts each printable ASCII character back by 4 within the 94-character range
    private fun decodeInline(source: String): String {
        val chars = CharArray(source.length)
        for (i in source.indices) {
            var code = source[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
