/*
 * Process-wide singleton holding one mutable PayMarker reference, which starts out null.
 */
package app.store;

import app.pay.PayMarker;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public PayMarker config;
}
