package helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Ties an observer to a lifecycle. */
object LifecycleBinder {
    @JvmStatic
    fun bind(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
