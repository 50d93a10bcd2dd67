/*
 * Listens for drawable load results: for a ready resource it may hand the drawable to onReady and
 * may report the request id and target width. viewRef is weak, so the hand-off is skipped once the
 * view target is collected or has no view. Both callbacks return false.
 */
package app.image

import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.Size
import app.service2.ApiLocator
import app.tracking3.RequestParams as ReportEvent
import app.adid.AppContextHolder
import app.strings.ReviewConfig
import com.bumptech.glide.load.DataSource as g
import com.bumptech.glide.load.engine.GlideException
import dg2.fR_2
import com.bumptech.glide.request.target.Target as g2
import com.bumptech.glide.request.target.ViewTarget as jY
import java.lang.ref.WeakReference

internal class ViewTargetListener(
        private val viewRef: WeakReference<jY<*, *>>,
        private val requestId: Int,
        private val targetSize: Size,
        private val onReady: (Drawable) -> Unit,
) : fR_2<Drawable> {
    override fun u(
        resource: Any,
        model: Any?,
        target: g,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource as Drawable
        // onReady is called only off the main thread, and then through View.post, which runs it on
        // the UI thread; on the main thread this method does not call it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            viewRef.get()?.let { viewImageTarget ->
                viewImageTarget.getView()?.post { onReady(drawable) }
            }
        }
        val requestIdText = requestId.toString()
        val width = targetSize.width
        // Reported only once the app context is initialized and sampling is positive.
        if (AppContextHolder.initialized && ResizeStats.sampleRate > 0) {
            val event = ApiLocator.getService(ReviewConfig.decodeString("kpmhicirlergictpegilsphiv"))
            val requestKey = ReviewConfig.decodeString("yvp")
            val report = event as ReportEvent
            report.put(requestKey, requestIdText)
            report.put(ReviewConfig.decodeString("{mhxl"), width.toString())
            report.report(ResizeStats.sampleRate)
        }
        return false
    }

    override fun aK(
        e: GlideException?,
        model: Any?,
        target: g2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
