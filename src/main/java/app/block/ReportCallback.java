/*
 * Receives a report outcome: a failure, a success, or a message with a success flag.
 */
package app.block;

public interface ReportCallback {
    void onFailure(String message);

    void onResult(String message, boolean success);

    void onSuccess(String message);
}
