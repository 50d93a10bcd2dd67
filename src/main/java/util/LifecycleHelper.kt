package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Adds an observer to a lifecycle. */
object LifecycleHelper {
    @JvmStatic
    fun registerObserver(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
