/*
 * Shows a lucky-gift notice that slides in, pauses and slides out, and lets the viewer tap it to
 * open the anchor's room. bindGift stores the gift, room id and own-room flag, fills the avatar,
 * text and images, and starts the shared AnimatorSet. onSizeChanged fills that set with enter and
 * exit animators sized from measuredWidth. The click listener reads the fields that bindGift
 * stored, and the set's listener reports the end through onAnimEnd.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import analytics.AnalyticsTracker
import app.databinding2.TitleBarBinding
import app.live.cmd.LuckyGiftCmd
import app.lazy.CommonUtils
import app.lazy.CommonUtils as NumberFormats
import app.image3.ImageLoader
import logging.Logger
import app.live.model2.GameRoomInfo
import app.live.model2.NamedValue
import app.live.overlay.GiftIconTarget
import app.live.overlay.LuckySelriLioListener
import res.ResourceLoader
import services.SystemServices
import app.text.span2.DrawableImageSpan
import eventparams.TrackerParams as TrackParams
import app.fragment.AppUtils
import app.fragment.DeviceUtils

import com.bumptech.glide.Glide
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R

/**
 * 自己或他人获得大额福袋时，顶部现场的通知形式
 */
class LuckyGiftFloatAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Forced during construction because contentView reads its root. The layout is inflated
     * without a parent and attached in init.
     */
    private val mBinding by lazy {
        TitleBarBinding.bind(LayoutInflaters.from(context).inflate(R.layout.pjg, null))
    }

    /**
     * Set only by bindGift and null until then, so a tap before binding only runs the debounce.
     */
    private var giftInfo: LuckyGiftCmd? = null
    /**
     * Width seen by the last onSizeChanged. The set is cancelled only when the new width differs
     * from it.
     */
    var lastWidth = 0

    //默认进入时间和停留时间，会被后来的动画属性值覆盖
    var enterAnimTimeMillis = 500L
    /**
     * With the defaults, the exit starts at 500 + 1000 = 1500 ms and the notice lasts 2000 ms.
     * These values are read only when onSizeChanged builds the animators.
     */
    var stopTimeMillis = 1000L
    var exitTimeMillis = 500L

    private var liveId: String? = null
    private val animatorSet = AnimatorSet()
    private var isOwnRoom: Boolean = false

    /**
     * Invoked only from GoClickListener, with the anchor uid and a NamedValue wrapping a
     * GameRoomInfo.
     */
    var onGoClickListener: ((anchorUid: String, bundle: NamedValue) -> Unit)? = null




    var onAnimEnd: (() -> Unit)? = null

    private val contentView = mBinding.root

    /**
     * Shared by every rebuild of the set. onSizeChanged removes it before adding it, so it stays
     * attached once.
     */
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // Also reached when a running set is cancelled, because Animator.cancel calls the end
        // callbacks. So onAnimEnd fires on detach or on a width change too.
        override fun onAnimationEnd(animation: Animator) {
            Logger.info(CommonUtils.decodeString("qwq1psk"), CommonUtils.decodeString("srErmqexmsrIrh"))
            onAnimEnd?.invoke()
        }
        override fun onAnimationCancel(animation: Animator) {
            Logger.info(CommonUtils.decodeString("~nj1psk"), CommonUtils.decodeString("srErmqexmsrGergip"))
        }


        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    init {
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        mBinding.iconView.setOnClickListener(GoClickListener(mBinding.iconView, owner = this))
    }



    private class GoClickListener(
        private val clickedView: ImageView,
        private val owner: LuckyGiftFloatAnimView
    ) : View.OnClickListener {
        /**
         * Disables the icon at once and re-enables it 600 ms later, so repeated taps inside that
         * window are ignored.
         */
        override fun onClick(v: View?) {
            //加个防抖
            clickedView.isClickable = false
            val endRoomId = owner.giftInfo?.liveId
            // If nothing was bound, both ids are null and equal, so the tap is ignored.
            if (endRoomId == owner.liveId || owner.isOwnRoom) {
                //自己直播返回到自己直播间,或者结束的直播间和当前直播间相同，一般不存在
                //NO-OP
            } else {
                //不是自己直播，跳转到对应直播间或自己直播间
                owner.giftInfo?.anchorUid?.let { anchorUid ->
                    owner.onGoClickListener?.let { handler ->
                        // decode the key of the bundle passed to the handler
                        val chars = CharArray(21)
                        // Builds the key one character at a time. Codes 33 to 127 are lowered by
                        // 37 and wrapped modulo 94 back into the range starting at 33. Other codes
                        // are kept as they are.
                        for (i in 0 until 21) {
                            var code = "jvsqcpygo}ckmjxcjpsex"[i].code
                            if (code <= 127 && code >= 33) {
                                code -= 37
                                var shifted = code % 94
                                // Kotlin's % keeps the dividend's sign, so a negative remainder is
                                // lifted by 94. For example, 35 - 37 = -2 becomes 92, which gives
                                // 125.
                                if (shifted < 0) {
                                    shifted += 94
                                }
                                code = shifted + 33
                            }
                            chars[i] = code.toChar()
                        }
                        val name = String(chars)
                        val bundle = NamedValue(
                            name,
                            GameRoomInfo(anchorUid, endRoomId)
                        )
                        handler.invoke(anchorUid, bundle)
                    }
                }
            }
            // Runs whichever branch was taken, so the icon always becomes clickable again.
            clickedView.postDelayed(EnableClickRunnable(clickedView), 600L)
        }

        private class EnableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the set so a detached view does not keep animating.
        animatorSet.cancel()

    }
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)

        // A new width makes the old offsets wrong, so a running animation is stopped before new
        // animators are added.
        if (lastWidth != newWidth) {
            animatorSet.cancel()
        }
        Logger.debug(CommonUtils.decodeString("~nj1psk"), CommonUtils.decodeString("mrmxErmqexsvw"))


        val lp = mBinding.iconView.layoutParams as ConstraintLayout.LayoutParams
        // The icon spans the view minus 12 dp on each side. If dipScale(12) gives 36 on a 360-px
        // view, the width is 360 - 72 = 288.
        lp.width = (measuredWidth - AppUtils.dipScale(12) * 2).toInt()
        mBinding.iconView.layoutParams = lp

        val restX = AppUtils.dipScale(12)

        // The enter animator moves the contentView property from measuredWidth to restX over
        // enterAnimTimeMillis.
        val inAnim = ObjectAnimator.ofFloat(
            contentView,
            CommonUtils.decodeString("xverwpexmsr\\"),
            measuredWidth.toFloat(),
            restX
        ).apply {
            duration = enterAnimTimeMillis
            addListener(LuckySelriLioListener(this@LuckyGiftFloatAnimView))
        }

        // The exit animator moves the property from restX to the negative of measuredWidth, so
        // with a 360-px view it ends at -360.
        val outAnim = ObjectAnimator.ofFloat(
            contentView,
            CommonUtils.decodeString("xverwpexmsr\\"),
            restX,
            -measuredWidth.toFloat()
        ).apply { duration = exitTimeMillis }

        animatorSet.removeListener(animatorListener)
        animatorSet.addListener(animatorListener)
        animatorSet.play(inAnim)
        // The exit is delayed from the start of the set by the enter time plus the stay time.
        animatorSet.play(outAnim).after(stopTimeMillis + enterAnimTimeMillis)

        // Recorded after building, so a later call with the same width does not cancel the set.
        lastWidth = newWidth
    }

    /**
     * Starts only what onSizeChanged has already added to the set.
     */
    fun bindGift(giftInfo: LuckyGiftCmd, isOwnRoom: Boolean, liveId: String) {
        this.giftInfo = giftInfo
        this.isOwnRoom = isOwnRoom
        this.liveId = liveId
        ImageLoader.loadAvatar(
            context,
            mBinding.arrowView,
            giftInfo.userInfo?.avatarUrl,
            placeholderId = R.mipmap.px5
        )


        val span = SpannableStringBuilder()
        span.append(CommonUtils.decodeString("Gsrxvexw% ") + "${giftInfo.userInfo?.nickname} ")
        // The coloured range starts at the fixed index 9 and ends at 10 plus the nickname length.
        // With a 5-character nickname it ends at 15.
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.cvr, null)),
            9, 10 + (giftInfo.userInfo?.nickname?.length ?: 0),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appends the multiplier formatted by formatFloat, then the won coins shown for display.
        span.append(CommonUtils.decodeString("{sr ") + "${
            NumberFormats.formatFloat(
                giftInfo.getLuckyGiftMulValue()
            )
        }" + CommonUtils.decodeString(" xmqiw,") + "${giftInfo.displayLuckyGiftWonCoins}")

        // The drawable is scaled to 90% of its intrinsic size, so a 40 x 40 drawable is drawn at
        // 36 x 36. If the drawable is missing, neither the image nor the trailing text is added.
        ResourceLoader.DrawableLoader.getDrawable(resources, R.drawable.h3a, null)?.let {
            it.setBounds(
                0,
                0,
                (it.intrinsicWidth * 0.9f).toInt(),
                (it.intrinsicHeight * 0.9f).toInt()
            )

            val imageSpan = DrawableImageSpan(it)
            // A one-character placeholder is appended so the image span covers exactly the last
            // character.
            span.append(CommonUtils.decodeString("e"))
            span.setSpan(
                imageSpan,
                span.length - 1,
                span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            span.append(CommonUtils.decodeString("- f} wirhmrk"))
        }

        // The gift icon and background load only when isRestricted returns false. The avatar and
        // text are set either way.
        if (!DeviceUtils.isRestricted(context)) {
            // The built span, this view, the gift and the room values are passed to
            // GiftIconTarget, which receives the loaded icon.
            Glide.with(context).`as`(Drawable::class.java).load(giftInfo.giftIconUrl)
                .into(
                    GiftIconTarget(
                        span, this,
                        giftInfo,
                        liveId, isOwnRoom
                    )
                )

            //背景图
            if (!giftInfo.backgroundUrl.isNullOrEmpty()) {
                ImageLoader.loadWithFallbackDefaults(
                    context,
                    mBinding.iconView,
                    giftInfo.backgroundUrl,
                    placeholderId = R.mipmap.pv1
                )
            }
        }
        // Started after all the content has been set.
        animatorSet.start()

        val action = CommonUtils.decodeString("wls{")
        // A missing uid or anchor uid falls back to the decoded default.
        val userId = giftInfo.userInfo?.uid ?: CommonUtils.decodeString("")
        val anchorUid = giftInfo.anchorUid ?: CommonUtils.decodeString("")
        val result = CommonUtils.decodeString("")
        val tracker = AnalyticsTracker(CommonUtils.decodeString("pmzic{srcks"))
        TrackParams.putPair("izirxcegxmsr", tracker, action, "ywivcymh", userId)
        TrackParams.putPair("xevkixcymh", tracker, anchorUid, "viwypx", result)

        // Hands the filled tracker to the default flags with these arguments.
        SystemServices.defaultFlags.applyFlag(tracker, false, 3)
        Logger.debug(
            CommonUtils.decodeString("qwq1psk"),
            CommonUtils.decodeString("wxevx tpe} {mxl ymh ") + (giftInfo.userInfo?.uid) +
                CommonUtils.decodeString(" erh erglsvYmh ") +
                giftInfo.anchorUid
        )


    }
}
