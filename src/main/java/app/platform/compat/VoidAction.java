/*
 * Callback contract with a single method that takes no arguments and returns nothing.
 */
package app.platform.compat;

public interface VoidAction {
    public void run();
}
