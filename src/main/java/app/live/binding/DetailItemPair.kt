package app.live.binding

import android.view.View
import app.live.model2.UserInviteInfo

/** A mic-list row button's click: the row's user handed to its adapter (EnabledTextBinding). */
class DetailItemPair(
    private val detail: ChatUserHolder,
    private val item: UserInviteInfo?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        detail.onAction(item)
    }
}
