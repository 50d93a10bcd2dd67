/*
 * Contract for an object that refreshes itself when update is called.
 */
package app.config.api;

public interface Updatable{
    void update();
}
