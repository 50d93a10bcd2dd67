package app.net3;

/**
 * How an RPC goes out: over the long connection (PERSISTENT) or as a one-off request
 * (INCONSTANT); the _PRECEDE modes try that way first and fall back to the other. The bridge
 * commands number them 0 to 3 in this order.
 */
public enum CacheMode {
    INCONSTANT,
    PERSISTENT,
    PERSISTENT_PRECEDE,
    INCONSTANT_PRECEDE
}
