/*
 * Listener that, when a combo animation ends, stores the final combo count on the gift, tells the
 * layout the slot's animation ended, then posts the combo and share lucky events; the other
 * callbacks do nothing.
 */
package app.gift.anim

import android.animation.Animator
import com.syradex.lib.gift.view.LiveRoomGiftStreamerLayout
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import kotlin.jvm.internal.Ref

class GiftAnimationListener(
    val gift: StreamerGift,
    val comboRef: Ref.IntRef,
    val layout: LiveRoomGiftStreamerLayout,
    val slot: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // The count is read from the ref at end time, so updates made while the animation ran are
        // kept.
        gift.currentCombo = comboRef.element
        layout.onComboAnimationEnd(gift, slot, 400L)
        LiveRoomGiftStreamerLayout.postComboLuckyEvent(layout, gift)
        LiveRoomGiftStreamerLayout.postShareLuckyEvent(gift)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
