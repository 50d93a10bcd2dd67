/*
 * Contract for a callback that takes no arguments and returns nothing.
 */
package app.call3;

public interface Action {
    void run();
}
