package app.home

import app.analytics3.scope
import app.core2.ConfigHolder
import kotlinx.coroutines.launch

class DialogShower(private val activity: HomeActivity) : () -> Unit {

    @Override
    override fun invoke() {
        // ready is set before the lazy helper is created and shown. The avatar status then loads
        // asynchronously, so viewModel must already be set.
        ConfigHolder.ready = true
        activity.lazyHelper.value.show()
        activity.viewModel.run {
            scope.launch { avatarStatusAutoComplete = getAvatarStatusAutoComplete() }
        }
    }
}
