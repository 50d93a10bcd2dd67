/*
 * Mutable holder for string settings and a debug flag; SdkBootstrap.initialize fills it, and init
 * stores it and copies out debugMode.
 */
package app.config10;

public final class AppConfig {

    public String appName;
    public String appId;
    public String tokenHeader;
    public String tokenValue;
    public String endpoint;
    public String logEndpoint;
    public String uploadUrl;
    public String configUrl;
    public String cacheDir;
    public String sessionKey;
    public String channel;
    public String secret;
    public String region;
    public boolean debugMode;
}
