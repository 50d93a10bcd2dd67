// Stand-in for the IM SDK's A/B test config access (the SDK is not served in a usable version):
// the SDK's server assigned this device its experiment and each experiment's values; that
// server cannot be had, so no experiment is assigned here (the id is null) and every value
// falls back to the type's default, which callers treat as "experiment off".
package com.netease.nimlib.abtest;

public final class ABTestConfigManager {
    private static final ABTestConfigManager INSTANCE = new ABTestConfigManager();

    private ABTestConfigManager() {
    }

    public static ABTestConfigManager getInstance() {
        return INSTANCE;
    }

    /** The id of the experiment assigned to this device, or null when there is none. */
    public String getExperimentId() {
        return null;
    }

    public boolean getBoolean(String experiment, String experimentId, String key) {
        return false;
    }

    public int getInt(String experiment, String experimentId, String key) {
        return 0;
    }

    public String getString(String experiment, String experimentId, String key) {
        return null;
    }
}
