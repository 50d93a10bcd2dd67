/*
 * Callback for a session's outcome: either a result with a code and two strings, or an error.
 */
package app.activity;

public interface SessionListener {
    void onResult(int code, String message, String details);

    void onError(String error);
}
