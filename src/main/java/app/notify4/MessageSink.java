/*
 * Callback pair that receives either a text message or an error string.
 */
package app.notify4;

public interface MessageSink {
    void onMessage(String message);
    void onError(String error);
}
