/*
 * Callback pair for the app moving to the background or the foreground.
 */
package app.core3;

public interface AppLifecycleCallback {
    void onBackground();

    void onForeground();
}
