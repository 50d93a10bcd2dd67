package com.syradex.lite.vibe.app.lib_commons.model.gift

import android.view.View
import com.syradex.lite.vibe.app.lib_commons.model.BatchGiftDetails

/**
 * One gift flight of the mic magic animation: the gift image that flies, the gift, the target it
 * flies to (info), where it starts, and whether it is the last flight of its gift.
 */
class MicMagicAnimData {
    var index: Int = 0
    var giftImageView: View? = null
    var item: StreamerGift? = null
    var info: BatchGiftDetails? = null
    var startPos: IntArray? = null
    var isOnMicStart: Boolean = false
    var isLastAnim: Boolean = false
}
