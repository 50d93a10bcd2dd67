package app.net3;

/** The queue priority of an RPC; the request queue takes the lowest first. */
public enum CallOptions {
    MIDDLE
}
