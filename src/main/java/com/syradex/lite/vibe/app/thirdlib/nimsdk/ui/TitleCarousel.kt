/*
 * Cycles a list of banner titles through two stacked text views in one FrameLayout, sliding each
 * new title in from below while the previous one slides out upward. setTitles cancels any running
 * coroutine and starts a loop that renders the next item's HTML into topView, waits, and then
 * swaps the two view references. After the swap, the view just shown is the one hidden in the next
 * round. IconImageGetter supplies inline icons, loading remote ones with Glide into a shared cache
 * and re-rendering the text when each arrives. DynamicColorTagHandler turns dynamic_color tags
 * into foreground color spans.
 */
package com.syradex.lite.vibe.app.thirdlib.nimsdk.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import anim.awaitTranslate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.design.component.text.DtTextView
import app.html.HtmlTagHandler
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.guide.ChatLinkOpener
import org.xml.sax.Attributes
import app.ui2.ChatUiUtils
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.activity.ViewLayoutAwaiter

class TitleCarousel(
    layout: FrameLayout,
    val scopeProvider: () -> CoroutineScope?
) {
    /**
     * Holds the view that the next round slides in; it trades places with bottomView after every
     * round, so neither reference stays tied to one view.
     */
    var topView = createTextView(layout)
    var bottomView = createTextView(layout)
    /**
     * Keyed by image source string and shared by every IconImageGetter this carousel creates, so a
     * re-render after a Glide load finds the drawable at once.
     */
    val drawableCache = LinkedHashMap<String, Drawable>()
    val tagHandler = DynamicColorTagHandler(layout.context)

    var listener: ChatTitleIntimacyListener? = null

    @JvmField
    var titles: List<ChatTitleIntimacyView.BannerItem>? = null
    var job: Job? = null

    fun setTitles(newTitles: List<ChatTitleIntimacyView.BannerItem>) {
        // Uses list equality, so passing a list equal to the current one leaves the running
        // carousel untouched instead of restarting it.
        if (this.titles == newTitles) return
        job?.cancel()
        this.titles = newTitles

        // Titles are stored before this check, so a later call with another empty list returns
        // early above.
        if (newTitles.isEmpty()) {
            topView.setOnClickListener(null)
            topView.visibility = View.INVISIBLE
            bottomView.setOnClickListener(null)
            bottomView.visibility = View.INVISIBLE
            return
        }

        // If the provider returns null, no job starts and nothing animates, yet titles already
        // holds newTitles, so an identical later call is ignored.
        job = scopeProvider()?.launch {
            // Waits for both views to be laid out, because the slide animations use view.height as
            // their distance.
            ViewLayoutAwaiter.awaitLayout(topView)
            ViewLayoutAwaiter.awaitLayout(bottomView)

            // Shared by every round and advanced by animateTitle modulo the list size; with three
            // titles the shown indices run 0, 1, 2, 0, and so on.
            val index = Ref.IntRef()
            if (newTitles.size == 1) {
                // A single title stays shown
                animateTitle(newTitles, index, topView, Duration.INFINITE)
            } else {
                launch {
                    while (isActive) {
                        // Runs the slide-out of the previous view at the same time as the slide-in
                        // below. Being a child coroutine, it is cancelled together with job.
                        launch { hideBottomView() }
                        // Each round takes about 300 ms of slide-in plus 3 s of display before the
                        // views swap.
                        animateTitle(newTitles, index, topView, 3.seconds)
                        // Swap the roles of the two views for the next round
                        bottomView = topView.also {
                            topView = bottomView
                        }
                    }
                }
            }
        }
    }

    private suspend fun hideBottomView() {
        // The check skips the slide-out in the first round, when the second view has never been
        // shown.
        if (bottomView.visibility == View.VISIBLE) {
            awaitTranslate(
                bottomView,
                createSlideAnimation(0f, -bottomView.height.toFloat())
            )
            // Hiding the view after its upward slide means a later check skips it until it has
            // been shown again.
            bottomView.visibility = View.INVISIBLE
        }
    }

    private suspend fun animateTitle(
        titles: List<ChatTitleIntimacyView.BannerItem>,
        index: Ref.IntRef,
        view: DtTextView,
        timeout: Duration
    ) {
        val current = titles[index.element]
        val title = current.title
        val link = current.subtitle
        val imageGetter = IconImageGetter(drawableCache, view, title, tagHandler)

        // Advances the shared index before any suspension, so a cancelled round has already moved
        // on to the next title.
        index.element = (index.element + 1) % titles.size
        view.setOnClickListener {
            // Clicks are disabled for 600 ms after each tap, so repeated taps open the link once.
            view.isClickable = false
            ChatLinkOpener.open(view.context, link)
            listener?.onTitleClicked(current)
            view.postDelayed({ view.isClickable = true }, 600L)
        }
        view.text = HtmlTagHandler.fromHtml(title, imageGetter, tagHandler)
        listener?.onTitleShown(current)

        // Slides in from one view height below its resting place up to zero.
        awaitTranslate(view, createSlideAnimation(view.height.toFloat(), 0f))

        delay(timeout)

        // After the display time ends, the view keeps only the tap throttle and no longer opens
        // the link or notifies the listener while it slides out.
        view.setOnClickListener {
            view.isClickable = false
            view.postDelayed({ view.isClickable = true }, 600L)
        }
    }

    class IconImageGetter constructor(
        val cache: MutableMap<String, Drawable>,
        val view: TextView,
        val text: String,
        val tagHandler: HtmlTagHandler.TagCallback
    ): Html.ImageGetter {
        override fun getDrawable(source: String?): Drawable {
            if (source == null || DeviceUtils.isContextValid(view.context)) {
                return BitmapDrawable(null as Resources?, null as Bitmap?)
            }

            // A known source key maps to a local mipmap; any other source is treated as a loadable
            // image address.
            val icon = when(source) {
                "icon_intimacy_rule" -> {
                    ChatUiUtils.loadDrawable(view.context, R.mipmap.mn3)
                }
                else -> null
            }
            if (icon != null) {
                // Scales the icon to 14 dp tall and keeps its aspect ratio; at 3 px per dp, a 60
                // by 30 image gets bounds of 84 by 42.
                val size = AppUtils.dipToPx(14f)
                icon.setBounds(0, 0, (icon.intrinsicWidth.toFloat() / icon.intrinsicHeight * size).toInt(), size.toInt())
                return icon
            }

            cache[source]?.let { return it }

            // Loads the image asynchronously; the empty drawable returned below fills the slot
            // until the load finishes.
            Glide.with(view.context).`as`(Drawable::class.java).load(source).into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val drawable = resource
                    val size = AppUtils.dipToPx(14f)
                    drawable.setBounds(
                        0,
                        0,
                        (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight * size).toInt(),
                        size.toInt()
                    )
                    cache[source] = drawable
                    // Rebuilds the whole text with a fresh getter, which now finds this source in
                    // the cache and returns the loaded drawable.
                    view.text = HtmlTagHandler.fromHtml(
                        text,
                        IconImageGetter(cache, view, text, tagHandler),
                        tagHandler
                    )
                }
            })

            return BitmapDrawable(null as Resources?, null as Bitmap?)
        }
    }

    class DynamicColorTagHandler(val context: Context): HtmlTagHandler.TagCallback {
        class ForegroundColorHolder(val color: Int)

        override fun onTag(
            opening: Boolean,
            tag: String?,
            output: Editable?,
            attributes: Attributes?
        ): Boolean {
            /**
             * Returning false for other tags leaves them to the handler's default processing;
             * returning true claims the tag.
             */
            val res = tag == "dynamic_color"
            if (!res) {
                return false
            }

            if (output == null) {
                return true
            }

            /**
             * The opening tag only records a colour and position; the span is built when the
             * matching closing tag arrives.
             */
            if (opening) {
                // Reads an attribute whose name is stored encoded
                fun attr(encoded: String): String? {
                    if (attributes == null) return null
                    val chars = CharArray(encoded.length)
                    for (i in encoded.indices) {
                        var code = encoded[i].code
                        // Each character whose code lies from 33 to 127 moves down by four,
                        // wrapping from the bottom of the printable range to its top. For example,
                        // code 35 becomes 125. Other characters are copied unchanged.
                        if (code <= 127 && code >= 33) {
                            var shifted = (code - 37) % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[i] = code.toChar()
                    }
                    return attributes.getValue(String(chars))
                }
                val color = if (intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56).contains(62)) {
                    val value = attr("hevo")
                    // Color.parseColor throws IllegalArgumentException on an unparseable value; a
                    // missing attribute falls back to the default text colour.
                    if (value != null) Color.parseColor(value) else context.getColor(R.color.cwk)
                } else {
                    val value = attr("pmklx")
                    if (value != null) Color.parseColor(value) else context.getColor(R.color.cwk)
                }
                val index = output.length
                // The zero-length mark stays at the opening position as more text is appended
                // after it.
                output.setSpan(ForegroundColorHolder(color), index, index, Spanned.SPAN_MARK_MARK)
            } else {
                val lastIndex = output.length
                // Takes the last holder that getSpans returns and colours the text from that
                // holder's start to the current end.
                val last = output.getSpans(0, lastIndex, ForegroundColorHolder::class.java).lastOrNull()
                if (last != null) {
                    val firstIndex = output.getSpanStart(last)
                    val length = lastIndex
                    output.removeSpan(last)
                    output.setSpan(ForegroundColorSpan(last.color), firstIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return true
        }
    }

    companion object {
        fun createTextView(layout: FrameLayout): DtTextView {
            // Both views fill the layout with 10 dp side margins, show one ellipsized line and
            // start invisible until a title slides in.
            return DtTextView(layout.context, null).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(context.getColor(R.color.cwk))
                id = View.generateViewId()
                visibility = View.INVISIBLE
                gravity = Gravity.CENTER
                includeFontPadding = false
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                val params = FrameLayout.LayoutParams(-1, -1)
                params.marginStart = AppUtils.dipToPxInt(10)
                params.marginEnd = AppUtils.dipToPxInt(10)
                layout.addView(this, params)
            }
        }

        fun createSlideAnimation(from: Float, to: Float): TranslateAnimation {
            // Moves the view only vertically over 300 ms. fillBefore and fillAfter hold it at the
            // start and end offsets outside the run, so a hidden view stays off its resting place.
            return TranslateAnimation(0f, 0f, from, to).apply {
                duration = 300
                fillAfter = true
                fillBefore = true
                interpolator = AccelerateInterpolator()
            }
        }
    }
}
