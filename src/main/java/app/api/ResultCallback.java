/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.api;

public interface ResultCallback {
    void onResult();
}
