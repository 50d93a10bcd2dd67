/*
 * Receives foreground changes; ListenerNotifier passes true on entering, false on leaving.
 */
package app.lifecycle4;

public interface ForegroundListener {
    void onForeground();

    void onStateChanged(boolean newState);
}
