/*
 * Scrolls queued HTML text items from right to left across up to four stacked rows.
 * showNextDanmaku takes the head of pendingQueue and picks a random row whose last item has
 * already moved its full width in. It then reuses a recycled TextView or builds one, places it
 * just past the right edge and drives translationX with a linear ValueAnimator. Each view's tag
 * holds its row and animator, which both the free-row check and recycleView read. recycleView
 * stops the animator and moves the view from activeViews to the recycled stack; clearAll and
 * detaching run it for every active view.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.effects.BadgeDrawableFactory
import app.effects.DanmakuAnimatorListener
import app.effects.DanmakuRedraw
import app.effects.DrawableLoader
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.html.HtmlTagHandler
import app.image3.TagSet
import app.strings.ReviewConfig
import com.bumptech.glide.Glide
import com.syradex.lite.vibe.app.design.component.text.DtTextView
import formatting.BuilderFinisher
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import java.util.LinkedList
import java.util.Stack
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.AppendHelper
import unnamed.StringHelper

class WinGameDanmakuView : ViewGroup {

    /**
     * text is parsed as HTML when shown; onTap, when set, receives the item when its view is
     * clicked.
     */
    data class DanmakuItem(val text: String, val onTap: ((DanmakuItem) -> Unit)?) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decode("HerqeoyMxiq,xi|xA"))
            AppendHelper.appendText(builder, text, "0 srMxiqGpmgoA")
            return builder.append(onTap).append(')').toString()
        }
    }

    /**
     * Recomputed in onMeasure and kept between 1 and 4.
     */
    private var rowCount: Int = 4
    private val danmakuGap: Int = 14.dpToPx()

    /**
     * A view is either here, waiting for reuse, or in activeViews while it scrolls; recycleView
     * moves it from the latter to the former.
     */
    private val recycledViews = Stack<TextView>()
    private val activeViews = ArrayList<TextView>()
    private val pendingQueue = LinkedList<DanmakuItem>()
    /**
     * Loaded inline images, shared by every item's image getter.
     */
    private val imageCache = TagSet<String>()

    /**
     * NONE skips locking, which holds only while these are first read on one thread; this single
     * background drawable instance is set on every item view.
     */
    private val backgroundDrawable: ShapeDrawable by lazy(LazyThreadSafetyMode.NONE, BadgeDrawableFactory(this))
    private val arrowDrawable: Drawable? by lazy(LazyThreadSafetyMode.NONE, DrawableLoader(context))
    var duration = 5000L
    /**
     * Assigned once in init from a measured sample view.
     */
    private val rowHeight: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        // Measure a sample item once to know the height of a row.
        val tempView = createDanmakuView()
        addView(tempView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tempView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // A sample measuring 30 px tall with a 42 px gap gives a rowHeight of 72.
        rowHeight = tempView.measuredHeight + danmakuGap
        // The sample goes straight onto the recycle stack, so the first shown item reuses it.
        recycleView(tempView)
    }

    fun createDanmakuView(): DtTextView = DtTextView(context, null).apply {
        gravity = Gravity.CENTER
        includeFontPadding = false
        maxLines = 1
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        setPadding(12.dpToPx(), 3.dpToPx(), 10.dpToPx(), 5.dpToPx())
        background = backgroundDrawable
        gravity = Gravity.CENTER
        compoundDrawablePadding = 12.dpToPx()
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null)
    }

    /**
     * Never intercepts, so taps reach the item views and their click listeners.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = false

    fun clearAll() {
        pendingQueue.clear()
        // Iterates a copy because recycleView removes each view from activeViews.
        activeViews.toList().forEach { recycleView(it) }
        // Emptying the stack afterwards drops the just-recycled views too, so later items get new
        // views.
        recycledViews.clear()
    }

    fun showNextDanmaku(): Boolean {
        // Returning before the poll leaves the item queued when the view has no height yet or no
        // row is free.
        if (pendingQueue.isEmpty() || height == 0) return false

        // A row is busy while its item has not yet moved a full width into the view.
        val inactiveRows = (0 until rowCount).filterTo(ArrayList()) { row ->
            !activeViews.any { view ->
                val trackState = view.tag as? DanmakuTrackState
                val currentX = trackState?.animator?.animatedValue as? Int
                // Example: a 200 px wide item whose animator is at -150 still blocks its row; at
                // -210 the row is free again. An item without an animated value does not block.
                currentX != null && abs(currentX) < view.width && trackState?.track == row
            }
        }

        if (inactiveRows.isEmpty()) return false

        val nextItem = pendingQueue.poll() ?: return false
        val selectedRow = inactiveRows.random()

        val danmakuView = if (recycledViews.isNotEmpty()) recycledViews.pop() else createDanmakuView()
        val htmlText = nextItem.text
        // Images in the HTML start loading here; the getter re-renders the text when one arrives.
        danmakuView.text = HtmlTagHandler.HtmlSpanner.fromHtml(
            htmlText,
            DanmakuImageGetter(imageCache, danmakuView, htmlText, NoOpTagHandler),
            NoOpTagHandler
        )

        // The listener captures this item; recycleView clears it before the view is reused.
        danmakuView.setOnClickListener { nextItem.onTap?.invoke(nextItem) }

        addView(danmakuView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        activeViews.add(danmakuView)

        // Mode 0 is UNSPECIFIED, so the view takes its natural single-line size.
        danmakuView.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0))
        // With a measured height of 30 and a gap of 14, row 0 starts at 0 and row 2 at (30 + 14) *
        // 2 = 88.
        val topPos = (danmakuView.measuredHeight + (if (selectedRow != 0) danmakuGap else 0)) * selectedRow
        // Laid out with its left edge at this view's right edge, so it starts fully hidden;
        // onLayout never moves it afterwards.
        danmakuView.layout(
            width,
            topPos,
            width + danmakuView.measuredWidth,
            topPos + danmakuView.measuredHeight
        )

        val animatorDuration = duration
        val distance = width + danmakuView.width
        // Translating from 0 to -(width + item width) moves the item until its right edge reaches
        // this view's left edge, linearly over duration ms, so wider items move faster.
        val animator = ValueAnimator.ofInt(0, -distance)
        val trackState = DanmakuTrackState(track = selectedRow, animator = animator)
        animator.interpolator = LinearInterpolator()
        animator.duration = animatorDuration

        animator.addUpdateListener(
            DanmakuUpdateListener(
                view = danmakuView,
                state = trackState,
                onPassed = DanmakuRedraw(this)
            )
        )

        animator.addListener(DanmakuAnimatorListener(this, danmakuView))
        // The tag is where the free-row check and recycleView read the row and animator from.
        danmakuView.tag = DanmakuTrackState(track = selectedRow, animator = animator)
        animator.start()
        return true
    }

    fun recycleView(view: TextView) {
        val trackState = view.tag as? DanmakuTrackState
        trackState?.animator?.apply {
            // Listeners are removed before cancel, so cancelling notifies none of them.
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        view.tag = null
        view.setOnClickListener(null)
        activeViews.remove(view)
        removeView(view)
        recycledViews.push(view)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAll()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a measured height of 200 with rowHeight 72 gives 2 rows; 400 gives 5, capped to
        // 4; below 72 it is 0, raised to 1.
        rowCount = if (rowHeight != 0) {
            measuredHeight.div(rowHeight).coerceIn(1, 4)
        } else 1
    }

    /**
     * Example: 14 at density 2.625 is 36.75, rounded to 37.
     */
    fun Int.dpToPx(): Int {
        val scale = context.resources.displayMetrics.density
        return (this * scale).roundToInt()
    }

    /**
     * Children are positioned only by the layout call in showNextDanmaku, so layout passes leave
     * them in place.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    class DanmakuUpdateListener(
        private val view: TextView,
        private val state: DanmakuTrackState,
        private val onPassed: () -> Boolean
    ) :
        ValueAnimator.AnimatorUpdateListener {
        /**
         * onPassed runs once, when the item has moved farther than its own width, about when its
         * row stops counting as busy.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val animatedValue = animation.animatedValue as Int
            view.translationX = animatedValue.toFloat()
            if (abs(animatedValue) > view.width && !state.triggered) {
                state.triggered = true
                onPassed()
            }
        }
    }


    data class DanmakuTrackState(
        val track: Int,
        val animator: ValueAnimator?,
        var triggered: Boolean = false
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decode("Zmi{XekHexe,pmriA"))
            StringHelper.append(builder, track, "0 ermqexsvA")
            return BuilderFinisher.finish(
                builder.append(animator).append(ReviewConfig.decode("0 xv}Wls{Ri|xHerqeoyA")),
                triggered,
                ')'
            )
        }
    }

    class DanmakuImageGetter(
        private val cache: TagSet<String>,
        private val textView: TextView,
        private val source: String,
        private val handler: HtmlTagHandler.TagCallback,
    ) : Html.ImageGetter {
        override fun getDrawable(url: String?): Drawable {
            // Without a url, or on a low-memory device, an empty 14 dp square holds the place of
            // the image.
            if (url == null || DeviceUtils.isLowMemoryDevice(textView.context)) {
                return BitmapDrawable(null as Resources?, null as Bitmap?).apply {
                    val size = AppUtils.dipToPxInt(14)
                    setBounds(0, 0, size, size)
                }
            }
            val cached = cache.get(url)
            // A cache miss starts a Glide load bound to the text view and returns the same empty
            // placeholder for now.
            return cached ?: run {
                Glide.with(textView)
                    .`as`(Drawable::class.java)
                    .load(url)
                    .into(object : ImageTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: ResourceTransition<in Drawable>?) {
                            val size = AppUtils.dipToPxInt(14)
                            resource.setBounds(0, 0, size, size)
                            // Cached before the text is rebuilt, because the rebuild asks a new
                            // getter for the same url.
                            cache.put(resource, url)
                            // Re-render the text so the loaded image replaces the placeholder.
                            textView.text = HtmlTagHandler.HtmlSpanner.fromHtml(
                                source,
                                DanmakuImageGetter(cache, textView, source, handler),
                                handler
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // When Glide clears the target, the drawable is removed from the cache
                            // so it is no longer served from there.
                            cache.remove(url)
                        }
                    })
                BitmapDrawable(null as Resources?, null as Bitmap?).apply {
                    val size = AppUtils.dipToPxInt(14)
                    setBounds(0, 0, size, size)
                }
            }
        }
    }

    /**
     * Returns false for every tag, handling none itself.
     */
    object NoOpTagHandler : HtmlTagHandler.TagCallback {
        override fun onTag(
            opening: Boolean,
            tag: String?,
            output: Editable?,
            attributes: org.xml.sax.Attributes?
        ): Boolean = false
    }
}
