/*
 * Tracks image and background changes on an AppCompatImageView through one IdleDrawableWatcher per
 * view, and provides a companion check that reports drawables larger than the screen or the view.
 * The watcher is created lazily by whichever override runs first. While the view is attached and
 * the watcher is active, the watcher is registered as a message-queue idle handler. Each drawable
 * setter stores the new drawable on the watcher, then runs a task built from it on the main
 * thread, or schedules it there when called from another thread. checkImageLegal stands alone: for
 * a measured view with a started ImageMonitor, it finds the image's width, height and estimated
 * bytes, and compares them with the real display size and twice the view size.
 */
package com.syradex.lib.gartatia.largeimagemonitor

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.analytics2.IssueReport
import com.airbnb.lottie.LottieDrawable
import coroutine.CoroutineConstants
import coroutine.RunnableCoroutine
import app.dispatch2.TaskRunner2
import app.download7.SvgaDrawable
import app.fields.StringFieldAppender
import app.feedback.LoggerFacade
import app.offline.GarveFenHelper
import app.coroutine.GazeInitializer
import app.strings.ReviewConfig
import app.dispatch3.SwitchRunnable
import unnamed.ImageProxyHelper
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * The constructor is protected, so only subclasses create instances; it passes a null context to
 * AppCompatImageView.
 */
open class MonitorImageView
protected constructor() : AppCompatImageView(null) {

    // Holds no state beyond the constant factor, so every call shares only the global
    // GazeInitializer state.
    companion object LoadChecker {

        /**
         * A view side counts as too small when this factor times it is still no larger than the
         * image side. A 300 px wide view flags images 600 px or wider, while 599 passes.
         */
        const val oversizeFactor = 2

        /**
         * Sends one IssueReport with code 1282 for an SvgaDrawable and 1281 for any other
         * drawable, carrying type, estimated bytes, image and widget sizes, display size and view
         * name. Nothing is sent unless the holder has an entry for the same key used as the report
         * category. That entry is attached to the report, with ImageMonitor(0) as the fallback.
         */
        fun reportInvalidImage(imageWidth: Int, imageHeight: Int, widgetWidth: Int, widgetHeight: Int, imageMemFsize: Int, drawable: Drawable, metrics: DisplayMetrics, type: String, view: String) {
            val isBigImage = try {
                drawable is SvgaDrawable
            } catch (e: Exception) {
                false
            }

            if (GazeInitializer.instanceHolder?.get(ReviewConfig.decodeString("pevkicmqeki")) != null) {
                if (isBigImage) {
                    if (GazeInitializer.instanceHolder != null) {
                        GazeInitializer.report(IssueReport(
                                1282,
                                ReviewConfig.decodeString("pevkicmqeki"),
                                linkedMapOf(
                                        ReviewConfig.decodeString("yvp") to type,

                                        ReviewConfig.decodeString("fqcqiqsv}") to imageMemFsize,
                                        ReviewConfig.decodeString("fqc{mhxl") to imageWidth,
                                        ReviewConfig.decodeString("fqclimklx") to imageHeight,

                                        ReviewConfig.decodeString("zmi{c{mhxl") to widgetWidth,
                                        ReviewConfig.decodeString("zmi{climklx") to widgetHeight,
                                        ReviewConfig.decodeString("wgviirc{mhxl") to metrics.widthPixels,
                                        ReviewConfig.decodeString("wgviirclimklx") to metrics.heightPixels,
                                        ReviewConfig.decodeString("zmi{cmh") to view
                                ),
                                GazeInitializer.instanceHolder?.get(ReviewConfig.decodeString("pevkicmqeki"))
                                        ?: ImageMonitor(0)
                        ), null)
                    }
                } else if (GazeInitializer.instanceHolder != null) {
                    GazeInitializer.report(IssueReport(
                            1281,
                            ReviewConfig.decodeString("pevkicmqeki"),
                            linkedMapOf(
                                    ReviewConfig.decodeString("yvp") to type,

                                    ReviewConfig.decodeString("fqcqiqsv}") to imageMemFsize,
                                    ReviewConfig.decodeString("fqc{mhxl") to imageWidth,
                                    ReviewConfig.decodeString("fqclimklx") to imageHeight,

                                    ReviewConfig.decodeString("zmi{c{mhxl") to widgetWidth,
                                    ReviewConfig.decodeString("zmi{climklx") to widgetHeight,
                                    ReviewConfig.decodeString("wgviirc{mhxl") to metrics.widthPixels,
                                    ReviewConfig.decodeString("wgviirclimklx") to metrics.heightPixels,
                                    ReviewConfig.decodeString("zmi{cmh") to view
                            ),
                            GazeInitializer.instanceHolder?.get(ReviewConfig.decodeString("pevkicmqeki"))
                                    ?: ImageMonitor(0)
                    ), null)
                }
            }


        }

        /**
         * flag becomes the report type, and imageTag appears only in log text. A non-zero
         * resourceId makes the size come from decoding that resource's bounds instead of from the
         * drawable. inSample is only forwarded in the SvgaDrawable report.
         */
        fun checkImageLegal(view: ImageView, flag: String, finalDrawable: Drawable, imageTag: String, resourceId: Int = 0,
                            inSample: Int = 15) {
            // Returns before any view work or decoding unless the monitor is installed and the
            // ImageMonitor plugin is started.
            if (GazeInitializer.installedConfig == null) return
            if (GazeInitializer.instanceHolder?.find(ImageMonitor::class.java)?.isStarted() != true) return

            // Follows baseContext links until it reaches an Activity or a context that is not a
            // wrapper. The last element is cast, so a chain that ends anywhere else yields null.
            val ctx: Activity? = (view.context as? Activity) ?:
            (generateSequence(view.context) { if (it is ContextWrapper && it !is Activity) it.baseContext else null }.lastOrNull() as? Activity)

            // The fragment whose view hierarchy holds this view, if any
            val fragment = run {
                val resourceId = view.id
                if (resourceId == View.NO_ID || ctx !is FragmentActivity) return@run null
                // Only fragments held directly by the activity's manager are searched, and the
                // match is by identity, so child fragments and other views sharing the id are not
                // picked.
                ctx.supportFragmentManager.fragments.find { it.view?.findViewById<View>(resourceId) == view }
            }

            // Uses the class name of the fragment, else the activity, else String; it forms the
            // left half of viewName.
            val name = (fragment ?: ctx ?: String(CharArray(0))).javaClass.name
            // memClassName and memFsize hold the measured width and height, which are both zero
            // before the first layout pass.
            val memClassName: Int = view.measuredWidth
            val memFsize: Int = view.measuredHeight
            // getResourceEntryName throws for NO_ID or ids missing from resources; in that case
            // the numeric id text is used.
            val resourceEntryName = runCatching { view.resources.getResourceEntryName(view.id) }
                    .getOrDefault(view.id.toString())
            val viewName = StringFieldAppender.append(name, "->", resourceEntryName)
            // Only the resource-id whitelist is applied; inWhiteList stays false
            GazeInitializer.instanceHolder?.find(ImageMonitor::class.java)?.config
            val inWhiteList = false

            // True only when the configured id list contains this view's id; a null list counts as
            // not listed.
            val inRidWhiteList = GazeInitializer.instanceHolder?.find(ImageMonitor::class.java)?.let {
                it.config.ids?.contains(view.id) == true
            } ?: false


            // An unmeasured view gives nothing to compare against, and listed ids are exempt, so
            // both cases end with just a debug log.
            if (memClassName == 0 || memFsize == 0 || inWhiteList || inRidWhiteList) {
                LoggerFacade.instance.debug(CoroutineConstants.tag, "checkIsLegal, view:$resourceEntryName, inWhiteList:$inWhiteList, inRidWhiteList:$inRidWhiteList")
                return
            }

            val isBigImage = try {
                finalDrawable is SvgaDrawable
            } catch (e: Exception) {
                false
            }
            // For SvgaDrawable the tracker comes from AnimationUtils2, keyed by the drawable;
            // otherwise it comes from ViewRegistry, keyed by the view.
            val tracker = if (isBigImage) {
                (AnimationUtils2.instanceHolder).get().obtain(finalDrawable as SvgaDrawable)
            } else {
                (ViewRegistry.instanceHolder).get().obtain(view)

            }

            // begin and end bracket only the width measurement below, and only for SvgaDrawable.
            if (isBigImage) {
                tracker?.begin()
            }

            val imageWidth: Int = when {
                // Takes the widest image asset in the Lottie composition, preferring a loaded
                // bitmap's width over the declared asset width; a composition with no image assets
                // gives 0.
                finalDrawable is LottieDrawable -> {
                    var maxWidth = 0
                    for (asset in finalDrawable.composition.images.values) {
                        maxWidth = max(maxWidth, asset.bitmap?.width ?: asset.width)
                    }
                    maxWidth
                }

                // With inJustDecodeBounds, only the header is read and no pixels are allocated. If
                // the resource can't be decoded, outWidth stays at -1, which exceeds none of the
                // limits below.
                resourceId != 0 -> {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeResource(view.context.resources, resourceId, options)
                    options.inJustDecodeBounds = false
                    options.outWidth
                }

                else -> {
                    // A BitmapDrawable gives the bitmap's real pixel width, whereas intrinsicWidth
                    // is scaled for display density.
                    if (finalDrawable is BitmapDrawable) {
                        (finalDrawable as BitmapDrawable).bitmap.width
                    } else {
                        finalDrawable.intrinsicWidth
                    }
                }

            }

            if (isBigImage) {
                tracker?.end()
            }

            // Heights follow the same three-way order as widths, so a resource is decoded a second
            // time for its bounds.
            val imageHeight: Int = when {
                finalDrawable is LottieDrawable -> {
                    var maxHeight = 0
                    for (asset in finalDrawable.composition.images.values) {
                        maxHeight = max(maxHeight, asset.bitmap?.height ?: asset.height)
                    }
                    maxHeight
                }

                resourceId != 0 -> {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeResource(view.context.resources, resourceId, options)
                    options.inJustDecodeBounds = false
                    options.outHeight
                }

                else -> {
                    if (finalDrawable is BitmapDrawable) {
                        (finalDrawable as BitmapDrawable).bitmap.height
                    } else {
                        finalDrawable.intrinsicHeight
                    }
                }

            }

            // Uses the bitmap's real byteCount when there is one. Otherwise it estimates 4 bytes
            // per pixel for a non-opaque drawable and 2 for an opaque one, so a translucent 100x50
            // drawable gives 4*100*50 = 20000.
            val imageMemFsize = if (finalDrawable is BitmapDrawable) {
                (finalDrawable as BitmapDrawable).bitmap.byteCount
            } else {
                if (isBigImage && finalDrawable is SvgaDrawable) {
                    (AnimationUtils2.instanceHolder).get().obtain(finalDrawable as SvgaDrawable)
                }

                (if (finalDrawable.opacity != PixelFormat.OPAQUE) 4 else 2) * finalDrawable.intrinsicWidth * finalDrawable.intrinsicHeight
            }

            val r = MonitorImageView.oversizeFactor

            // The metrics start at zero. If no display is found they stay zero, and any image of
            // positive width is then reported as wider than the display.
            val metrics = DisplayMetrics()
            // From Android R the context's own display is used; older releases ask the window
            // service for its default display.
            val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.context.display
            } else {
                // Decodes the obfuscated lookup name character by character
                val lookupName = CharArray(6)
                // Each code in the printable range 33..126 moves down 37 places, wrapping within
                // those 94 codes, while other codes pass through unchanged. For example, 33
                // becomes -4, then 90, then 123.
                for (index in 0 until 6) {
                    var code = "{mrhs{"[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    lookupName[index] = code.toChar()
                }
                (ImageProxyHelper.getSystemService(
                        lookupName,
                        view.context
                ) as WindowManager).defaultDisplay
            }
            // getRealMetrics gives the full display size, including system bars, not only the app
            // window.
            display?.getRealMetrics(metrics)


            // An SvgaDrawable is reported with code 1283 before any size check, whether or not it
            // turns out oversized, together with inSample and a fixed 0.
            if (isBigImage) {
                if (GazeInitializer.instanceHolder != null) {
                    GazeInitializer.report(IssueReport(
                            1283,
                            ReviewConfig.decodeString("pevkicmqeki"),
                            linkedMapOf(
                                    ReviewConfig.decodeString("yvp") to flag,

                                    ReviewConfig.decodeString("wzkecqiqsv}") to imageMemFsize,
                                    ReviewConfig.decodeString("wzkec{mhxl") to imageWidth,
                                    ReviewConfig.decodeString("wzkeclimklx") to imageHeight,

                                    ReviewConfig.decodeString("zmi{c{mhxl") to (memClassName),
                                    ReviewConfig.decodeString("zmi{climklx") to memFsize,
                                    ReviewConfig.decodeString("wgviirc{mhxl") to metrics.widthPixels,
                                    ReviewConfig.decodeString("wgviirclimklx") to metrics.heightPixels,
                                    ReviewConfig.decodeString("zmi{cmh") to viewName,

                                    ReviewConfig.decodeString("jtw") to inSample,
                                    ReviewConfig.decodeString("jveqiw") to 0
                            ),
                            GazeInitializer.instanceHolder?.get(ReviewConfig.decodeString("pevkicmqeki"))
                                    ?: ImageMonitor(0)
                    ), null)
                }
            }


            // Limits are tried in order: display width, display height, twice the widget width,
            // twice the widget height. The first one exceeded is logged, reported once and ends
            // the check. On a 1080x2400 display with a 300x300 view, an 800x500 image fits the
            // display, but 2*300=600 <= 800, so it is flagged on widget width.
            if (imageWidth > metrics.widthPixels) {
                LoggerFacade.instance.warn(CoroutineConstants.tag, "Invalid image loading, display width -> ${metrics.widthPixels} , ${imageTag} width -> $imageWidth")

                this.reportInvalidImage(

                        imageWidth,
                        imageHeight,
                        memClassName,
                        memFsize,
                        imageMemFsize,
                        finalDrawable,
                        metrics,
                        flag,
                        viewName
                )

                return
            } else {
                if (imageHeight > metrics.heightPixels) {
                    LoggerFacade.instance.warn(CoroutineConstants.tag, "Invalid image loading, display height -> ${metrics.heightPixels} , ${imageTag} height -> $imageHeight")
                    this.reportInvalidImage(
                    imageWidth,
                    imageHeight,
                    memClassName,
                    memFsize,
                    imageMemFsize,
                    finalDrawable,
                    metrics,
                    flag,
                    viewName
                    )

                    return
                } else {
                    // The comparison is <=, so an image exactly twice the widget side is already
                    // reported.
                    if (r * memClassName <= imageWidth) {
                        LoggerFacade.instance.warn(CoroutineConstants.tag, "Invalid image loading, widget width -> $memClassName , ${imageTag} width -> $imageWidth")
                        this.reportInvalidImage(
                        imageWidth,
                        imageHeight,
                        memClassName,
                        memFsize,
                        imageMemFsize,
                        finalDrawable,
                        metrics,
                        flag,
                        viewName
                        )

                        return
                    } else if (r * memFsize <= imageHeight) {
                        LoggerFacade.instance.warn(CoroutineConstants.tag, "Invalid image loading, widget height -> $memFsize , ${imageTag} height -> $imageHeight")
                        this.reportInvalidImage(
                        imageWidth,
                        imageHeight,
                        memClassName,
                        memFsize,
                        imageMemFsize,
                        finalDrawable,
                        metrics,
                        flag,
                        viewName
                        )

                        return
                    }
                }
            }


        }
    }

    // Reused for the view's lifetime once created; only this class can replace it.
    var watcher: IdleDrawableWatcher? = null

        private set

    // Re-registers the active watcher as an idle handler on this thread's queue. Removing it first
    // keeps repeated attaches from leaving duplicate entries, and any failure is swallowed.
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {
            if (it.active) {
                try {
                    val queue = Looper.myQueue()
                    queue.removeIdleHandler(it)
                    queue.addIdleHandler(it)
                } catch (e: Exception) {
                }
            }
        }
    }

    // Takes the watcher off the idle queue so it stops running while detached; the watcher is kept
    // for the next attach.
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {
            if (it.active) {
                try {
                    val queue = Looper.myQueue()
                    queue.removeIdleHandler(it)
                } catch (e: Exception) {
                }
            }
        }
    }

    // Records the background after the platform has applied it. TaskRunner2 then runs at once on
    // the main thread, or is scheduled there through GarveFenHelper from any other thread.
    override fun setBackgroundDrawable(drawable: Drawable?) {
        super.setBackgroundDrawable(drawable)
        val current = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also { it.background = drawable }
        watcher = current
        val task = TaskRunner2(current, 4)

        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            GarveFenHelper.launchOnMain(RunnableCoroutine(task, null) as suspend utils.TaskScope.() -> Unit)
        }
    }

    // The id is stored before super runs, because View.setBackgroundResource passes the loaded
    // drawable through setBackground to setBackgroundDrawable above, which then sees both values.
    override fun setBackgroundResource(resid: Int) {
        watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also { it.backgroundRes = resid }
        super.setBackgroundResource(resid)

    }

    // Follows the same flow as setBackgroundDrawable, but records the image drawable and runs
    // SwitchRunnable.
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val current = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {it.imageDrawable = drawable}
        watcher = current
        val task = SwitchRunnable(current, 7)

        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            GarveFenHelper.launchOnMain(RunnableCoroutine(task, null) as suspend utils.TaskScope.() -> Unit)
        }

    }

    // Records the id on the watcher before super loads the resource.
    override fun setImageResource(resid: Int) {
        watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also { it.imageRes = resid }
        super.setImageResource(resid)

    }

}
