package app.callback;

/**
 * Interface for listening to String messages.
 */
public interface MessageListener {
    /**
     * Receives one message per call; what a value means and how null is handled is up to each
     * implementation.
     */
    void accept(String value);
}
