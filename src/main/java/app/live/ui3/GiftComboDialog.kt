/*
 * Shows a small, centred popup with no dimming that reports the total multiplier and coins won by
 * a combo lucky gift. Showing it schedules an automatic dismissal after 1.5 seconds and sends an
 * analytics event. Calling setGift before then cancels that timer and marks the dialog bound, so
 * it stays up. refreshLuckyText fills the title and subtitle from the binding and the gift, and
 * can pulse both views. It does nothing until both are set. Touches outside the window are passed
 * through to the windows behind it.
 */
package app.live.ui3

import android.graphics.BitmapFactory
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsTracker
import app.activity.AppResources
import logging.Logger
import app.databinding2.SvgaPlayerBinding
import app.fragment.AppUtils
import app.lazy.CommonUtils
import app.strings.ReviewConfig
import app.text.span2.DrawableImageSpan
import app.handler.WeakHandler
import app.ui5.BaseBottomDialog
import app.ui5.TouchBlocker
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import analytics.AnalyticsTracker as TrackEvent
import unnamed.GlideOptionsFactory

class GiftComboDialog : BaseBottomDialog() {

    /**
     * Decoded only on first access from refreshLuckyText, so resources are read after the fragment
     * is attached. The options set outWidth and outHeight to 30dp converted to pixels before
     * decoding.
     */
    private val lazyBitmap = lazy {
        BitmapFactory.Options().apply {
            outWidth = AppUtils.dipToPxInt(30)
            outHeight = AppUtils.dipToPxInt(30)
        }.let {
            ImageResources.decodeBitmap(resources, R.mipmap.m4t, it)
        }
    }
    // Closes the dialog after its display time unless a gift was bound meanwhile.
    private val handler: WeakHandler<GiftComboDialog> = WeakHandler({ message: Message ->
        when (message.what) {
            MSG_DISMISS -> {
                // isShowing, isAdded and the isRemoving check skip the dismissal when the dialog
                // has already gone or is being torn down.
                if (isShowing && isAdded && !isRemoving && !giftBound) {
                    dismiss()
                }
            }
            else -> {}
        }
    }, this)
    var binding: SvgaPlayerBinding? = null
    var luckyGift: ComboLuckyGift? = null
    /**
     * Set only by setGift and never reset in this class, so once it is true the delayed message no
     * longer closes this instance.
     */
    var giftBound: Boolean = false
    override fun getLayoutRes(): Int {
        return R.layout.pdg
    }
    override fun setupView() {
        // If rootView is null, binding stays null and the refreshLuckyText call below returns at
        // once.
        binding = rootView?.let { androidx.databinding.kg_2.u(it, R.layout.pdg, null) as SvgaPlayerBinding? }
        refreshLuckyText(false)
    }
    override fun initViews() {
        binding?.badgeImage?.run {
            setOnClickListener(EventDismissClickListener(this, this@GiftComboDialog))
        }
    }
    override fun onViewReady() {
        dialog?.window?.apply {
            // NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
            // WATCH_OUTSIDE_TOUCH still reports them to this window as outside events.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            decorView?.setOnTouchListener(TouchBlocker())
        }
        // Starts the 1.5 s auto-dismiss. setGift removes this message, and onDestroyView clears
        // anything still pending.
        handler.sendEmptyMessageDelayed(MSG_DISMISS, 1500L)
        // Rotates the printable ASCII characters of the literal back.
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var code = "wls{"[i].code
            // Only codes from 33 to 127 are shifted; any other character is copied unchanged.
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                // remainder that is lifted into 0..93. For example, 34 gives -3, then 91, then
                // code 124; 100 gives 63, then code 96.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val value = String(chars)
        // The event name and the key are decoded through ReviewConfig, and the rotated
        // four-character value is stored under that key.
        val event = TrackEvent(ReviewConfig.decode("{srctstcyt"))
        event.put(ReviewConfig.decode("izirxcegxmsr"), value)
        AnalyticsTracker.instance.track(event, false, 3)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending dismissal so the weak handler cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }
    /**
     * The window wraps its content in both directions, is centred by getGravity, and uses dim
     * amount 0, so the screen behind is not darkened.
     */
    override fun getWindowHeight(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }
    override fun getWindowWidth(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }
    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    override fun getDimAmount(): Float {
        return 0.0f
    }
    override fun dismiss() {
        super.dismiss()
        binding?.q1()
    }
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = androidx.fragment.app.g(manager)
        transaction.nu(this)
        transaction.jY()
        super.show(manager, tag)
    }

    /**
     * Returns without change when binding or luckyGift is null. When pulse is true, it also plays
     * a short scale animation on the title and subtitle.
     */
    fun refreshLuckyText(pulse: Boolean) {
        val binding = this.binding ?: return
        val gift = this.luckyGift ?: return
        // The total multiplier is formatted by CommonUtils and inserted into the string resource
        // for the title.
        val totalMul: String = AppResources.getFormattedString(R.string.nbl, CommonUtils.formatFloat(gift.getRealTotalLuckyGiftWonMul()))
        val title: TextView = binding.titleText
        title.setText(totalMul)
        // Falls back to 0 coins. The subtitle starts as "(" followed by the count, so 250 gives
        // "(250" before the two rotated characters are added.
        val coins = luckyGift?.totalLuckyGiftWonCoins ?: 0
        val builder = StringBuilder("(").append(coins)
        // Rotates the printable ASCII characters of the literal back.
        val chars = CharArray(2)
        for (i in 0 until 2) {
            var code = ".-"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val spanned = SpannableStringBuilder(GlideOptionsFactory.appendAndBuild(chars, builder))
        val length = spanned.length
        context?.let {
            // The image span covers only the next-to-last character. For a 7-character text it
            // spans index 5 up to 6. No icon is set when context is null.
            spanned.setSpan(DrawableImageSpan(it, lazyBitmap.value), length - 2, length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val subtitle: TextView = binding.subtitleText
        subtitle.setText(spanned)
        if (pulse) {
            pulseView(title)
            pulseView(subtitle)
        }
    }
    /**
     * Binds the gift and cancels the pending auto-dismiss. The text is not refreshed here, so
     * refreshLuckyText must run for the new gift to appear.
     */
    fun setGift(potGift: ComboLuckyGift) {
        giftBound = true
        this.luckyGift = potGift
        Logger.d(
            ReviewConfig.decode("Pygo}KmjxXmtwHmepsk"),
            ReviewConfig.decode("ythexiHexe ") + luckyGift + ReviewConfig.decode(" xzPygo}XmqiwA") + binding?.titleText
        )
        handler.removeMessages(MSG_DISMISS)
    }

    companion object {
        private const val MSG_DISMISS: Int = 1

        @JvmStatic
        fun pulseView(view: TextView) {
            // Scales from 1.0 to 1.15 around the view's centre (pivot 0.5 relative to itself) over
            // 200 ms, playing once. fillAfter is not set, so the view returns to its normal size
            // afterwards.
            val scaleAnimation: ScaleAnimation = ScaleAnimation(
                1.0f,          1.15f,           1.0f,          1.15f,           Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation.duration = 200L
            scaleAnimation.repeatCount = 0
            scaleAnimation.interpolator = DecelerateInterpolator()
            view.startAnimation(scaleAnimation)
        }
    }
}
