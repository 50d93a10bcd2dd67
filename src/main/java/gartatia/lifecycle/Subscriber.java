/*
 * An Activatable source that listeners can subscribe to and unsubscribe from.
 */
package gartatia.lifecycle;

public interface Subscriber extends Activatable {
    void subscribe(LifecycleListener listener);
    void unsubscribe(LifecycleListener listener);
}
