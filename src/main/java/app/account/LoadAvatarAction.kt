/*
 * Loads a given avatar URL into the profile editor's icon view, using that view's context and a
 * fixed placeholder image.
 */
package app.account

import app.account.view.ProfileEditActivity
import app.image3.ImageLoader
import com.syradex.lite.vibe.app.R

class LoadAvatarAction(private val host: ProfileEditActivity) : (String?) -> Unit {
    override operator fun invoke(avatarUrl: String?) {
        ImageLoader.loadUrlWithPlaceholder(
            host.binding.iconView.context,
            host.binding.iconView,
            avatarUrl,
            placeholderRes = R.mipmap.px5,
        )
    }
}
