/*
 * Listener that mirrors its own callbacks onto a ScopedEventBus, enabling the host on activation
 * and disabling it on deactivation, so one bus's state drives another; enabled is always true, so
 * dispatch delivers on the main thread.
 */
package gartatia.lifecycle;

public final class ToggleSubscriber implements LifecycleListener, ToggleableListener {
    public final ScopedEventBus host;
    public final boolean enabled;

    public ToggleSubscriber(ScopedEventBus scopedEventBus) {
        host = scopedEventBus;
        enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void onActivated() {
        host.enable();
    }

    @Override
    public final void onDeactivated() {
        host.disable();
    }
}
