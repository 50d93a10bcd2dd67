/*
 * Callback that receives the integer status code StatusReporter extracts.
 */
package app.bridge.command;

public interface ResultListener {
    void onResult(int code);
}
