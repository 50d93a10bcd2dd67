/*
 * Interface for a component that can be started and that hands out a LatencyMap configuration.
 */
package app.resolve;

import app.config4.LatencyMap;

public interface ConfigProvider {
    void start();
    LatencyMap getConfig();
}
