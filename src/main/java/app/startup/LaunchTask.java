/*
 * Startup task that PaySdk.init executes when ServiceLocator resolves one.
 */
package app.startup;

public interface LaunchTask {
    void execute();
}
