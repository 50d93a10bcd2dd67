/*
 * Completes a floating gift message once Glide delivers its icon. The drawable is sized to 24dp,
 * attached as a centred span to one appended placeholder character, and the whole builder is set
 * as the view's overlay text with marquee turned off. The target then decides whether the body
 * layout shows, based on the gift's live id, the hideBadge flag and the current user's roles.
 * Clearing or a failed load does nothing, so the overlay keeps what it showed before.
 */
package app.live.overlay

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import app.fragment.AppUtils
import app.text.span2.CenteredDrawableSpan
import app.user.UserRepository
import com.syradex.lite.vibe.app.live.view.LuckyGiftFloatAnimView
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import app.live.cmd.LuckyGiftCmd
import com.bumptech.glide.request.transition.Transition as ImageTransition

class GiftIconTarget(
    val builder: SpannableStringBuilder,
    val animView: LuckyGiftFloatAnimView,
    val gift: LuckyGiftCmd,
    val liveId: String,
    val hideBadge: Boolean
) : ImageTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: ImageTransition<in Any>?) {
            // The cast throws if Glide delivers anything other than a Drawable.
            val drawable = resource as Drawable
            drawable.setBounds(0, 0, AppUtils.dipScale(24).toInt(), AppUtils.dipScale(24).toInt())
            val iconSpan = CenteredDrawableSpan(drawable)

            // Decode the one-character placeholder that carries the icon span
            val chars = CharArray(1)
            var code = "e"[0].code
            // Only codes from 33 to 127 are shifted: 37 is subtracted, the result is wrapped into
            // 0..93 even when negative, and 33 is added back. Other codes pass through unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                val rem = code % 94
                code = (if (rem < 0) rem + 94 else rem) + 33
            }
            chars[0] = code.toChar()
            builder.append(String(chars))
            // The span covers only the character just appended. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not added to
            // the span.
            builder.setSpan(iconSpan, builder.length - 1, builder.length, 33)

            LuckyGiftFloatAnimView.bindingOf(animView).overlayView.setMarquee(false)
            LuckyGiftFloatAnimView.bindingOf(animView).overlayView.setText(builder)

            // Badge visibility depends on the gift's room and the current user's role
            if (gift.liveId != liveId && !hideBadge) {
                // For a gift from another live with hideBadge false, party anchors and agency
                // leaders see the body only when roomType is 2, and all other users see it.
                if (!UserRepository.isPartyAnchorUser() && !UserRepository.isPartyAgencyLeader()) {
                    AppUtils.setVisible(LuckyGiftFloatAnimView.bindingOf(animView).bodyLayout, true)
                } else {
                    AppUtils.setVisible(LuckyGiftFloatAnimView.bindingOf(animView).bodyLayout, gift.roomType == 2)
                }
            } else {
                AppUtils.setVisible(LuckyGiftFloatAnimView.bindingOf(animView).bodyLayout, false)
            }
        }

    override fun onLoadCleared(drawable: Drawable?) {
        }

    /**
     * On failure the overlay text and the body visibility are left as they were.
     */
    override fun onLoadFailed(drawable: Drawable?) {
        }
}
