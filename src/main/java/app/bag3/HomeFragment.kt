package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The pick-me state of the home screen: set to true once a pick-me start has gone through. */
class HomeFragment : ViewModel() {
    @JvmField
    val liveData = MutableLiveData<Boolean>()
}
