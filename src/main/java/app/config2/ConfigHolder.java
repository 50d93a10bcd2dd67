/*
 * Holds one shared default RouteSpec, built once at class load with all four values null.
 */
package app.config2;

import app.route.RouteSpec;

public final class ConfigHolder {
    public static RouteSpec defaultConfig;

    static {
        ConfigHolder.defaultConfig = new RouteSpec(null, null, null, null);
    }
}
