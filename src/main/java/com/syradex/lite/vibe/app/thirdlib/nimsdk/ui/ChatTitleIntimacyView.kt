/*
 * Chat title variant whose banner carousel reports item taps to tipsListener. It also moves an
 * animation view to match whether banners exist. The carousel lives in frameEnd and is created on
 * the first setBanner call. The listener can be set before or after that call, because the setter
 * and the lazy getter both pass it on. setTopSpaceHeight resizes the spacer above the content.
 */
package com.syradex.lite.vibe.app.thirdlib.nimsdk.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import app.binding2.BackgroundItemBinding2
import level.Level
import app.ext.dipToPxFloat

/**
 * 聊天界面顶部中间的展示信息
 */
class ChatTitleIntimacyView(context: Context, attrs: AttributeSet) : ConstraintLayoutWrapper(context, attrs) {

    val binding = BackgroundItemBinding2.inflate(LayoutInflaters.from(context), this, true)

    private var tipsController: TitleCarousel? = null

    /**
     * If the carousel already exists, the new listener is pushed into it at once. Otherwise
     * getTipsController copies the stored value when it creates the carousel.
     */
    var tipsListener: ChatTitleIntimacyListener? = null
        set(value) {
            tipsController?.listener = value
            field = value
        }

    private fun getTipsController(): TitleCarousel {
        var temp = tipsController
        if (temp == null) {
            temp = TitleCarousel(binding.frameEnd, { findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope })
            temp.listener = tipsListener
            tipsController = temp
        }
        return temp
    }

    fun setBanner(banner: List<BannerItem>) {
        val hasBanner = banner.isNotEmpty()
        binding.frameEnd.isVisible = hasBanner
        binding.backgroundView.isVisible = hasBanner
        // Without banners, animationView is shifted 33dp down. With banners, the offset returns to
        // 0.
        binding.animationView.translationY = if (hasBanner) 0f else 33.dipToPxFloat()
        getTipsController().setTitles(banner)
    }

    /**
     * spaceHeight is used as-is for the separator's layout height, so it is in pixels, not dp.
     */
    fun setTopSpaceHeight(spaceHeight: Int) {
        binding.separator.updateLayoutParams {
            height = spaceHeight
        }
    }

    /**
     * Also used by ChatTitleDefaultView.setBanner. The same item list can feed either title view.
     */
    data class BannerItem(val title: String, val subtitle: String, val level: Level)
}
