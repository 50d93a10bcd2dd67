/*
 * Reads app settings through the ConfigManager singleton, each one with getConfigEntry(group,
 * entry) followed by a typed getter that takes a key and a fallback default. The static fields are
 * filled once, when the class is first initialised, so later changes to stored configuration do
 * not reach them. The static methods do a fresh lookup on every call, so they see the stored value
 * as it is at that moment.
 */
package app.bootstrap2;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import app.strings.StringDecoder;

/**
 * Global application settings and feature flags read from stored configuration.
 */
public final class AppConfig {

    /**
     * Java runs static initialisers in the order they appear, so this lookup runs before any
     * statement in the static block below.
     */
    public static final String stringSetting = ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcrmq")).getString(StringDecoder.decodeString("qmwwczmhiscxmt"), StringDecoder.decodeString(""));

    public static final boolean featureFlag;

    public static final int maxItems;

    public static final int refreshIntervalMs;

    public static final boolean debugMode;

    public static final boolean offlineMode;

    public static final boolean analyticsEnabled;

    static {
        // Set to true directly, with no configuration lookup.
        featureFlag = true;
        ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcqwkcvi{evh"))
                .getBoolean(StringDecoder.decodeString("qwkcvi{evhcirefpi"), false);
        // Falls back to 10 when the key is absent.
        maxItems = ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("wigxmsrcywivcmrjs")).getInt(StringDecoder.decodeString("ezexevcvexi"), 10);
        ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcpmzi"))
                .getInt(StringDecoder.decodeString("pmzicxewocpizip"), 3);
        // The stored value is in seconds. The default of 60 becomes 60000 ms. A stored value above
        // 2147483 would overflow int when multiplied by 1000.
        refreshIntervalMs = ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcpmzi")).getInt(StringDecoder.decodeString("pmzicxewocxmqi"), 60) * 1000; // seconds to ms
        debugMode =
                ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcrmq"))
                        .getBoolean(StringDecoder.decodeString("jviicgeppcwlehs{cstir"), false);
        offlineMode =
                ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("oiitcepmzi"))
                        .getBoolean(StringDecoder.decodeString("mwcwls{crsxmj}"), false);
        ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrczmtcgevh"))
                .getBoolean(StringDecoder.decodeString("oi}czmtceyxscwgvspp"), false);
        // Unlike the other boolean settings here, this one defaults to true when nothing is
        // stored.
        analyticsEnabled = ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("ps{chizmgichmwefpi")).getBoolean(StringDecoder.decodeString("hmwefpicpskc{vmxi"), true);
    }

    /**
     * Looked up again on every call rather than cached, and defaults to true.
     */
    public static boolean isFeatureEnabled() {
        return ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcpmzictvizmi{"))
                .getBoolean(StringDecoder.decodeString("xeoicqmgc{e}cettp}"), true);
    }

    /**
     * Both width bounds come from the same entry under different keys, with defaults 480 and 720.
     * They are read independently, so nothing ensures the minimum stays below the maximum.
     */
    public static int getMinWidth() {
        return ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("vigsvhmrkczmhiscvexi"))
                .getInt(StringDecoder.decodeString("vigsvhmrkczmhisc{mhxl"), 480);
    }

    public static int getMaxWidth() {
        return ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("vigsvhmrkczmhiscvexi"))
                .getInt(StringDecoder.decodeString("vigsvhmrkczmhisclimklx"), 720);
    }

    /**
     * Defaults to false and is re-read on every call.
     */
    public static boolean isLegacyMode() {
        return ConfigManager.INSTANCE.getConfigEntry(StringDecoder.decodeString("fewi"), StringDecoder.decodeString("jyrcerglsvcjsvgicmrxvshygi"))
                .getBoolean(StringDecoder.decodeString("irefpi"), false);
    }
}
