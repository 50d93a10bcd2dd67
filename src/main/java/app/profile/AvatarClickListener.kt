/*
 * Click handler that, once the owning fragment has an activity, passes the current user's uid and
 * MatchType.MeAvatar to launchWithContext.
 */
package app.profile

import android.view.View
import app.diag.MatchType
import app.activation.launchWithContext
import app.user.UserRepository

internal class AvatarClickListener(private val fragment: MeFragment) : (View) -> Unit {

    override fun invoke(v: View) {

        fragment.activity?.let {
            launchWithContext(it, UserRepository.getUid(), MatchType.MeAvatar, null, null)
        }

    }
}
