/*
 * Wraps a Subscriber so it reports the opposite active state and swaps callbacks: each listener is
 * wrapped so activation calls its onDeactivated and deactivation calls its onActivated.
 */
package gartatia.lifecycle

class ListenerWrapper(private val wrapped: Subscriber) : Subscriber {

    inner class WrappedListener(internal val delegate: LifecycleListener) : LifecycleListener, ToggleableListener {

        /**
         * Reports false when the delegate is not toggleable.
         */
        override fun isEnabled(): Boolean =
            (delegate as? ToggleableListener)?.isEnabled ?: false

        override fun onActivated() = delegate.onDeactivated()

        /**
         * Equality and hash follow the delegate, so the fresh wrapper made in unsubscribe equals
         * the one made in subscribe for the same listener.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is WrappedListener) {
                delegate == other.delegate
            } else false
        }

        override fun hashCode(): Int {
            return delegate.hashCode()
        }

        override fun onDeactivated() = delegate.onActivated()

        override fun toString(): String {
            return delegate.toString()
        }
    }

    override fun subscribe(listener: LifecycleListener) = wrapped.subscribe(WrappedListener(listener))

    override fun unsubscribe(listener: LifecycleListener) = wrapped.unsubscribe(WrappedListener(listener))

    override fun isActive(): Boolean =
        !wrapped.isActive
}
