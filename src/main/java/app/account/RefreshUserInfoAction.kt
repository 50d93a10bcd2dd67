/*
 * Launches the host view model's deleteAccount for the current user's uid in that view model's
 * scope. It does nothing when no user info or uid is stored.
 */
package app.account

import app.account.view.AccountOptionsActivity as AccountSettingsActivity
import app.scope.ScopeProvider
import app.user.UserRepository
import kotlinx.coroutines.launch

class RefreshUserInfoAction(private val host: AccountSettingsActivity) : () -> Unit {
    override fun invoke() {
        val uid = UserRepository.getUserInfo2()?.uid ?: return
        val viewModel = host.viewModel
        ScopeProvider.of(viewModel).launch {
            viewModel.deleteAccount(uid)
        }
    }
}
