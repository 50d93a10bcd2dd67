package app.network7;

/**
 * Container for network monitoring components.
 */
public final class NetworkComponents {
    /**
     * Each field stays null until it is assigned.
     */
    public NetworkStateCallback networkCallback;
    public ConnectivityReceiver connectivityTracker;
    public ScreenReceiver retryHandler;
}
