/*
 * Click listener that, while the fragment is attached, calls CoroutineHelper.launchWithContext
 * with the current user id and MatchType.MeFrmInfo.
 */
package app.profile

import android.view.View
import app.activation.CoroutineHelper
import app.diag.MatchType
import app.user.UserRepository

class MeInfoClickHandler(private val fragment: MeFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val ctx = fragment.activity ?: return
        CoroutineHelper.launchWithContext(ctx, UserRepository.getUid(),
            MatchType.MeFrmInfo)
    }
}
