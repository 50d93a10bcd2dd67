/*
 * Marks the config holder as ready, shows the activity's lazily created helper, then loads the
 * avatar auto-complete status in the view model scope.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.core2.ConfigHolder
import kotlinx.coroutines.launch

class DialogShower(private val activity: HomeActivity) : () -> Unit {

    @Override
    override fun invoke() {
        ConfigHolder.ready = true
        activity.lazyHelper.value.show()
        activity.viewModel.run {
            viewModelScope.launch { avatarStatusAutoComplete = getAvatarStatusAutoComplete() }
        }
    }
}
