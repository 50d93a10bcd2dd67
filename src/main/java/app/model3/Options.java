package app.model3;

/**
 * The milestones of one HTTP call, stamped in SystemClock.elapsedRealtime by TimingListener
 * (connect, request and response steps), with the byte counts, the method, the remote address and
 * protocol, and whether the call went through a proxy, reused a connection or hit the cache. The
 * transport registers one per call and hands it on with the call's result.
 */
public final class Options {
    public boolean compressed;
    public boolean enabled;
    public boolean secure;
    /** Whether the call reused a connection; a new connection clears it. */
    public boolean followRedirects = true;
    public String proxy;
    public String path;
    public String host;
    public long batchSize;
    public long connectTimeout;
    public long endOffset;
    public long lastModified;
    public long maxAge;
    public long maxSize;
    public long minSize;
    public long pollInterval;
    public long priority;
    public long queueLimit;
    public long readTimeout;
    public long retryCount;
    public long retryDelay;
    public long sessionId;
    public long startOffset;
    public long writeTimeout;
}
