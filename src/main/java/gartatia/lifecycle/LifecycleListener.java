/*
 * The callback pair a bus sends when its state switches on or off.
 */
package gartatia.lifecycle;

public interface LifecycleListener {
    void onActivated();

    void onDeactivated();
}
