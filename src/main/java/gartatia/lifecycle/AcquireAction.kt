/*
 * Lifecycle listener action that simply calls onActivated on the listener given.
 */
package gartatia.lifecycle

object AcquireAction : (LifecycleListener) -> Unit {

    override operator fun invoke(listener: LifecycleListener) = listener.onActivated()
}
