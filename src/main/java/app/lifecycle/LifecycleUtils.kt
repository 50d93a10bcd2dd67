package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

object LifecycleUtils {
    /** Adds [observer] to [lifecycle] and hands it back, so the caller can keep it to remove later. */
    @JvmStatic
    fun <T : LifecycleObserver> addObserver(lifecycle: Lifecycle, observer: T): T {
        lifecycle.addObserver(observer)
        return observer
    }
}
