package app.effects

import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView

class AvatarHider(private val view: AvatarImageView) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored; every call passes the avatar view to setVisible.
     */
    override fun invoke(value: Boolean) {
        ViewUtils.setVisible(view.binding.avatarView)
    }

}
