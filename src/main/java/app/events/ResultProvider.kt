package app.events

import app.ui5.LifecycleForwarder2

/**
 * A chain component that links the next one behind it ([createResult]) and reports its events
 * back to the component in front ([setCallback]).
 */
interface ResultProvider<T> {
    fun setCallback(callback: EventCallback)

    fun <B> createResult(next: LifecycleListener<B?>): LifecycleForwarder2<T>
}
