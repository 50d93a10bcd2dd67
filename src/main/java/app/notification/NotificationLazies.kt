/*
 * Wraps a view supplier in an unsynchronized lazy CallAnimViewHolder, so the supplier runs once on
 * first access and the lazy is meant for a single thread.
 */
package app.notification

import android.view.View

object NotificationLazies {
    fun createLazy(viewProvider: Function0<View>): Lazy<CallAnimViewHolder> {
        return lazy(LazyThreadSafetyMode.NONE) {
            CallAnimViewHolder(viewProvider.invoke())
        }
    }
}
