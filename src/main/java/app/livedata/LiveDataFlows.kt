package app.livedata

import androidx.lifecycle.LiveData
import flowutil.LiveDataFlow
import kotlinx.coroutines.flow.Flow

/** This LiveData's values as a flow (LiveDataFlow: observed on the main thread while collected). */
fun <T> LiveData<T>.asFlow(): Flow<T> = LiveDataFlow.asFlow(this)
