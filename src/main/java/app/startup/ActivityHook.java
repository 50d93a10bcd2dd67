/*
 * Startup hook that PaySdk.init runs after resolving it from ServiceLocator.
 */
package app.startup;

public interface ActivityHook {
    void run();
}
