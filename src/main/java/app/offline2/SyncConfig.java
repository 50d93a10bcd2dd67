/*
 * Mutable holder for sync settings read elsewhere in the sync code. Its nested builder starts with
 * enabled set to true, three string fields filled from ReviewConfig.decodeString, and timeoutMs
 * set to 100 in the constructor. Fields on the outer class have no defaults beyond Java's zero,
 * false and null.
 */
package app.offline2;

import app.strings.ReviewConfig;

import java.util.concurrent.ExecutorService;

public final class SyncConfig {
    public boolean verbose;
    public String baseUrl;
    public ExecutorService executor;
    public String cachePath;
    public String apiKey;
    public int maxRetries;
    public String region;
    public boolean secure;
    /** Host and path of the resource config request (ResourceSync). */
    public String host;
    public String path;
    /** Path of the SSR config request under baseUrl (SsrConfigSync). */
    public String configPath;

    public static final class SyncConfigBuilder {
        public boolean enabled = true;
        public String host = ReviewConfig.decodeString("");
        public String token = ReviewConfig.decodeString("");
        public String path = ReviewConfig.decodeString("");
        public int timeoutMs;

        public SyncConfigBuilder() {
            ReviewConfig.decodeString("");
            this.timeoutMs = 100;
        }
    }
}
