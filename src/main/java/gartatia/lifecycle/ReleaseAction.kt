/*
 * Lifecycle listener action that simply calls onDeactivated on the listener given.
 */
package gartatia.lifecycle

object ReleaseAction : (LifecycleListener) -> Unit {

    override operator fun invoke(listener: LifecycleListener) = listener.onDeactivated()
}
