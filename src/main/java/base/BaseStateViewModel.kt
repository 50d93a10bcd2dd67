package base

import androidx.lifecycle.zM
import app.ui5.PostedLiveData

/**
 * A view model that holds one UI state: [stateData] carries it to the screen, [dispatchUpdate]
 * runs once on the main thread after construction (PostedLiveData posts it), and [onStop] runs
 * when the model is cleared.
 */
abstract class BaseStateViewModel<S> : PostedLiveData<S>() {
    val stateData: zM<S>
        get() = liveData

    open fun onStop() {}

    override fun kg() = onStop()
}
