package app.avatar2

import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the account options screen: fetches the anchor's union and posts it to the
 * view model's liveData. A failed fetch posts nothing, so the union row stays hidden.
 */
class LoadUnionCoroutine(private val viewModel: DeleteAccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserRepository.fetchUnionInfo()?.let { viewModel.liveData.postValue(it) }
    }
}
