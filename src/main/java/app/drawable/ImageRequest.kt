/*
 * Runs one Glide-backed image load per node and keeps currentDrawable in step with it. The block
 * scheduled from aXT builds a request from options, the measured size in eventFlow, scale and
 * transformation. It turns either a resource lookup or the Glide callbacks into a Flow and
 * collects it on the main dispatcher, swapping currentDrawable and starting or stopping Frame
 * drawables on each emission. job holds that coroutine; clearRequest, called from a4b and a5U,
 * cancels it, settles eventFlow and resets the drawable to the placeholder. Subclasses supply
 * measuring and drawing, and the collector casts this to ResizeNode.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import app.image4.GlideImageConfig
import app.ordering.TransformationOrder
import app.strings.Image_Log
import com.syradex.lib.images.ImageTransforms
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * 一个封装了 Glide 的抽象 Modifier.Node。
 * 它的核心职责是管理图片加载的生命周期、请求和回调。
 * 它不负责如何绘制或测量，这些由子类（如 ResizeNode）决定。
 *
 * @param model 图片的来源，可以是 String, Int, Uri, File 等。
 * @param placeholder 加载时显示的占位符。
 * @param transformation Glide 请求的变换配置。
 * @param options Glide 图片配置。
 * @param scale 图片缩放模式。
 */
abstract class ImageRequest(
    var model: Any?,
    var placeholder: auG.bD?,
    var transformation: FetchTask?,
    var options: GlideImageConfig,
    var scale: aAP.fR_2,
) : ahN.jY.bD() {

    /**
     * Running load coroutine, or null. The deferred block in aXT launches only while it is null,
     * and clearRequest cancels it and sets it back to null so a later aXT can start a fresh load.
     */
    var job: Job? = null

    // 测量得到的目标尺寸，供 Glide 请求使用
    val eventFlow = EventChannelHolder()

    /**
     * 当前正在展示的 Painter (可能是占位符，也可能是下载好的图片)
     * 初始化时给一个占位符（如果有的话）
     */
    var currentDrawable: auG.bD = placeholder ?: EmptyPainter

    /**
     * Logs the model when options.cacheEnabled is set, then drops the load and restores the
     * placeholder through clearRequest.
     */
    override fun a4b() {
        val tag = Image_Log.decodeString("viwix")
        if (options.cacheEnabled) {
            CallBizInfo.Default.debug(Image_Log.decodeString("KpmhiViuyiwxRshi")) {
                if (tag == null) ModelDescriber.describe(model) else "[" + tag + "] " + ModelDescriber.describe(model)
            }
        }
        clearRequest()
    }

    /**
     * Same steps as a4b with a different log tag, so either call leaves the node with no job and
     * the placeholder shown.
     */
    override fun a5U() {
        val tag = Image_Log.decodeString("hixegl")
        if (options.cacheEnabled) {
            CallBizInfo.Default.debug(Image_Log.decodeString("KpmhiViuyiwxRshi")) {
                if (tag == null) ModelDescriber.describe(model) else "[" + tag + "] " + ModelDescriber.describe(model)
            }
        }
        clearRequest()
    }

    /**
     * Resumes an animated current drawable, then schedules the load; the request itself is built
     * later, inside the block passed to aEW.eh.cN(this).fg.
     */
    override fun aXT() {
        val tag = Image_Log.decodeString("exxegl")
        if (options.cacheEnabled) {
            CallBizInfo.Default.debug(Image_Log.decodeString("KpmhiViuyiwxRshi")) {
                if (tag == null) ModelDescriber.describe(model) else "[" + tag + "] " + ModelDescriber.describe(model)
            }
        }
        val drawable = currentDrawable
        if (drawable is Frame) {
            drawable.start()
        }

        // Captured now so the deferred block can tell whether model was replaced in the meantime;
        // if it changed, the block does nothing and the stale load never starts.
        val startModel = model
        aEW.eh.cN(this).fg {
            val startTag = Image_Log.decodeString("wxevxViuyiwx")
            if (options.cacheEnabled) {
                CallBizInfo.Default.debug(Image_Log.decodeString("KpmhiViuyiwxRshi"), InputFragment(this, startModel, startTag))
            }
            // model 未变且没有正在进行的任务时才发起请求
            if (model == startModel && job == null) {
                // The trace section covers only building and launching the coroutine, not the
                // asynchronous load, which keeps running after endSection.
                Trace.beginSection(Image_Log.decodeString("KpmhiViuyiwxRshi2peyrgl"))
                try {
                    // Runs in the scope from a0m() on Dispatchers.Main.immediate, so collection
                    // and every write to currentDrawable happen on the main thread, starting
                    // without a re-dispatch when already there.
                    val newJob = (a0m() + Dispatchers.Main.immediate).launch {
                        var request: com.bumptech.glide.jY<Any> = options.requestFactory.invoke(options.context)
                        val events = eventFlow
                        // Null until a measurement has filled eventFlow; in that case nu is never
                        // called and the request carries no width or height from layout.
                        val size = events.size
                        if (size != null) {
                            request = request.nu(size.width, size.height) as com.bumptech.glide.jY<Any>
                        }
                        // Only branch u adds a crop; every other scale value gets applyDefaults
                        // with the options unchanged.
                        when (scale) {
                            aAP.fR_2.g.u -> {
                                val strategy = db2.kg_2.fg
                                val crop = db2.g2()
                                // Example: with two extra transformations the list gets capacity 3
                                // and crop is added first, but the sort then decides the final
                                // order, so crop's position depends on
                                // TransformationOrder.COMPARATOR, not on insertion.
                                val extra: Collection<Any> = options.transformations ?: emptyList()
                                val list = ArrayList<Any>(extra.size + 1)
                                list.add(crop)
                                list.addAll(extra)
                                request = applyCrop(request, strategy, list.sortedWith(TransformationOrder.COMPARATOR), options.cropOptions)
                            }

                            aAP.fR_2.g.aK -> request = applyDefaults(request, options)
                            aAP.fR_2.g.fg,
                            aAP.fR_2.g.al,
                            aAP.fR_2.g.eI -> request = applyDefaults(request, options)

                            aAP.fR_2.g.dx -> request = applyDefaults(request, options)
                        }
                        // The fetch transform is applied after the scale step, on top of whatever
                        // applyCrop or applyDefaults returned.
                        val fetch = transformation
                        if (fetch != null) {
                            request = ImageTransforms.apply(request, fetch.transform) as com.bumptech.glide.jY<Any>
                        }

                        // An Int model skips the Glide request built above: the drawable comes
                        // straight from context.getDrawable, so size, scale and transformations
                        // have no effect on it, and a null result becomes Failed(null).
                        val modelFlow: Flow<AnimationValue> = if (startModel is Int) {
                            val context = options.context
                            val resId = startModel
                            // 从资源 ID 加载
                            flow {
                                val resource = context.getDrawable(resId)
                                emit(if (resource != null) AnimationValue.Ready(resource) else AnimationValue.Failed(null))
                            }
                        } else {
                            val loadRequest = when (startModel) {
                                is File -> request.J3(startModel)
                                is Uri -> request.KW(startModel)
                                is String -> request.J3(startModel)
                                else -> request.J3(startModel)
                            }
                            // 把 Glide 的回调转换成流
                            callbackFlow {
                                // One FlowTarget receives both the flow producer and eventFlow,
                                // and the same instance is passed to both C0 and DL.
                                val flowTarget = FlowTarget<Any>(this, events)
                                loadRequest.C0(flowTarget).DL(flowTarget)
                                // Suspends until the collecting coroutine ends, for example when
                                // clearRequest cancels job, and then hands flowTarget to
                                // loadRequest.Ev.al.
                                awaitClose {
                                    loadRequest.Ev.al(flowTarget)
                                }
                            }
                        }

                        // collectLatest cancels handling of an older emission when a newer one
                        // arrives, so only the latest result ends up in currentDrawable.
                        modelFlow.collectLatest { imageResource ->
                            val resultTag = Image_Log.decodeString("wxevxViuyiwx")
                            if (options.cacheEnabled) {
                                CallBizInfo.Default.debug(Image_Log.decodeString("KpmhiViuyiwxRshi")) {
                                    if (resultTag == null) "collectLatest " + ModelDescriber.describe(startModel) + " " + imageResource
                                    else "[" + resultTag + "] " + ("collectLatest " + ModelDescriber.describe(startModel) + " " + imageResource)
                                }
                            }

                            // Failed with a drawable still shows it through whichDrawable; Failed
                            // without one and Cleared both fall back to placeholder, then
                            // EmptyPainter when placeholder is null. Ready casts its resource to
                            // Drawable.
                            val nextDrawable = when (imageResource) {
                                is AnimationValue.Failed -> {
                                    val source = imageResource.drawable
                                    if (source != null) {
                                        whichDrawable(source)
                                    } else {
                                        placeholder ?: EmptyPainter
                                    }
                                }

                                is AnimationValue.Ready -> whichDrawable(imageResource.resource as Drawable)

                                is AnimationValue.Cleared -> placeholder ?: EmptyPainter
                            }
                            // The outgoing Frame is stopped before the swap and the incoming one
                            // started after it, so the replaced animation does not keep running.
                            val oldDrawable = currentDrawable
                            if (oldDrawable is Frame) {
                                oldDrawable.stop()
                            }

                            this@ImageRequest.currentDrawable = nextDrawable

                            if (nextDrawable is Frame) {
                                nextDrawable.start()
                            }

                            // The cast requires every subclass to be ResizeNode; any other
                            // subclass throws ClassCastException here on the first emission.
                            val node = this@ImageRequest as ResizeNode
                            // 尺寸不固定时需要重新测量
                            if (!node.isFixedSize) {
                                aEW.eh.eI(node).Os()
                            }
                            // 重新绘制
                            aEW.m3_2.u(node)
                        }
                    }
                    // 取消上一个拉起图片的任务
                    job?.cancel()
                    // Stored so clearRequest can cancel this coroutine later.
                    job = newJob
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Cancels any load, clears job, settles eventFlow and resets the drawable, so afterwards the
     * node shows what it showed before any image arrived.
     */
    fun clearRequest() {
        job?.cancel() // 取消上一个异步加载图片的任务
        job?.cancel()
        job = null
        // Emits whenever resolved is false or size is still null, so it fires again on each clear
        // while size stays null. The value is the same constant that isWidthFinite, isHeightFinite
        // and hasIntrinsicSize treat as no usable size.
        with(eventFlow) {
            if (!resolved || size == null) {
                resolved = true
                sizes.tryEmit(anl.eI(9205357640488583168L))
            }
        }

        // Stops the current Frame before replacing it so an animated image does not keep running
        // after its request is gone.
        val placeholderPainter = placeholder ?: EmptyPainter
        val oldDrawable = currentDrawable
        if (oldDrawable is Frame) {
            oldDrawable.stop()
        }
        currentDrawable = placeholderPainter
    }

    companion object {
        @JvmStatic
        fun isHeightFinite(size: Long): Boolean {
            // True only when anl.eI.u does not match size against that constant and the height
            // read through anl.eI.aK is neither infinite nor NaN.
            if (!anl.eI.u(size, 9205357640488583168L)) {
                val height = anl.eI.aK(size)
                if (!height.isInfinite() && !height.isNaN()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isWidthFinite(size: Long): Boolean {
            // Same test as isHeightFinite, applied to the width read through anl.eI.al.
            if (!anl.eI.u(size, 9205357640488583168L)) {
                val width = anl.eI.al(size)
                if (!width.isInfinite() && !width.isNaN()) {
                    return true
                }
            }
            return false
        }
    }
}
