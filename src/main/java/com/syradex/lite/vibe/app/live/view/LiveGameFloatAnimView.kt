/*
 * Plays queued LiveRoomInfoCmd items one at a time as a banner that slides in from the right edge,
 * holds, then slides out to the left. Callers add items to queue and call playNext. playNext polls
 * one item, fills the banner through setUIData and starts the shared animatorSet. onSizeChanged
 * builds that animator set from the measured width and durations read from IntSettings. When the
 * set ends, the listener hides the banner and chains to the next item unless paused is set.
 * Detaching clears the queue and cancels the animation.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger
import app.databinding2.MarqueeItemBinding
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import app.live.cmd.LiveRoomInfoCmd
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import app.live.overlay.LiveGameAnimListener
import app.prefs.IntSettings
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import app.text.TextCodec
import app.text.span2.CenteredDrawableSpan
import app.text.span2.DrawableImageSpan
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.user.UserRepository
import app.common.isSameUser
import com.bumptech.glide.Glide
import com.syradex.lib.images.layoutInflater
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import java.util.LinkedList

class LiveGameFloatAnimView : FrameLayoutWrapper{

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding by lazy {
        // The layout is inflated without a parent, so init supplies WRAP_CONTENT layout params
        // when adding it.
        MarqueeItemBinding.bind(context.layoutInflater.inflate(R.layout.pmw, null))
    }

    private val floatView by lazy {
        binding.root
    }

    /**
     * This is created without synchronization on first use. onSizeChanged reads its durations.
     */
    private val giftConfigLazy = lazy(LazyThreadSafetyMode.NONE) { IntSettings() }
    private val giftConfig by giftConfigLazy

    /**
     * The queue is FIFO: playNext takes items from the head with poll.
     */
    val queue = LinkedList<LiveRoomInfoCmd>()
    /**
     * One set is reused for every item. Its child animators and end listener are only added in
     * onSizeChanged.
     */
    val animatorSet = AnimatorSet()

    /**
     * This is true from playNext until onAnimationEnd, so a second playNext call cannot start an
     * overlapping play.
     */
    private var playing = false
    /**
     * mLiveId is compared with each item's liveId; a match hides the go indicator and makes the go
     * click do nothing.
     */
    var mLiveId: String = TextCodec.decode("")
    @JvmField
    var lastShownUid: String = TextCodec.decode("")
    @JvmField
    var paused = false
    var onGoClickListener: ((anchorUid: String, goRoom: NamedValue) -> Unit)? = null

    init {
        addView(floatView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        AppUtils.setVisible(floatView, false)
    }

    /**
     * The text is built as: colored nickname, coin text, a scaled coin drawable, then the game
     * name. It is only assigned to marqueeView inside the Glide callbacks. When
     * shouldSkipAnimation is true, the method returns before the text and the click listener are
     * set for this item.
     */
    private fun setUIData(p: LiveRoomInfoCmd) {
        ImageLoader.loadUrlWithDefaults(context, binding.iconView, p.userInfo?.avatarUrl, placeholderRes = R.mipmap.px5)

        val spanTxt = SpannableStringBuilder()
        spanTxt.append("${p.userInfo?.nickname} ")
        val foregroundColorSpan = ForegroundColorSpan(
            resources.getColor(
                R.color.cvr,
                null
            )
        )
        // With a null nickname the span covers 0..0 and colors nothing.
        spanTxt.setSpan(foregroundColorSpan, 0, p.userInfo?.nickname?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanTxt.append(TextCodec.decode("[mr ") + p.displayCoins)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.h3a, null)
        if (drawable != null) {
            // The coin drawable is scaled to 90%; for example, a 40x40 intrinsic size gives 36x36
            // bounds.
            drawable.setBounds(0, 0, (drawable.intrinsicWidth * 0.9f).toInt(), (drawable.intrinsicHeight * 0.9f).toInt())
            val span = DrawableImageSpan(drawable)
            // A one-character placeholder is appended, and the span over the last index replaces
            // it with the drawable.
            spanTxt.append(TextCodec.decode("e"))
            spanTxt.setSpan(span, spanTxt.length - 1, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.append(TextCodec.decode(" mr "))
        }

        spanTxt.append((p.gameInfo?.gameName ?: TextCodec.decode("")) + " ")
        if (DeviceUtils.shouldSkipAnimation(context)) {
            return
        }
        Glide.with(context).`as`(Drawable::class.java)
            .load(p.gameInfo?.gameCoverUrl ?: TextCodec.decode(""))
            .into(object : ImageTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                // On a failed cover load the text is shown without the cover icon, and statusText
                // keeps its previous visibility.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.marqueeView.setMarquee(false)
                    binding.marqueeView.text = spanTxt
                }

                override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                    val icon = resource as Drawable
                    // The cover icon is drawn at a fixed 20dp square regardless of the loaded
                    // image size.
                    val width = AppUtils.dipScale(20).toInt()
                    val height = AppUtils.dipScale(20).toInt()
                    icon.setBounds(0, 0, width, height)
                    val span = CenteredDrawableSpan(icon)
                    // Rotate printable ASCII characters
                    var code = "e"[0].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        val shifted = code % 94
                        code = (if (shifted < 0) shifted + 94 else shifted) + 33
                    }
                    spanTxt.append(String(charArrayOf(code.toChar())))
                    spanTxt.setSpan(span, spanTxt.length - 1, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.marqueeView.setMarquee(false)
                    binding.marqueeView.text = spanTxt

                    // Example: item liveId "X", mLiveId "Y", lastShownUid another user gives true.
                    // The same room, or lastShownUid being the current user, gives false.
                    val showLook = if (p.liveId == mLiveId) {
                        false
                    } else {
                        !UserRepository.isSameUser(lastShownUid)
                    }
                    AppUtils.setVisible(binding.statusText, showLook)
                }
            })
        // The listener is rebound for every item, capturing this item's p.
        binding.statusIcon.setOnClickListener {
            val view = it
            // Clicks are disabled right away and re-enabled 600 ms later whatever the outcome,
            // which debounces repeated taps.
            it.isClickable = false
            if (p.liveId != mLiveId && !UserRepository.isSameUser(lastShownUid)) {
                val anchorUid = p.anchorUid
                val listener = onGoClickListener
                if (anchorUid != null && listener != null) {
                    // Rotate printable ASCII characters
                    val chars = CharArray(15)
                    // Each printable character is rotated with the same rule as above to build the
                    // label.
                    for (i in 0 until 15) {
                        var code = "jvsqckeqicjpsex"[i].code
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
                    listener.invoke(
                        anchorUid,
                        NamedValue(
                            String(chars),
                            GameRoomInfo(
                                anchorUid,
                                p.liveId
                            )
                        )
                    )
                }
            }
            view.postDelayed({ view.isClickable = true }, 600)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing comes before cancel because Animator.cancel also calls onAnimationEnd. That
        // callback runs playNext, which must then find the queue empty.
        queue.clear()
        animatorSet.cancel()
    }

    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        // This resets playing and hides the banner. It then chains to the next queued item unless
        // paused is set.
        override fun onAnimationEnd(animation: Animator) {
            playing = false
            AppUtils.setVisible(floatView, false)
            if (!paused) {
                playNext()
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    /**
     * Example: width 1080 px at density 3, where 12dp = 36 px. statusIcon becomes 1008 px wide.
     * The first animator slides from 1080 to 36 over readTotal ms. The second goes from 36 to
     * -1080 over readFirstCount ms, starting readSecondCount ms after the first ends.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The running animation is cancelled before animators are added for the new width.
        animatorSet.cancel()

        val layoutParams = binding.statusIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = (measuredWidth - AppUtils.dipScale(12) * 2).toInt()
        binding.statusIcon.layoutParams = layoutParams

        val animator = ObjectAnimator.ofFloat(
            floatView,
            TextCodec.decode("xverwpexmsr\\"),
            measuredWidth.toFloat(),
            AppUtils.dipScale(12)
        )
        animator.duration = giftConfig.readTotal().toLong()
        // Only the slide-in animator gets this extra listener; the set-level end listener is added
        // below.
        animator.addListener(LiveGameAnimListener(this))
        val animator1 = ObjectAnimator.ofFloat(
            floatView,
            TextCodec.decode("xverwpexmsr\\"),
            AppUtils.dipScale(12),
            -measuredWidth.toFloat()
        )
        animator1.duration = giftConfig.readFirstCount().toLong()

        animatorSet.addListener(animatorListener)
        animatorSet.play(animator)
        // This delay is measured from the set's start, so the hold time equals readSecondCount.
        animatorSet.play(animator1).after(giftConfig.readSecondCount().toLong() + giftConfig.readTotal())
    }

    /**
     * This does nothing while an item is playing or the queue is empty. Otherwise it marks
     * playing, fills the UI, starts the set and shows the banner.
     */
    fun playNext() {
        if (playing) {
            return
        }
        if (queue.isEmpty()) {
            return
        }
        val p = queue.poll() ?: return
        playing = true
        setUIData(p)
        animatorSet.start()
        AppUtils.setVisible(floatView, true)
        // This logs the shown item's user uid and anchor uid.
        Logger.d(
            TextCodec.decode("VssqKeqi"),
            TextCodec.decode("wxevx tpe} {mxl ymh ") + p.userInfo?.uid +
                TextCodec.decode(" erh erglsvYmh ") + p.anchorUid
        )
    }
}
