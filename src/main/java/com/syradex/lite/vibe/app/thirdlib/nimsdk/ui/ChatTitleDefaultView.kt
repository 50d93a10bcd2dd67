/*
 * Chat screen title view. It shows a rotating carousel of banner items and an online-status badge.
 * The init block sets the background colour and artwork once. The TitleCarousel is created only on
 * the first setBanner call, in the frame container. The carousel receives a function rather than a
 * scope, so it resolves the lifecycle coroutine scope from the view tree when it needs one. That
 * lookup gives null if the view has no lifecycle owner.
 */
package com.syradex.lite.vibe.app.thirdlib.nimsdk.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import app.binding2.BackgroundBaseBinding
import app.image3.ImageLoader
import presence.UserStatus
import app.ext.setVisibleOrGone

/**
 * 聊天界面顶部中间的展示信息
 */
class ChatTitleDefaultView(context: Context, attrs: AttributeSet) : ConstraintLayoutWrapper(context, attrs) {

    val binding = BackgroundBaseBinding.inflate(LayoutInflaters.from(context), this, true)
    private var tipsController: TitleCarousel? = null

    init {
        setBackgroundColor(context.getColor(R.color.cwp))
        ImageLoader.loadResource(context, binding.artworkView, R.mipmap.px4)
    }

    /**
     * Lazy creation means a view that never gets a banner never builds a carousel. The listener is
     * fixed to null, so banner taps produce no callback from this view.
     */
    private fun getTipsController(): TitleCarousel {
        var temp = tipsController
        if (temp == null) {
            temp = TitleCarousel(binding.frameContainer, { findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope })
            temp.listener = null
            tipsController = temp
        }
        return temp
    }

    fun setBanner(banner: List<ChatTitleIntimacyView.BannerItem>) {
        // An empty list hides the container and its background. The list is still passed to the
        // carousel, which creates it if it does not exist yet.
        val hasBanner = banner.isNotEmpty()
        binding.frameContainer.isVisible = hasBanner
        binding.backgroundView.isVisible = hasBanner
        getTipsController().setTitles(banner)
    }

    fun setOnlineStatus(userStatus: UserStatus) {
        // Any status other than the three listed maps to 0. The badge is then hidden instead of
        // showing an image.
        val icon = when (userStatus) {
            UserStatus.Online -> R.mipmap.m7_
            UserStatus.Busy -> R.mipmap.m77
            UserStatus.Offline -> R.mipmap.m74
            else -> {
                0
            }
        }
        binding.badgeImage.setVisibleOrGone(icon != 0)
        binding.badgeImage.setImageResource(icon)
    }
}
