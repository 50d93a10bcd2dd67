/*
 * Load callback that casts its argument to Drawable, so any other type throws. It shows that
 * drawable as the avatar frame only while the profile's frame URL equals the tagged item's URL.
 */
package app.avatar

import android.graphics.drawable.Drawable
import app.live.model2.UserProfile4
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView

class FrameDrawableCallback(
    val tag: BagItemInfo,
    val avatarView: AvatarImageView,
    val wearInfo: UserProfile4?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val drawable = p1 as Drawable
        if (wearInfo?.avatarFrame?.rscUrl == tag.item?.rscUrl) {
            avatarView.avatarFrameImage.setImageDrawable(drawable)
        }
    }
}
