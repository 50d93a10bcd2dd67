package api2;

/** How a client's request bodies are compressed (ClientConfig). */
public enum Frame {
    NONE,
    GZIP
}
