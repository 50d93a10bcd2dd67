/*
 * Callback interface with one method, onComplete, taking no arguments.
 */
package app.camera3;

public interface CompletionListener {
    void onComplete();
}
