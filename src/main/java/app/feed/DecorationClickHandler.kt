/*
 * Opens a full-screen preview dialog when a decoration row in a VipCardAdapter list is tapped. The
 * row position comes from the tag that VipCardAdapter.onBindItem stores on rootLayout, and it is
 * looked up again in adapter.items. URLs that contain either of the first two decoded markers load
 * as an image into the ImageView, with a progress-bar callback. Every other URL plays through
 * AnimEffectView, with a scale type picked from further markers in the URL. Tapping the animation
 * view dismisses the dialog.
 */
package app.feed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import common.DialogFactory
import app.binding2.ItemBaseBinding2
import app.ui3.ViewUtils as DebouncedClicks
import app.dialog3.DismissDialogOnClick as DismissDialogAction3
import app.dialog3.DismissListener3
import app.dialog3.ProgressBarAnimListener
import app.dialog3.ProgressBarLoadListener
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import app.screen.ScreenMetrics
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.util.StringUtils
import app.util.StringUtils2
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import java.util.Locale

class DecorationClickHandler(
    private val binding: ItemBaseBinding2,
    private val adapter: VipCardAdapter
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Relies on onBindItem having stored the position as an Int tag on the same rootLayout.
        // The size check below covers a list that has shrunk since that bind.
        val position = binding.rootLayout.tag as Int
        if (adapter.items.size > position) {
            val item = adapter.items[position]
            val previewUrl = item.itemRscURL
            // Only decoration items with a non-empty resource URL open a preview. Other taps do
            // nothing.
            if (item.itemType == "decoration" && previewUrl.isNotEmpty()) {
                val context = adapter.context as Activity
                //预览
                val dialogLayout =
                    LayoutInflaters.layoutInflater(context).inflate(R.layout.op0, null)
                val dialog = DialogFactory.showCenterDialog(
                    context,
                    dialogLayout,
                    dimAmount = 0f
                )
                // The three views are required children of layout op0, and the non-null assertions
                // throw if one is missing.
                val imageView: ImageView = dialogLayout.findViewById(R.id.le2)!!
                val animView: AnimEffectView = dialogLayout.findViewById(R.id.ihc)!!
                val progressBar: ProgressBar = dialogLayout.findViewById(R.id.lo1)!!
                animView.setLoop(9999)
                // The dialog is wired up before it is shown: tapping the animation dismisses it,
                // and the dismiss listener also receives animView.
                DebouncedClicks.setDebouncedClickListener(animView, DismissDialogAction3(dialog))
                animView.setListener(ProgressBarAnimListener(progressBar))
                dialog.setOnDismissListener(DismissListener3(1, animView))

                if (!DeviceUtils.isAlive(context)) {
                    // Stretches the animation view to the full screen dimensions from
                    // ScreenMetrics before the dialog appears.
                    ViewUtils.setSize(animView, ScreenMetrics.screenWidth, ScreenMetrics.screenHeight)
                    dialog.show()
                    // The URL is lowercased once with the default locale, and every marker test
                    // below runs on that copy.
                    val lowercaseUrl = previewUrl.lowercase(Locale.getDefault())
                    if (StringUtils.containsIgnoreCase(lowercaseUrl, ReviewConfig.decode("2trk"), false) ||
                        StringUtils.containsIgnoreCase(lowercaseUrl, ReviewConfig.decode("2ntk"), false)
                    ) {
                        // The original, not lowercased, URL is what gets loaded.
                        ImageLoader.loadWithFallbackDefaults(
                            context, imageView, previewUrl, 
                            loadCallback = ProgressBarLoadListener(progressBar)
                        )
                    } else {
                        // True when the third decoded marker appears on its own, or when both
                        // decoded segments are found by containsSegment.
                        val isFirstType =
                            StringUtils.containsIgnoreCase(lowercaseUrl, ReviewConfig.decode("2wzke"), false) ||
                                (StringUtils2.containsSegment(lowercaseUrl, ReviewConfig.decode("C"), false) &&
                                    StringUtils2.containsSegment(lowercaseUrl, ReviewConfig.decode("2wzke"), false))
                        // Scale type is 1 for the first kind of URL and 2 otherwise.
                        val scaleType = if (isFirstType) {
                            1
                        } else {
                            2
                        }
                        // The key is the URL's hashCode as a decimal string, so the same URL
                        // always yields the same key.
                        val key = previewUrl.hashCode().toString()
                        animView.play(scaleType, key, previewUrl, false)
                    }
                }
            }
        }
    }
}
