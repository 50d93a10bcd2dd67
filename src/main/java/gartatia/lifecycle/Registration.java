/*
 * Pairs a listener with the bus it subscribed to; both fields are fixed at construction.
 */
package gartatia.lifecycle;

public class Registration {
    public final LifecycleListener listener;
    public final EventBus bus;

    public Registration(LifecycleListener listener,EventBus bus) {
        this.listener = listener;
        this.bus = bus;
    }

}
