package app.config8

import kotlin.jvm.internal.Ref

/**
 * Invokes each listener with a single Boolean parameter.
 */
class ListenerNotifier(val listeners: Ref.ObjectRef<Iterable<(Boolean) -> Unit>>, val enabled: Boolean) : Runnable {
    /**
     * Reads listeners.element when run, so a reassigned list is the one notified.
     */
    override fun run() {
        listeners.element.forEach { (it)(enabled) }
    }
}
