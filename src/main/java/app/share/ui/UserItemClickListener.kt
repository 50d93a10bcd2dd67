/*
 * Opens a user from the search results on item click, using the clicked position to look the user
 * up in the view model's current list.
 */
package app.share.ui

import android.view.View
import app.activation.CoroutineHelper
import app.diag.MatchType
import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo
import app.collections.ListJoiner

class UserItemClickListener(
    @JvmField val activity: SearchActivity
) : Function2<View, Int, Unit> {

    override fun invoke(view: View, position: Int) {
        activity.viewModel.users.value?.let { users ->
            val user = ListJoiner.getItemAt(position, users) as NewUserInfo?
            if (user != null) {
                // A null uid is sent as an empty string, together with MatchType.Search.
                CoroutineHelper.launchWithContext(activity, user.uid ?: "", MatchType.Search)
            }
        }
    }
}
