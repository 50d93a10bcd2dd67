package flowutil

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

object LiveDataFlow {
    /**
     * The values of [liveData] as a flow: each collector observes it (on the main thread) from
     * the current value on, and stops observing when its collection ends.
     */
    @JvmStatic
    fun <T> asFlow(liveData: LiveData<T>): Flow<T> = callbackFlow {
        val observer = Observer<T> { trySend(it) }
        liveData.observeForever(observer)
        awaitClose { liveData.removeObserver(observer) }
    }.flowOn(Dispatchers.Main.immediate)
}
