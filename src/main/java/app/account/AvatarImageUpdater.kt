/*
 * Shows a badge image resource on the profile edit screen's badgeView, hiding the view entirely
 * when the given resource id is zero.
 */
package app.account

import android.view.View
import app.account.view.ProfileEditActivity

class AvatarImageUpdater(private val host: ProfileEditActivity) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val host = this.host
        if (p1 == 0) {
            host.binding.badgeView.visibility = View.GONE
        } else {
            host.binding.badgeView.visibility = View.VISIBLE
            host.binding.badgeView.setImageResource(p1!!)
        }
    }
}
