/*
 * Runs a flying gift-icon animation over this layout. showGift places one of two image frames at a
 * screen point and posts a delayed message to a weak handler. The handler picks a pooled
 * GiftStreamerView or creates one, lays it over the frame, and moves it toward
 * MicPositionTracker.anchorPosition before fading it out. The pool list, the animator map and the
 * translation map share the same views as keys, and together they decide reuse and reset each
 * view's state. Detaching drops pending handler messages and clears the per-index counts.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

import androidx.databinding.gK

import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.widget.GiftStreamerView

import arrays.hasTwoOrMoreInts
import app.databinding2.ImageFrameBindingBase
import app.effects.GiftStreamerCleaner
import app.math.MatrixHelper
import app.handler.WeakHandler
import logging.Logger
import app.live.overlay.ComboGiftRepeatAction
import app.flags2.MicPositionTracker
import app.prefs.PrefsAccess
import scheduling.DelayedExecutor
import strings.StringCodec
import tasks.DelayedGiftRunnable
import units.dipToPxFloat
import views.CallbackCountDownTimer
import app.ui6.ViewUtils

import java.util.concurrent.TimeUnit

class SuperLuckyGiftMagicAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Frame position captured the first time showGift repositions it, and restored when a call has
     * no usable start coordinates; a stored (0,0) counts as not yet captured.
     */
    private var originX = 0f
    private var originY = 0f

    private var lastGift: StreamerGift ? = null

    /**
     * Two frames inflated from the same layout; showGift uses this one when the index equals
     * defaultIndex and the right one for any other index.
     */
    private val leftBinding: ImageFrameBindingBase = gK.u(
        LayoutInflaters.from(context), R.layout.pru, this, true, null
    )

    private val rightBinding: ImageFrameBindingBase = gK.u(
        LayoutInflaters.from(context), R.layout.pru, this, true, null
    )

    companion object {
        const val defaultIndex = 0

        private val TAG: String
            get() = StringCodec.decode("WytivPygo}KmjxQekmgErmqZmi{")
    }

    /**
     * Pool of streamer views; it grows by one whenever no existing view passes the reuse test in
     * the handler.
     */
    private val streamerViews
            = arrayListOf<GiftStreamerView>()
    /**
     * Last animator started per streamer view; a view with no entry here is never picked for
     * reuse.
     */
    private val runningAnimators = hashMapOf<GiftStreamerView, Animator>()

    /**
     * Translation each view had when first seen, restored before every run so a reused view does
     * not start from the previous end offset.
     */
    private val translationOffsets = HashMap<View, PointF>()

    /**
     * Read with a default of 1 when showing a gift and cleared on detach.
     */
    private val indexCounts = HashMap<Int, Int>()

    private val handler = WeakHandler<SuperLuckyGiftMagicAnimView>({ msg ->
        when (msg.what) {
            // Message 100 comes from showGift, 166 ms after the frame is positioned, carrying a
            // MicMagicAnimData.
            100 -> {
                (msg.obj as? MicMagicAnimData)?.let { data ->

                    val endPos = MicPositionTracker.anchorPosition

                    if (PrefsAccess.readFlagN()) Logger.d(TAG, StringCodec.decode("xvezivwiQmg mrhi|A") + data.index +
                            StringCodec.decode(" ymhA") + data.info?.toUid + StringCodec.decode(" irhTswA") + endPos)

                    // Returning from the let block here also skips the one-second follow-up post
                    // at the end.
                    if (data.giftImageView == null || data.startPos == null || endPos == null) {
                        return@let
                    }

                    // 从当前消息中获取必要数据
                    val giftImageView : View =data.giftImageView!!
                    val streamer = data.item
                    val startPos = data.startPos!!
                    val isOnMicStart = data.isOnMicStart

                    var streamerView: GiftStreamerView? = null
                    // If either position lacks two coordinates, no streamer animates, but the
                    // follow-up post below still runs.
                    if (startPos.hasTwoOrMoreInts() && endPos.hasTwoOrMoreInts()) {

                        // 查找第一个空闲且动画已停止的礼物视图
                        for (softRef in streamerViews) {
                            val animator = runningAnimators[softRef]
                            val adsorbed = softRef.isActive
                            if (animator == null || animator.isRunning || !adsorbed) {
                                continue
                            }
                            if (PrefsAccess.readFlagN()) Logger.d(TAG, StringCodec.decode("jmrhMhpiMqekiZmi{ pmwxA") + streamerViews.size)
                            streamerView = softRef
                            break
                        }
                        if (streamerView == null) {
                            streamerView = GiftStreamerView(context)
                            streamerViews.add(streamerView)
                        }

                        if (PrefsAccess.readFlagN()) Logger.d(TAG, StringCodec.decode("jmrhMhpiMqekiZmi{ qekmgRsvqepZmi{GegliA") + streamerViews.size)

                        // show gift
                        streamerView.let { streamerView ->

                            // add view
                            if (indexOfChild(streamerView) == -1) {
                                // 设置唯一ID
                                if (streamerView.id == View.NO_ID) {
                                    // Each pooled view is added as a child only once, and it gets
                                    // a generated id only if it has none, because the calls below
                                    // address it by id.
                                    streamerView.id = View.generateViewId()
                                }
                                addView(streamerView)
                            }

                            streamerView.alpha = 1f

                            val set = androidx.constraintlayout.widget.bD()
                            set.dx(this)

                            set.hW(streamerView.id).dx.fg = giftImageView.width
                            set.hW(streamerView.id).dx.al = giftImageView.height

                            set.eI(streamerView.id, 6, 6, MatrixHelper.round(giftImageView.x))
                            set.eI(streamerView.id, 3, 3, MatrixHelper.round(rootView.y + giftImageView.y))

                            set.aK(this)

                            // save the translation offsets
                            val translationOffset = translationOffsets[streamerView] ?: PointF(streamerView.translationX, streamerView.translationY)
                            // The first recorded offset is kept for good, so later runs always
                            // reset to it.
                            translationOffsets[streamerView] = translationOffset

                            streamerView.scaleY = 1f
                            streamerView.scaleX = 1f
                            streamerView.translationX = translationOffset.x
                            streamerView.translationY = translationOffset.y
                            streamerView.alpha = 1f

                            // Horizontal distance from the frame's centre to the target, e.g.
                            // endPos x 500, startPos x 100, width 80 gives 500 − 140 = 360.
                            val offsetTransX = endPos.get(0) - (startPos.get(0) + giftImageView.width /2)
                            // Vertical distance from the frame's bottom edge to a point 15 dp
                            // above the target, e.g. end y 900, start y 300, height 80, 15 dp as
                            // 30 px gives 900 − 380 − 30 = 490.
                            val offsetTransY = endPos.get(1) - (startPos.get(1) + giftImageView.height) - 15.dipToPxFloat.toInt()
                            Logger.d(TAG, StringCodec.decode("tpe}QmgQekmgErmq h|A") + offsetTransX + StringCodec.decode("0h}A") + offsetTransY +
                                    StringCodec.decode(" wxevxTswA") + startPos.get(0) + '-' + startPos.get(1) +
                                    StringCodec.decode(" irhTswA") + endPos.get(0) + '-' + endPos.get(1))

                            var writableFuncOverloadHasReceiverTypeNullable
                                    : Animator? = runningAnimators[giftImageView]
                            // A new animation is built only when the lookup above finds nothing;
                            // otherwise that animator is restarted.
                            if (writableFuncOverloadHasReceiverTypeNullable == null) {
                                val icon: Int? = R.drawable.h3e
                                if (icon != null) {
                                    streamerView.setImageResource(icon)
                                    streamerView.isActive = false
                                    ViewUtils.setVisible(streamerView)

                                    // Any earlier timer on this view is cancelled first, so only
                                    // one cleaner is pending per view.
                                    streamerView.countDownTimer?.cancel()
                                    streamerView.countDownTimer = CallbackCountDownTimer(
                                        300L, 1000L, GiftStreamerCleaner(streamerView), null
                                    ).start()
                                }

                                val alphaAnim = ObjectAnimator.ofFloat(streamerView, StringCodec.decode("eptle"), 1.0f, 0.0f)
                                    .apply {
                                        duration = 100L
                                        // 250 ms delay, counted from when the move set ends,
                                        // because the set plays this after the move.
                                        startDelay = (300L - 100L / 2)
                                    }

                                // 横向移动动画
                                val translateX = ObjectAnimator.ofFloat(
                                    streamerView, StringCodec.decode("xverwpexmsr\\"),
                                    streamerView.translationX, offsetTransX.toFloat()
                                ).apply {
                                    // X finishes in 150 ms, half the Y time, so the icon reaches
                                    // its column first and then keeps sinking.
                                    duration = (300L / 2)
                                    interpolator = LinearInterpolator()  // 匀速移动
                                }

                                // 纵向移动动画（带曲线加速）
                                val translateY = ObjectAnimator.ofFloat(
                                    streamerView, StringCodec.decode("xverwpexmsr]"),
                                    0.0f, offsetTransY.toFloat()
                                ).apply {
                                    duration = 300L
                                    // Y starts from 0 rather than the restored offset and eases in
                                    // and out along a symmetric curve.
                                    interpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)
                                }

                                // 组合移动动画
                                val moveAnimSet = AnimatorSet().apply {
                                    playTogether(translateX, translateY)
                                }

                                // 先移动后淡出
                                writableFuncOverloadHasReceiverTypeNullable = AnimatorSet().apply {
                                    play(alphaAnim).after(moveAnimSet)
                                }
                            }

                            // Recorded so the next message can check isRunning before reusing this
                            // view.
                            runningAnimators[streamerView] = writableFuncOverloadHasReceiverTypeNullable
                            writableFuncOverloadHasReceiverTypeNullable.start()

                        }
                    }

                    // run after 1s
                    data.giftImageView?.postDelayed(DelayedGiftRunnable(4, this, data), 1000L)
                }
            }
        }
    }, this)



    /**
     * startPos is a screen point that the frame is centred on when updateStartPos is true;
     * afterwards it is replaced by the frame's own top-left screen location, which the handler
     * measures from.
     */
    fun showGift(index: Int, startPos: IntArray, streamer: StreamerGift, updateStartPos: Boolean) {
        val giftImageView = (if (index == defaultIndex) leftBinding else rightBinding).backgroundImage

        giftImageView.setImageResource(R.drawable.h3e)
        // update start pos
        var startPos = startPos
        (giftImageView.takeIf { updateStartPos })?.run {

            // Captures the frame's layout position only once, before the first move.
            if (originX == 0f && originY == 0f) {
                originX = giftImageView.x
                originY = giftImageView.y
            }

            if (startPos.hasTwoOrMoreInts()) {
                val parentLocation = intArrayOf(0, 0)
                (giftImageView.parent as ViewGroup).getLocationOnScreen(parentLocation)
                Logger.d(TAG, StringCodec.decode("wixKmjxMqekiTswmxmsr tevirxPsgexmsrA") + parentLocation[0] + '-' + parentLocation[1])
                // Converts the screen point to parent coordinates and centres the frame on it,
                // e.g. point (400,600), parent at (0,100), size 80×80 gives x 360 and y 460.
                giftImageView.setX(startPos.get(0).toFloat() - parentLocation[0] - giftImageView.width /2)
                giftImageView.setY(startPos.get(1).toFloat() - parentLocation[1] - giftImageView.height /2)
            } else {
                giftImageView.setX(originX)
                giftImageView.setY(originY)
            }

            // Reads the on-screen position after setX/setY, so the handler's offsets start from
            // where the frame now sits.
            startPos = intArrayOf(0, 0)
            giftImageView.getLocationOnScreen(startPos)
        }


        // show gift view
        giftImageView.let {
            ViewUtils.setVisible(it)

            val num = indexCounts.get(index) ?: 1

            val data = MicMagicAnimData()
            data.giftImageView = it
            data.item = streamer
            data.startPos = startPos

            Logger.d(TAG, StringCodec.decode("xvezivwiQmg gsqfsMhA") + streamer.comboId +
                    StringCodec.decode(" gyvvirxGsqfsA") + streamer.currentCombo +
                    StringCodec.decode(" gyvvirxGsqfsA") + streamer.comboTotal +
                    StringCodec.decode(" ryq5A") + num)

            val msg = Message().apply {
                what = 100
                obj = data
            }
            // The 166 ms delay lets the frame's new position settle before the handler reads its
            // x, y and size.
            handler.sendMessageDelayed(msg, 166L)

            // Schedules ComboGiftRepeatAction on a separate executor after 50 ms, independently of
            // the handler message above.
            DelayedExecutor.schedule(50L, TimeUnit.MILLISECONDS, ComboGiftRepeatAction(this, index, streamer, startPos))
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops any pending message 100, so no streamer animation starts after detach.
        handler.removeCallbacksAndMessages(null)

        Logger.d(TAG, StringCodec.decode("viqsziEppQiwweki"))
        // Counts start empty again the next time the view is attached.
        indexCounts.clear()

        ViewUtils.setGone(this)
        Logger.d(TAG, StringCodec.decode("gpiev"))
        Logger.d(TAG, StringCodec.decode("srHixeglihJvsq[mrhs{"))
    }
}
