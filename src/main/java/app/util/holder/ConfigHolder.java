/*
 * Holds a NetworkClientConfig in a final field typed as Object.
 */
package app.util.holder;

import app.net.config.NetworkClientConfig;

public final class ConfigHolder<T> {
    public final Object config;

    public ConfigHolder(NetworkClientConfig config) {
        this.config = config;
    }
}
