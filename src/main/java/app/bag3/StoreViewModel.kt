package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The room's activity entrance, shared through the activity: cache holds whether the last
 * entrance request brought an entrance (a rank banner) to show.
 */
class StoreViewModel : ViewModel() {
    val cache = MutableLiveData<Boolean>()
}
