/*
 * No-argument load callback that clears the avatar frame only while the profile's frame URL still
 * equals the tagged item's URL; two null URLs also count as equal.
 */
package app.avatar

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import app.live.model2.UserProfile4

class FrameClearCallback(
    val tag: BagItemInfo,
    val avatarView: AvatarImageView,
    val wearInfo: UserProfile4?
) : () -> Unit {
    override fun invoke() {
        if (wearInfo?.avatarFrame?.rscUrl == tag.item?.rscUrl) {
            avatarView.clearFrame()
        }
    }
}
