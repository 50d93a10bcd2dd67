/*
 * Callback that refreshes the avatar view on every call and ignores its Boolean argument.
 */
package app.effects

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView

class AvatarRefresher(private val view: AvatarImageView) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        view.refresh()
    }
}
