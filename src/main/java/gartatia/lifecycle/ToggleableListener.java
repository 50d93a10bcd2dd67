/*
 * LifecycleListener whose isEnabled result decides, in EventBus.dispatch, whether delivery goes to
 * the main thread.
 */
package gartatia.lifecycle;

public interface ToggleableListener extends LifecycleListener {
    boolean isEnabled();
}
