package app.payment3;

/** The listener types that the pay channels' handlers take. */
public final class TranCallbacks {
    private TranCallbacks() {
    }

    /** A transaction listener as handed to a channel's handler. */
    public interface Listener extends TranResultListener {
    }
}
