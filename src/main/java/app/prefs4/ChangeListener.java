/*
 * Callback with no arguments, which ListenerNotifier calls when a preference changes.
 */
package app.prefs4;

public interface ChangeListener {
    void onChanged();
}
