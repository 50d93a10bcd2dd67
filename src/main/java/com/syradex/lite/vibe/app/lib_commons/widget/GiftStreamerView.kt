package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.os.CountDownTimer
import com.syradex.lib.images.wrapper.ImageViewWrapper

/**
 * The image that flies from a gift to a mic seat in MicMagicAnimView and SuperLuckyGiftMagicAnimView.
 * The views are pooled: one is handed out again only while [isActive] (cleared for a flight, set
 * again by GiftStreamerCleaner when [countDownTimer] runs out).
 */
class GiftStreamerView(context: Context) : ImageViewWrapper(context) {
    var isActive = true
    var countDownTimer: CountDownTimer? = null
}
