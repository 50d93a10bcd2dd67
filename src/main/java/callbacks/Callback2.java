/*
 * Receives one of three outcomes: cancel, completion, or failure with a message.
 */
package callbacks;

public interface Callback2 {

    void onCancel();

    void onComplete();

    void onFailure(String message);
}
