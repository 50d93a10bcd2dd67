package app.network7;

/**
 * Listener for network state changes.
 * Implementers will be notified when network connectivity changes.
 */
public interface NetworkChangeListener {

    /**
     * Called when network becomes available
     */
    void onNetworkAvailable();

    /**
     * Called when network is lost
     */
    void onNetworkLost();

    /**
     * NetworkStateCallback never calls this; it calls only the other two methods.
     */
    void onNetworkChanged();
}
