/*
 * Shows a user avatar with an optional frame and an optional cash-level tag. The avatar image goes
 * into avatarView through ImageLoader, with a resolved fallback drawable. The frame is either an
 * SVGA animation in effectView or a still image in badgeView, and refresh chooses between them
 * from the shared path, type and hasSource fields. setSource stores that state and calls refresh,
 * while loadAvatar stores it and leaves the next step to the callback it passes to loadBitmap. The
 * cash-level tag is a text view added once to frameLayout, sized from avatarView's laid-out width,
 * and restyled in place afterwards.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lib.images.wrapper.TextViewWrapper
import com.syradex.lite.vibe.app.R
import app.databinding.AvatarBaseBinding
import app.ext.dipToPx
import app.effects.AvatarHider
import app.effects.AvatarRefresher
import effects.CashLevelOutlineProvider
import app.image3.ImageLoader
import app.image3.ValueHolder
import androidx.core.content.ContextCompat as DrawableUtils
import strings.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CircleCrop as AnimationValue
import app.activity.DensityUtils
import logging.Logger
import app.ui6.ViewUtils
import kotlin.math.max

class AvatarImageView : ConstraintLayoutWrapper {

    /**
     * Fallback avatar image, shown when the source is blank or the load fails; it is also passed
     * to the loader as the error image when allowed.
     */
    private var drawable: Drawable? = null
    private var path: String? = null
    private var type: String? = null
    /**
     * Last SVGA path handed to play; refresh compares against it so the same animation is not
     * restarted while it is still playing.
     */
    private var lastPath: String? = null
    /**
     * True only when the frame path is non-blank; refresh hides both frame views when it is false.
     */
    private var hasSource = false
    lateinit var binding: AvatarBaseBinding
    /**
     * Created once by addCashLevelView; later updateCashLevel calls only restyle it.
     */
    private var cashLevelView: TextViewWrapper? = null
    /**
     * New tag views read this value in addCashLevelView; the setter also resizes a tag that
     * already exists.
     */
    var cashLevelTextSizeDp: Float = 9f
        set(value) {
            field = value
            cashLevelView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value)
        }
    /**
     * Fraction of this layout that avatarView fills on both axes; with 0.74 the image takes 74% of
     * the width and height. The setter rewrites the percent constraints and reassigns layoutParams
     * so the change is laid out.
     */
    var frameBoxRatio: Float = 0.74f
        set(value) {
            field = value
            binding.avatarView.run {
                val cst = layoutParams as ConstraintLayout.LayoutParams
                cst.apply {
                    matchConstraintPercentWidth = value
                    matchConstraintPercentHeight = value
                }
                layoutParams = cst
            }
        }

    /**
     * Tag width as a fraction of avatarView's width; addCashLevelView derives the height from it.
     */
    private val cashWidthRatio = 0.652f

    /**
     * A single Glide CircleCrop, built on the first still-frame load and reused for later ones.
     */
    private val circleCrop by lazy { AnimationValue() }

    val avatarFrameImage: ImageView
        get() = binding.badgeView

    val avatarFrameSvga: AnimEffectView
        get() = binding.effectView

    val avatarImage: ImageView
        get() = binding.avatarView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflated with attachToRoot true, so the binding's views become children of this layout.
        binding = AvatarBaseBinding.inflate(LayoutInflaters.from(context), this, true)
        binding.tl()

        // Left null when the context is not a LifecycleOwner.
        binding.lifecycleOwner = context as? LifecycleOwner

        // Property setters do not run for initial values, so the default frameBoxRatio is applied
        // to the constraints here.
        binding.avatarView.run {
            val cst = layoutParams as ConstraintLayout.LayoutParams
            cst.apply {
                matchConstraintPercentWidth = frameBoxRatio
                matchConstraintPercentHeight = frameBoxRatio
            }
            layoutParams = cst
        }
    }

    /**
     * Shows src in avatarView and reports the result through block. It passes true when there is
     * nothing to load or the load succeeds, and false when the load fails. A null or blank src
     * shows the fallback and calls block(true) at once, without loading. Otherwise avatarSize is
     * taken in dp and converted to px for the loader. The fallback is passed as the error image
     * only when useDefaultOnError is set.
     */
    fun loadBitmap(src: String?, avatarSize: Float, useDefaultOnError: Boolean, block: (Boolean) -> Unit) {
        if (src?.isNotBlank() != true) {
            binding.avatarView.setImageDrawable(drawable)
            block(true)
        } else {
            ImageLoader.loadUrl(
                binding.avatarView.context,
                binding.avatarView,
                src,
                DensityUtils.dpToPx(context, avatarSize).toFloat(),
                if (useDefaultOnError) drawable else null,
                0,
                {
                    // Failure callback: shows the fallback drawable, which may be null, and
                    // reports false.
                    binding.avatarView.setImageDrawable(drawable)
                    block(false)
                }
            ) {
                // Success callback: shows the loaded drawable and reports true.
                binding.avatarView.setImageDrawable(it)
                block(true)
            }
        }
    }

    /**
     * Chooses the frame view from the stored state. With no source, both frame views are hidden
     * and the animation is stopped. When type is exactly "svga" (case-sensitive), path plays in
     * effectView. Any other type, null included, loads path into badgeView as a circle-cropped
     * still image.
     */
    fun refresh() {
        Logger.instance.d(
            StringDecoder.decode("EzexevMqekiZmi{"),
            StringDecoder.decode("srEzexevFs|Glerki ezexevFs|X}tiA") + type + " riihWls{JveqiFs|A" + hasSource
        )
        if (!hasSource) {
            binding.effectView.stopPlayback()
            ViewUtils.gone(binding.badgeView)
            ViewUtils.gone(binding.effectView)
        } else {
            if (type == "svga") {
                ViewUtils.visible(binding.effectView)
                ViewUtils.invisible(binding.badgeView)
                val path = path
                if (path != null) {
                    // The same path is already playing, so it is left running rather than
                    // restarted from the beginning.
                    if (lastPath == path && binding.effectView.playing) {
                        Logger.instance.d(
                            StringDecoder.decode("EzexevMqekiZmi{"),
                            StringDecoder.decode("tpe}WzkeEzexevFs| mwTpe}mrk")
                        )
                    } else {
                        // A different animation is playing, so it is stopped before the new one
                        // starts.
                        if (lastPath != path && binding.effectView.playing) {
                            binding.effectView.stopPlayback()
                            Logger.instance.d(
                                StringDecoder.decode("EzexevMqekiZmi{"),
                                StringDecoder.decode("tpe}WzkeEzexevFs| wxstErmqexmsr")
                            )
                        }
                        // Recorded before play, so a later refresh with this path skips the
                        // restart while it plays.
                        lastPath = path
                        binding.effectView.play(1, path.hashCode().toString(), path, false)
                    }
                }
            } else {
                // hideFrame makes badgeView visible and hides effectView before the still image
                // loads into badgeView.
                hideFrame()
                Logger.instance.d(
                    StringDecoder.decode("EzexevMqekiZmi{"),
                    StringDecoder.decode("srEzexevFs|Glerki wls{EzexevFs| jepwi")
                )
                Glide.with(binding.badgeView).load(path).transform(circleCrop).into(binding.badgeView)
            }
        }
    }

    /**
     * Stores the frame source and redraws the frame at once; a blank or null path clears it.
     */
    fun setSource(path: String?, type: String?) {
        hasSource = path?.isNotBlank() == true
        this.path = path
        this.type = type
        refresh()
    }

    /**
     * Loads the avatar image and stores the frame source. Unlike setSource, it does not call
     * refresh itself. What happens to the frame is left to the AvatarRefresher callback, which
     * loadBitmap invokes once the image resolves, synchronously when avatar is blank.
     */
    fun loadAvatar(
        avatar: String? = null,
        svgaPath: String? = null,//帧的路径
        type: String? = null,
        size: Float? = 0f,
        default: ValueHolder? = null,//头像的默认图
        useDefaultOnError: Boolean = true,
    ) {
        // The default image is either a drawable resource id or a drawable
        var resolved: Drawable? = null
        // An Int value is treated as a resource id and a Drawable is used directly. Any other
        // value, or no holder at all, leaves the fallback null, so a blank or failed load then
        // shows no image.
        if (default != null) {
            val value = default.value
            val resId = value as? Int
            val fromResource = if (resId != null) DrawableUtils.getDrawable(context, resId) else null
            if (fromResource != null) {
                resolved = fromResource
            } else if (value is Drawable) {
                resolved = value
            }
        }
        // Replaces any earlier fallback, including with null.
        drawable = resolved
        // Frame state is written before loadBitmap so that the callback, which may run
        // synchronously, sees the new values.
        hasSource = svgaPath?.isNotBlank() == true
        this.type = type
        path = svgaPath
        loadBitmap(
            avatar,
            size ?: 0f,
            useDefaultOnError,
            AvatarRefresher(this)
        )
    }

    /**
     * Switches to the still-image frame. Clearing the playing flag makes the next SVGA refresh
     * start playback, even for the same path, instead of treating the old animation as still
     * running.
     */
    fun hideFrame() {
        ViewUtils.visible(binding.badgeView)
        ViewUtils.gone(binding.effectView)
        binding.effectView.playing = false
    }

    /**
     * Shows the tag only when cashLevel is at least minCash, with a negative minCash counted as 0.
     * For example, level 3 with minCash 5 hides frameLayout, and level 5 shows it. The first shown
     * call creates the tag view; later calls only restyle it.
     */
    fun updateCashLevel(cashLevel: Int, minCash: Int, isSender: Boolean) {
        val threshold = max(0, minCash)
        val shouldShow = cashLevel >= threshold
        binding.frameLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (!shouldShow) return

        val existingView = cashLevelView
        if (existingView != null) {
            styleCashLevel(cashLevel, existingView, isSender)
            return
        }

        // The outline provider and clipping are set once, on the call that creates the tag.
        binding.frameLayout.outlineProvider = CashLevelOutlineProvider()
        binding.frameLayout.clipToOutline = true

        // A zero width means avatarView has not been laid out yet. Because the tag size derives
        // from that width, creation is posted until after layout.
        if (binding.avatarView.width == 0) {
            binding.frameLayout.post { addCashLevelView(this, cashLevel, isSender) }
            return
        }
        addCashLevelView(this, cashLevel, isSender)
    }

    /**
     * Sets the tag text to a two-character prefix followed by the level. The background uses the
     * sender or default colour, with the top corners rounded by 24dp and square bottom corners.
     */
    fun styleCashLevel(cashLevel: Int, textView: TextViewWrapper?, isSender: Boolean) {
        val radiusPx = dipToPx(24f)
        val bgColor = context.getColor(if (isSender) R.color.cash_level_sender_bg else R.color.cash_level_bg)
        if (textView != null) {
            // Rotate the printable characters of the encoded prefix
            val chars = CharArray(2)
            // Each character with a code in 33..127 has 37 subtracted and is wrapped into the
            // 94-code range starting at 33; other characters are kept. For example, code 40
            // becomes 3 and then 36, and code 35 becomes -2, wraps to 92, then becomes 125.
            for (index in 0 until 2) {
                var code = "Pz"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            textView.text = StringBuilder().append(String(chars)).append(cashLevel).toString()
        }
        if (textView != null) {
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Corner pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // corners are rounded.
                cornerRadii = floatArrayOf(
                    radiusPx, radiusPx,
                    radiusPx, radiusPx,
                    0f, 0f,
                    0f, 0f,
                )
                setColor(ColorStateList.valueOf(bgColor))
            }
            textView.background = bg
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Shows a plain resource image with no frame. hasSource is cleared, so a later refresh keeps
     * the frame views hidden; the stored path and type are left unchanged.
     */
    fun setImageResource(@DrawableRes drawable: Int) {
        hasSource = false
        binding.avatarView.setImageResource(drawable)
        ViewUtils.visible(binding.avatarView)
        ViewUtils.gone(binding.badgeView)
        ViewUtils.gone(binding.effectView)
        binding.effectView.playing = false
        Logger.instance.d(
            StringDecoder.decode("EzexevMqekiZmi{"),
            StringDecoder.decode("srEzexevFs|Glerki wixMqekiViwsyvgi")
        )
    }

    /**
     * Hides both frame views, and stops playback only when the stored type is "svga". The stored
     * path and hasSource remain, so a later refresh shows the frame again.
     */
    fun clearFrame() {
        ViewUtils.gone(binding.badgeView)
        ViewUtils.gone(binding.effectView)
        if (type == "svga") {
            binding.effectView.playing = false
            binding.effectView.stopPlayback()
        }
        Logger.instance.d(
            StringDecoder.decode("EzexevMqekiZmi{"),
            StringDecoder.decode("srEzexevFs|Glerki ksriEzexevJveqi")
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun addCashLevelView(avatarView: AvatarImageView, cashLevel: Int, isSender: Boolean) {
            val textView = TextViewWrapper(avatarView.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, avatarView.cashLevelTextSizeDp)
                setTextColor(context.getColor(R.color.cash_level_text))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.MARQUEE
                gravity = Gravity.CENTER
            }
            val parentWidth = avatarView.binding.avatarView.width
            val width = (parentWidth * avatarView.cashWidthRatio).toInt()
            val height = (width * 0.467f).toInt()
            avatarView.styleCashLevel(cashLevel, textView, isSender)
            avatarView.binding.frameLayout.addView(
                textView, FrameLayout.LayoutParams(
                    width, height, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
            )
            avatarView.cashLevelView = textView
        }

        /**
         * Loads only the avatar image, with the resolved fallback and no frame. The image is
         * requested at size 0, and the fallback is not passed as the error image. Both frame views
         * are hidden and the playing flag cleared right away, before the load finishes; the result
         * goes to the AvatarHider callback.
         */
        @JvmStatic
        fun loadDefaultImage(
            avatarView: AvatarImageView,
            avatar: String?,
            default: ValueHolder? = null,
        ) {
            // The default image is either a drawable resource id or a drawable
            var resolved: Drawable? = null
            if (default != null) {
                val value = default.value
                val resId = value as? Int
                val fromResource = if (resId != null) DrawableUtils.getDrawable(avatarView.context, resId) else null
                if (fromResource != null) {
                    resolved = fromResource
                } else if (value is Drawable) {
                    resolved = value
                }
            }
            avatarView.drawable = resolved
            avatarView.loadBitmap(avatar, 0f, false, AvatarHider(avatarView))
            ViewUtils.gone(avatarView.binding.badgeView)
            ViewUtils.gone(avatarView.binding.effectView)
            avatarView.binding.effectView.playing = false
            Logger.instance.d(
                StringDecoder.decode("EzexevMqekiZmi{"),
                StringDecoder.decode("srEzexevFs|Glerki srp}WixEzexev")
            )
        }
    }
}
