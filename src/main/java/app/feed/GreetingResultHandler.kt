/*
 * Handles the response to a greeting request for one RecoVideoEntity and updates that item's
 * greeting icon and SVGA view. A success marks the entity as greeted, shows a toast, hides the
 * icon and reveals the SVGA view. A failure with status 0 shows the same toast and swaps the icon
 * image. Any other failure shows a different toast.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import app.activity.ToastUtils
import app.response.ApiResponse
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import com.opensource.svgaplayer.SVGAImageView

class GreetingResultHandler(
    private val entity: RecoVideoEntity,
    private val greetingIcon: ImageView,
    private val svgaView: SVGAImageView
) : (ApiResponse<*>) -> Unit {

    override fun invoke(p1: ApiResponse<*>) {
        if (p1.isSuccess) {
            entity.greetingStatus = 1
            ToastUtils.showLongRes(R.string.n7m)
            // INVISIBLE keeps the icon's layout space, so the SVGA view shown next can sit in its
            // place without a relayout.
            greetingIcon.visibility = View.INVISIBLE

            svgaView.visibility = View.VISIBLE
            svgaView.cN()
        } else if (p1.status == 0) {
            ToastUtils.showLongRes(R.string.n7m)
            greetingIcon.setImageResource(R.mipmap.mhp)
        } else {
            ToastUtils.showLongRes(R.string.ss2)
        }
    }
}
