/*
 * Hosts a game view inside an inflated layout that also holds a loading overlay, a progress bar
 * and a title. The caller adds the game view with addGameView, reports loading with setProgress,
 * and shows or hides the overlay with updateVisibility. lastShownTime and hideRunnable are shared
 * by updateVisibility and cancelHide: a hide request that comes too soon after the overlay was
 * shown is turned into a delayed post, which cancelHide can remove. Touch dispatch also sets a
 * static flag on BaseWebView while a press is in progress.
 */
package com.syradex.lite.vibe.app.game

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.kg_2
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import app.activity.AppResources
import logging.Logger
import common.setThrottledClickListener
import app.databinding2.PkBaseBinding
import app.strings.ReviewConfig
import app.ext.setVisible

class SocialGameViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayoutWrapper(context, attrs) {
    /**
     * The lazy initializer is unsynchronized, so its first access must come from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        kg_2.hW(LayoutInflaters.from(context), R.layout.puv, this, true, null) as PkBaseBinding
    }

    /**
     * Posted only by the deferred branch of updateVisibility. Unlike the immediate branch, it
     * hides the overlay but leaves the overlay's children in place.
     */
    private val hideRunnable = Runnable {
        Logger.d(ReviewConfig.decodeString("WsgmepKeqiZmi{Kvsyt"), ReviewConfig.decodeString("lmhiPsehmrk hipe}"))
        binding.overlayLayout.setVisible(false)
    }
    private var lastShownTime = 0L
    private val gameContainer: ViewGroup
        get() = binding.container

    init {
        binding.contentLayout.setThrottledClickListener {
            Logger.d(ReviewConfig.decodeString("WsgmepKeqiZmi{Kvsyt"), ReviewConfig.decodeString("gpmgo"))
        }
        // Because the timestamp is set at construction, a hide request in the first second after
        // creation is also deferred, even if the overlay was never shown.
        lastShownTime = System.currentTimeMillis()
    }

    fun addGameView(view: View?) {
        view?.apply {
            // Removing the view from gameContainer first lets the same view be added again with
            // fresh MATCH_PARENT params. A view attached to a different parent is not detached
            // here.
            gameContainer.removeView(this)
            gameContainer.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun applyBackgroundColor(color: String?, opaque: Boolean = false) {
        // The background is set before the string is checked, so a null or empty color still
        // leaves either the g6u or the cze resource applied.
        var colorParse = AppResources.getDimensionById(R.color.g6u)
        binding.contentLayout.setBackgroundColor(
            if (opaque) AppResources.getDimensionById(R.color.cze) else colorParse
        )
        if (!TextUtils.isEmpty(color)) {
            Logger.d(ReviewConfig.decodeString("WsgmepKeqiZmi{Kvsyt"), ReviewConfig.decodeString("gspsvWxvA") + color)
            try {
                // If color is non-empty, the call below overrides the opaque choice. A parsable
                // string wins, and an unparsable one falls back to the g6u default, not to cze.
                colorParse = Color.parseColor(color)
            } catch (e: Exception) {
                // Keep the default color when the value can't be parsed
            }
            binding.contentLayout.setBackgroundColor(colorParse)
        }
    }

    /**
     * The flag is set before super dispatches the event, so it already holds while children handle
     * that event.
     */
    override fun dispatchTouchEvent(event: MotionEvent) = run {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                BaseWebView.nu = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                BaseWebView.nu = false
            }
        }
        super.dispatchTouchEvent(event)
    }

    fun updateVisibility(currentMark: String? = "", showFlag: Boolean = false) {
        if (showFlag) {
            lastShownTime = System.currentTimeMillis()
            binding.overlayLayout.setVisible(true)
            binding.overlayLayout.alpha = 1F
            // The default currentMark of "" also takes this branch, so the cover image is hidden
            // for every mark except "game_social_greedy_king".
            if (currentMark != "game_social_greedy_king") binding.coverImage.visibility = View.INVISIBLE
        } else {
            val target = binding.overlayLayout
            // Keep the loading layout up for at least a second after it was shown
            if (System.currentTimeMillis() - lastShownTime < 1000L) {
                target.removeCallbacks(hideRunnable)
                target.postDelayed(hideRunnable, 1000L)
            } else {
                // The immediate branch also empties the overlay, which the delayed hideRunnable
                // does not.
                target.removeAllViews()
                target.setVisible(false)
                Logger.d(ReviewConfig.decodeString("WsgmepKeqiZmi{Kvsyt"), ReviewConfig.decodeString("lmhiPsehmrk"))
            }
        }
    }

    fun setProgress(percent: Float) {
        // percent is treated as a fraction. For example, 0.456 becomes 45 by truncation and the
        // title reads the s5h string followed by "45%". At 0, or anything below 0.01, only the
        // base string is shown.
        val curProgress = (percent * 100).toInt()
        binding.progressBar.setProgress(curProgress)
        var text = AppResources.getStringById(R.string.s5h)
        if (curProgress > 0) {
            text += "$curProgress%"
        }
        binding.titleText.text = text
    }

    /**
     * This cancels only a pending delayed hide. It leaves visibility as it is.
     */
    fun cancelHide() {
        binding.overlayLayout.removeCallbacks(hideRunnable)
    }
}
