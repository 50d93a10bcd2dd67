/*
 * Holds the bag screen's data for the UI: a StateFlow of BagState that starts at Loading, a
 * SharedFlow of one-off ResultState events, and a bag id read through the SavedStateHandle. On
 * creation it launches ObserveRewardsCoroutine in viewModelScope with this view model, so the work
 * is cancelled when the ViewModel is cleared.
 */
package app.bag3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs2.StoredValueDelegate
import app.strings.StringTable
import app.utils.CoroutineLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BagViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val storedBagId by StoredValueDelegate<String>(
        savedStateHandle,
        StringTable.decode("pmzicmh"),
        StringTable.decode("")
    )

    private val _state = MutableStateFlow<BagState>(BagState.Loading)
    val state: StateFlow<BagState> = _state.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped and never
     * reaches a later collector.
     */
    private val _events = MutableSharedFlow<ResultState>()
    val events: SharedFlow<ResultState> = _events.asSharedFlow()

    private var loadJob: Job? = null
    private var observerJob: Job? = null

    init {
        loadJob?.cancel(null)
        loadJob = CoroutineLauncher.launch(viewModelScope, ObserveRewardsCoroutine(this, null))
    }

    /**
     * Null unless the state is Loaded and holds an item marked as now wearing; then it is the
     * first such item's id.
     */
    val wearingItemId get() = (state.value as? BagState.Loaded)
        ?.items?.firstOrNull { it.isNowWearing }?.itemId
}
