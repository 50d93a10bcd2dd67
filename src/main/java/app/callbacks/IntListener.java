package app.callbacks;

/**
 * Receives an int value (NoopIntListener is the one that ignores it).
 */
public interface IntListener {

    void onValue(int value);
}
