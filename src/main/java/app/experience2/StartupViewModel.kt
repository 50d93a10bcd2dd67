/*
 * Helpers for StartupViewModel. One is a click handler that briefly disables an SVGA button,
 * reports an analytics event and launches a coroutine in the startup's lifecycleScope. Another is
 * a supplier that builds a fresh MeetMatchTipViewBinder on each call. The third is an image
 * listener that reports failed loads and caches successful bitmaps in the owner's draw callback
 * under a key derived from the image's index.
 */
package app.experience2

import app.ext.compiledBlock
import android.view.View
import androidx.lifecycle.lifecycleScope
import logging.Logger
import analytics.AnalyticsTracker as TrackEvent
import app.feed.MeetMatchTipViewBinder
import app.di.EventReporter
import app.imageload.ImageRequestListener
import app.log.LogTag
import util.TrackParams as ReportParams
import app.resource.ImageResource
import app.strings.StringDecoder
import com.bumptech.glide.request.target.Target as ImageTarget2
import eventparams.TrackerParams as TrackParams
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch

class CallButtonClickListener(
    private val target: SVGAImageView,
    private val startup: StartupViewModel,
) : View.OnClickListener {
  /**
   * The button is disabled for 600ms to absorb repeated taps, and it is re-enabled by postDelayed
   * whether or not the launched coroutine has finished.
   */
  override fun onClick(view: View?) {
    target.isClickable = false
    val source = StringDecoder.decode("qexglcfx")
    val title = startup.extraTitle
    val event = TrackEvent(StringDecoder.decode("qexglcteki"))
    TrackParams.putParams("izirxcegxmsr", event, source, "xek", title)
    EventReporter.report(event)
    LogTag.brandedInfo(StringDecoder.decode("qiixcqexgl"))
    startup.lifecycleScope.launch(block = compiledBlock(FlagCheckCoroutine(startup, null)))
    target.postDelayed({ target.isClickable = true }, 600L)
  }
}

/**
 * Every invocation returns a new binder; nothing is shared between callers.
 */
object ViewModelSupplier : () -> MeetMatchTipViewBinder {
  override fun invoke(): MeetMatchTipViewBinder {
    return MeetMatchTipViewBinder()
  }
}

/**
 * index must be a valid position in imageUrls, because onLoadFailed reads imageUrls[index] without
 * a bounds check.
 */
class BitmapLoadListener(
    private val imageUrls: List<String>,
    private val index: Int,
    private val owner: StartupViewModel,
) : ImageRequestListener<Bitmap> {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: ImageTarget2<Bitmap>?,
    isFirstResource: Boolean,
  ): Boolean {
    Logger.d(
        StringDecoder.decode("QiixQexglJvekqirx"),
        StringDecoder.decode("pseh mqeki jemp > ") + imageUrls[index])
    // The failed URL is attached to the event under a key built by putAndReturnKey, then reported.
    val event = TrackEvent(StringDecoder.decode("qiixcqexglcmqekicviuyiwxcwxexyw"))
    event.put(
        ReportParams.putAndReturnKey(
            "jemp", event, StringDecoder.decode("mqekicviuyiwxcwxexyw"), "mqekicyvp"),
        imageUrls[index])
    EventReporter.report(event)
    return false
  }

  override fun onResourceReady(
    resource: Any?,
    model: Any?,
    source: ImageResource?,
    isFirstResource: Boolean,
  ): Boolean {
    // The resource is cast straight to Bitmap. The cache key is the unscrambled prefix plus
    // index+1, so index 0 is stored with suffix 1 and index 2 with suffix 3.
    val bitmap = resource as Bitmap
    owner.drawCallback.bitmapCache.put(unscramble("mqk") + (index + 1), bitmap)
    return true
  }
}
