/*
 * Stacks two full-size image layers and a centered loading spinner, and shows a blurred avatar of
 * a neighbouring entry while the caller moves through a list of users. The caller fills the list
 * with setData and picks the index with setCurrentPos, which sets both curPos and modelPos.
 * switchItem then moves only modelPos one step back or forward and loads that entry's blurred
 * avatar into both layers. animateTranslationY slides the top layer iv, and setLoadingVisible
 * shows or hides the spinner together with the layers.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.live.overlay.BlurFrameAnimListener
import codec.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties
import app.fragment.AppUtils
import com.bumptech.glide.request.RequestOptions as LoadOptions
import app.experience2.BlurClickListener
import jp.wasabeef.glide.transformations.BlurTransformation as BlurTransform
import logging.Logger

/**
 * The defStyle argument is accepted, but the superclass always receives -1 as its third argument.
 */
class BlurFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int =DEFAULT_VALUE
):FrameLayoutWrapper(context, attrs, -1) {
    val data: ArrayList<UserInfo> = ArrayList()
    var curPos = DEFAULT_VALUE
    var modelPos = DEFAULT_VALUE
    /**
     * Starts at construction time, so a switchItem call within 100 ms of creating the view is
     * ignored.
     */
    private var lastSwitchTime = System.currentTimeMillis()
    /**
     * iv is the top layer (elevation 0.3) and the one that gets translated; ivLoading (0.2) sits
     * between it and ivHolder (0.1).
     */
    var iv: ImageView
    var ivLoading: ImageView
    var ivHolder: ImageView
    /**
     * Kept so that a new animateTranslationY call can cancel the animation still running.
     */
    private var translationAnimator: ObjectAnimator? = null

    /**
     * Loaded on first use only; ivLoading is assigned in init before any method can reach this.
     */
    private val loadingAnimLazy = lazy {
        AnimationUtils.loadAnimation(ivLoading.context, R.anim.gn).apply {
            interpolator = LinearInterpolator()
        }
    }

    private val loadingAnim: Animation
        get() = loadingAnimLazy.value

    /**
     * switchItem clears shouldLoad when isMe is true and clears shouldFresh otherwise.
     */
    var shouldLoad: Boolean = false
    var shouldFresh: Boolean = false
    var scrollAction: ((direction: String) -> Unit)? = null
    var forbidScroll = false
    companion object {
        const val DEFAULT_VALUE = 0
    }
    init {
        iv = ImageViewWrapper(context)
        ivHolder = ImageViewWrapper(context)
        ivLoading = ImageViewWrapper(context)
        // The layers are added before ivLoading, and their elevations set the drawing order, so
        // the spinner shows over ivHolder but under iv.
        addLayer(ivHolder, 0.1f)
        addLayer(iv,0.3f)

        val layoutParams = LayoutParams(
            AppUtils.dipToPxFloat(50).toInt(),
            AppUtils.dipToPxFloat(50).toInt()
        )
        layoutParams.gravity = Gravity.CENTER
        ivLoading.elevation = 0.2f
        addView(ivLoading, layoutParams)
        ivLoading.setImageResource(R.mipmap.mdi)
        // Stays hidden until setLoadingVisible(true).
        ivLoading.visibility = View.INVISIBLE
    }

    /**
     * Each layer fills the parent, crops to centre, shows the placeholder background, starts
     * hidden and gets a BlurClickListener(1).
     */
    private fun addLayer(view: ImageView, l: Float) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        view.elevation = l
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(view, layoutParams)
        view.setBackgroundResource(R.mipmap.ps7)
        view.visibility = View.INVISIBLE
        view.setOnClickListener(BlurClickListener(1))
    }

    /**
     * Showing makes only ivHolder and the spinner visible, while hiding also hides iv. The spinner
     * animation runs only while visible.
     */
    fun setLoadingVisible(b: Boolean) {
        Logger.d(StringDecoder.decode("|lw1FpyvJveqiPe}syx"), StringDecoder.decode("gszivWls{A") + b)
        if (b) {
            ivHolder.visibility = View.VISIBLE
            AppUtils.setVisible(ivLoading, true)
            ivLoading.startAnimation(loadingAnim)
        } else {
            AppUtils.setVisible(ivLoading, false)
            ivLoading.clearAnimation()
            iv.visibility = View.INVISIBLE
            ivHolder.visibility = View.INVISIBLE
        }
    }

    fun getFirst(): UserInfo? {
        return if (data.isNotEmpty()) {
            data[0]
        } else {
            null
        }
    }

    /**
     * Replaces the list contents but leaves curPos and modelPos as they were, so call
     * setCurrentPos afterwards if the list got shorter.
     */
    fun setData(list: List<UserInfo>) {
        data.clear()
        data.addAll(list)
        Logger.d(StringDecoder.decode("|lw1FpyvJveqiPe}syx"), StringDecoder.decode("jmppHexeA") + list.size)
    }

    fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the upper bound is clamped. With 3 entries, pos 5 becomes 2, but a negative pos passes
     * through, and an empty list gives -1.
     */
    fun setCurrentPos(pos: Int) {
        var pos = pos
        if (pos >= data.size) pos = data.size - 1
        curPos = pos
        modelPos = curPos
    }

    /**
     * Ignores calls within 100 ms of the previous accepted one. isMe true targets curPos - 1,
     * otherwise curPos + 1, and curPos itself is not changed.
     */
    fun switchItem(isMe: Boolean) {
        if ((System.currentTimeMillis() - lastSwitchTime < 100)) {
            return
        }
        lastSwitchTime = System.currentTimeMillis()
        if (isMe) {
            shouldLoad = false
        } else {
            shouldFresh = false
        }
        modelPos = if (isMe) {
            curPos - 1
        } else {
            curPos + 1
        }
        // The target is clamped into the list. With curPos 0 and isMe true, -1 becomes 0; with 4
        // entries and curPos 3 going forward, 4 becomes 3. The list must be non-empty, since the
        // clamps leave -1 for an empty one.
        if (modelPos < 0) {
            modelPos = 0
        }
        if (modelPos >= data.size) {
            modelPos = data.size - 1
        }
        // Every entry must be a UserProperties here, or the cast throws.
        val model = data[modelPos] as UserProperties
        Logger.d(
            StringDecoder.decode("|lw1FpyvJveqiPe}syx"),
            StringDecoder.decode("psehYvp wm~iA") + data.size + StringDecoder.decode("0tswA") + modelPos
        )
        Logger.d(
            StringDecoder.decode("|lw1FpyvJveqiPe}syx"),
            StringDecoder.decode("psehYvp ezexevYvpA") + model.avatarUrl
        )
        // The same avatar is loaded twice with the same blur (radius 10, sampling 15), so both
        // layers show the same image.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(model.avatarUrl)
        val radius = BlurTransform(10, 15)
        val cboption: LoadOptions = LoadOptions().transform(radius)
        requestBuilder.apply(cboption).into(iv)
        val requestBuilder1: RequestBuilder<Drawable> = Glide.with(context).load(model.avatarUrl)
        val radius1 = BlurTransform(10, 15)
        val cboption1: LoadOptions = LoadOptions().transform(radius1)
        requestBuilder1.apply(cboption1).into(ivHolder)
    }


    /**
     * Cancels any running translation first. When isMe is true, iv slides a full measured height
     * in the direction it is already offset. With a height of 800, a translationY of -120 ends at
     * -800, and 0 ends at 800. Otherwise iv returns to 0. Each run lasts 250 ms.
     */
    fun animateTranslationY(direction: String, isMe: Boolean) {
        Logger.d(
            StringDecoder.decode("|lw1FpyvJveqiPe}syx"),
            StringDecoder.decode("i|igyxiErmq mwViwxsviA") + isMe + StringDecoder.decode(" jpekA") + direction
        )
        translationAnimator?.apply {
            cancel()
            translationAnimator = null
        }
        val endValue = if (isMe) {
            if (iv.translationY < 0) {
                -iv.measuredHeight.toFloat()
            } else {
                iv.measuredHeight.toFloat()
            }
        } else {
            0f
        }
        translationAnimator =
            ObjectAnimator.ofFloat(
                iv,
                View.TRANSLATION_Y,
                iv.translationY,
                endValue
            ).setDuration(250).apply {
                addListener(BlurFrameAnimListener(isMe, this@BlurFrameLayout, direction))
            }
        translationAnimator?.start()
    }

    fun getCurModel(): UserInfo? {
        Logger.d(StringDecoder.decode("|lw1FpyvJveqiPe}syx"), StringDecoder.decode("gyv tswA") + curPos)
        // Only the upper bound is checked, so curPos must not be negative here.
        return if(curPos < data.size) {
            data[curPos]
        } else {
            null
        }
    }

}
