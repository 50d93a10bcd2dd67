/*
 * Reacts to a failure whose title is exactly "4074" by showing a centered dialog that cannot be
 * cancelled, and ignores every other title. The dialog shows the failure detail, with the text
 * between two marker positions coloured, and all of it drawn in bold. Its start button runs
 * ShowLimitStartPartyAction and then dismisses the dialog, while its close button only dismisses
 * it. Both buttons use throttled click listeners.
 */
package app.banner2

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.activity.AppResources
import app.activity.ClickUtils
import common.DialogFactory
import app.dialog3.DismissDialogOnClick
import app.dialog3.InvokeAndDismissOnClick
import app.fragment.DeviceUtils
import app.result.FailureInfo
import app.strings.StringTable
import app.text.StringUtils
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

class ErrorDialogAction(private val host: TelsaRenFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val failureInfo = result as FailureInfo
        val title = failureInfo.title
        if (title == "4074") {
            // A null detail becomes an empty message, so the dialog still opens with blank text.
            val message = failureInfo.detail ?: ""
            val activity = host.activity
            // The dialog is skipped when the fragment is detached or its activity is gone, since
            // there would be no live window to attach it to.
            if (activity != null && host.isAdded && !DeviceUtils.isActivityGone(activity)) {
                val showLimitAction = ShowLimitStartPartyAction(activity)
                val view = LayoutInflaters.from(activity).inflate(R.layout.omg, null)
                val dialog = DialogFactory.showCenterDialog(activity, view)
                // With both outside-touch and back cancellation off, the two buttons are the only
                // way to close the dialog.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                val msgText = view.findViewById<TextView>(R.id.izc)
                val startButton = view.findViewById<TextView>(R.id.is7)
                val closeButton = view.findViewById<ImageView>(R.id.leq)
                msgText.text = message
                // The builder wraps the text just set, so span offsets found in message line up
                // with the displayed characters.
                val spannable = SpannableStringBuilder(msgText.text)
                val color = AppResources.getDimensionById(R.color.cvt)
                val start = StringUtils.findIndex(
                    message,
                    StringTable.ReviewConfig.decodeString("Pz2"), 0, false, 6
                )
                val end = StringUtils.findIndex(
                    message,
                    StringTable.ReviewConfig.decodeString("xs yrpsgo"), 0, false, 6
                )
                // Only highlight when both markers were found in the message
                if (start >= 0 && end >= start) {
                    // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE, and the range is end-exclusive. For
                    // example, start 4 and end 10 colour characters 4 to 9, stopping where the
                    // second marker begins.
                    spannable.setSpan(ForegroundColorSpan(color), start, end, 33)
                }
                msgText.text = spannable
                // Fake bold applies to the paint of the whole TextView, not just the coloured
                // span.
                msgText.paint.setFakeBoldText(true)
                ClickUtils.setThrottledClickListener(
                    startButton,
                    InvokeAndDismissOnClick(dialog, showLimitAction)
                )
                ClickUtils.setThrottledClickListener(closeButton, DismissDialogOnClick(dialog))
                dialog.show()
            }
        }
    }
}
