/*
 * Stores and reads tuning values, feature switches and link settings in the app-wide
 * SharedPreferences that AppPreferences returns, giving each entry a getter and setter pair. Most
 * accessors build their preference key at call time by running a character loop over a string
 * literal, and some pass the literal to ReviewConfig.decodeString instead. A getter and its setter
 * only meet on the same entry when both produce the same key from the same literal. Integer and
 * long getters fall back to a fixed or config-derived default when the stored value is absent or
 * outside an accepted range. The A/B-test timestamp and settings choose between a local store and
 * TraceManager, or PushManager and RemoteStore, by checking CoreSwitch.isEnabled() on every call.
 */
package com.netease.nimlib.abtest;

import android.content.SharedPreferences;

import androidx.appcompat.widget.DB;

import app.room.LogUtils;

import app.strings.ReviewConfig;

import com.netease.nimlib.ClockHelper;
import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.model.ExperimentState;
import com.netease.nimlib.biz.AppPreferences;
import com.netease.nimlib.biz.ConfigSource;
import com.netease.nimlib.biz.RemoteStore;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.fcs.PluginHandle;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.quic.QuicClient;

/**
 * Reads and writes A/B test configuration values in the shared preferences store.
 *
 * Preference keys are kept obfuscated and decoded in place before each lookup.
 */
public class AbTestPrefs {

    /**
     * Whole seconds from the ClockHelper duration in milliseconds, truncated by integer division:
     * 25500 ms gives 25. It is computed once when the class loads, so later changes to the clock
     * helper's duration are not seen here.
     */
    public static final int timeoutSeconds = (int) (ClockHelper.getInstance().getDurationMs() / 1000L);
    /**
     * Five seconds more than timeoutSeconds, so 25 becomes 30. Both prefetch-count getters use it
     * as their default.
     */
    public static final int paddedTimeoutSeconds = AbTestPrefs.timeoutSeconds + 5;
    /**
     * The delay fields below are all multiples of the SDK's default delay, read once at class
     * load. With a default of 10000 ms this field is 20000 ms, longDelayMs is 40000 ms, and
     * baseDelayMs and minDelayMs stay at 10000 ms. Each one is only the fallback for its matching
     * getter when nothing is stored.
     */
    private static final long retryDelayMs = SdkContext.getConfig().getDefaultDelayMs() * 2L;
    private static final long longDelayMs = SdkContext.getConfig().getDefaultDelayMs() * 4L;
    private static final long baseDelayMs = SdkContext.getConfig().getDefaultDelayMs();
    private static final long shortDelayMs = SdkContext.getConfig().getDefaultDelayMs() * 2L;
    private static final long pollDelayMs = SdkContext.getConfig().getDefaultDelayMs() * 2L;
    private static final long minDelayMs = SdkContext.getConfig().getDefaultDelayMs();

    /**
     * Hands the value to AppPreferences without checking it. This class keeps no state of its own
     * for it.
     */
    public static void setTimeoutMs(long value) {
        AppPreferences.setTimeout(value);
    }

    /**
     * The result comes entirely from AppPreferences.getDelay applied to the given base. Nothing
     * here adjusts it.
     */
    public static long getAdjustedDelay(long base) {
        return AppPreferences.getDelay(base);
    }

    /**
     * Pure pass-through to AppPreferences.setWindow.
     */
    public static void setWindowMs(long value) {
        AppPreferences.setWindow(value);
    }

    /**
     * Reads the switch through AppPreferences rather than through a locally built key.
     */
    public static boolean isFeatureOn() {
        return AppPreferences.isFeatureOn();
    }

    /**
     * Delegates the computation to AppPreferences.computeDelay. Its rules for the base value live
     * there.
     */
    public static long resolveDelay(long base) {
        return AppPreferences.computeDelay(base);
    }

    /**
     * Returns the stored delay from AppPreferences without any default or range check.
     */
    public static long getRawDelay() {
        return AppPreferences.getRawDelay();
    }

    /**
     * Pass-through to AppPreferences.setMarker, with no validation.
     */
    public static void setMarkerMs(long value) {
        AppPreferences.setMarker(value);
    }

    /**
     * Delegates to AppPreferences.isOptionOn.
     */
    public static boolean isOptionOn() {
        return AppPreferences.isOptionOn();
    }

    /**
     * Returns the stored interval in seconds when it lies in 1..86400 and 14400 otherwise. A
     * stored 0 or 90000 both read back as 14400, while 3600 is returned as is.
     */
    public static int getSyncIntervalSeconds() {
        SharedPreferences sp = AppPreferences.getPreferences();
        // The array length must equal the literal's length: a shorter literal makes charAt throw,
        // and a longer one has its tail silently dropped from the key.
        char[] chars = new char[23];
        for (int index = 0; index < 23; index++) {
            int c = "OcUYMGOcPSKMRcVIYWIcXXP".charAt(index);
            // Only character codes 33 to 127 are transformed. Any other character is copied into
            // the key unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result from DB.hW is wrapped by adding 94 before 33 is added back.
                // The setter repeats exactly the same steps so that both address one entry.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // The stored value must have been written as an int. SharedPreferences.getInt throws
        // ClassCastException if this key holds another type.
        int value = sp.getInt(new String(chars), 14400);
        // The upper bound of 86400 is seconds, so a full day is the largest interval accepted.
        if (value > 0 && value <= 86400) {
            return value;
        }
        return 14400;
    }

    /**
     * Stores the value without a range check. An out-of-range value is kept on disk but
     * getSyncIntervalSeconds replaces it with 14400 on every read.
     */
    public static void setSyncIntervalSeconds(int value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[23];
        for (int index = 0; index < 23; index++) {
            int c = "OcUYMGOcPSKMRcVIYWIcXXP".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded. That result is ignored here, as it is in every setter in this class.
        editor.putInt(new String(chars), value).commit();
    }

    /**
     * Any positive stored value is returned. Zero, a negative value or a missing entry all give
     * 500.
     */
    public static int getQueueLimit() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int c = "OcHS[RPSEHcTIREPX]cHIPE]cQMR".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // The default passed to getInt and the fallback below are both 500, so an absent entry and
        // an invalid one read the same.
        int value = sp.getInt(new String(chars), 500);
        if (value > 0) {
            return value;
        }
        return 500;
    }

    /**
     * Writes the limit unchecked with a synchronous commit. Values of zero or below are later read
     * back as 500.
     */
    public static void setQueueLimit(int value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int c = "OcHS[RPSEHcTIREPX]cHIPE]cQMR".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), value).commit();
    }

    /**
     * Accepts 1..15000 and otherwise returns 1000. For example, a stored 20000 reads back as 1000.
     */
    public static int getRetryLimit() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            // This literal differs from the queue-limit literal only in its last characters, so
            // the two build distinct keys of the same length, 28.
            int c = "OcHS[RPSEHcTIREPX]cHIPE]cQE\\".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 1000);
        if (value > 0 && value <= 15000) {
            return value;
        }
        return 1000;
    }

    /**
     * No range check is done on write. getRetryLimit enforces the 1..15000 bound when the value is
     * read.
     */
    public static void setRetryLimit(int value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int c = "OcHS[RPSEHcTIREPX]cHIPE]cQE\\".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), value).commit();
    }

    /**
     * The flag is false until setAbTestEnabled(true) has been committed.
     */
    public static boolean isAbTestEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[39];
        for (int index = 0; index < 39; index++) {
            int c = "OcJSVIKVSYRHcVIGSRRIGXcWXVEXIK]cIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), false);
    }

    /**
     * The key literal must stay identical to the one in isAbTestEnabled, or the flag written here
     * is never read.
     */
    public static void setAbTestEnabled(boolean value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[39];
        for (int index = 0; index < 39; index++) {
            int c = "OcJSVIKVSYRHcVIGSRRIGXcWXVEXIK]cIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), value).commit();
    }

    /**
     * Delegates to AppPreferences.setEnabled. It is separate from setAbTestEnabled, which writes
     * its own key in this class.
     */
    public static void setEnabledFlag(boolean value) {
        AppPreferences.setEnabled(value);
    }

    /**
     * Chooses its store on each call from CoreSwitch.isEnabled(): the local preferences when it is
     * on, RemoteStore when it is off. It returns 0 when the chosen store has no value, and it
     * pairs with updateAbTestTime, which uses the same branch choice.
     */
    public static long getCachedTimestamp() {
        if (CoreSwitch.isEnabled()) {
            SharedPreferences sp = AppPreferences.getPreferences();
            char[] chars = new char[18];
            for (int index = 0; index < 18; index++) {
                // Unlike the other loops, this one does its arithmetic inline rather than through
                // DB.hW.
                int c = "5c9cXIWXcVIXV]cXXP".charAt(index);
                if (c <= 127 && c >= 33) {
                    // Characters 33..127 are shifted down by 37, reduced modulo 94 and wrapped if
                    // negative, then lifted by 33, so each result lands in 33..126. A code of 40
                    // becomes 3 and then 36, while a code of 35 becomes -2, wraps to 92 and ends
                    // at 125.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            return sp.getLong(new String(chars), 0L);
        } else {
            // When CoreSwitch is off, both the store name and the key come from
            // ReviewConfig.decodeString, and the default is 0.
            return RemoteStore.getLong(ReviewConfig.decodeString("RMQWHOcKPSFEPcGSRJMK"), ReviewConfig.decodeString("5c9cXIWXcVIXV]cXXP"), 0L);
        }
    }

    /**
     * Reads the live experiment state from TraceManager when CoreSwitch is on and from PushManager
     * otherwise. Nothing is cached here, so every call asks the current source again.
     */
    public static ExperimentState getAbTestSettings() {
        if (CoreSwitch.isEnabled()) {
            return TraceManager.getInstance().getExperimentState();
        } else {
            return PushManager.getInstance().getAbTestConfig();
        }
    }

    /**
     * Same source as getAbTestSettings when CoreSwitch is on. Otherwise it parses the state with
     * ExperimentState.fromJson from a ConfigSource entry.
     */
    public static ExperimentState getAbTestSettingsOrDefault() {
        if (CoreSwitch.isEnabled()) {
            return TraceManager.getInstance().getExperimentState();
        } else {
            // The second argument is the fallback ConfigSource uses when the entry is missing, and
            // that fallback is what fromJson then parses.
            return ExperimentState.fromJson(ConfigSource.getConfig(ReviewConfig.decodeString("EFc5c9cXIWX"), ReviewConfig.decodeString("")));
        }
    }

    /**
     * Pass-through to AppPreferences.setDebug.
     */
    public static void setDebugFlag(boolean value) {
        AppPreferences.setDebug(value);
    }

    /**
     * Reads a boolean that defaults to false and logs it through LogUtils.logBool before returning
     * it. Every call therefore produces a log line.
     */
    public static boolean isVerboseEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        boolean value = sp.getBoolean(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKcIREFPIH"), false);
        String tag = ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv");
        // A fresh StringBuilder is handed to the log helper together with the message prefix, the
        // value and the tag.
        LogUtils.logBool("mwHyepWxegoVegmrkIrefpih> ", new StringBuilder(), value, tag);
        return value;
    }

    /**
     * Logs the new value first and then commits it synchronously under the key read by
     * isVerboseEnabled.
     */
    public static void setVerboseEnabled(boolean enabled) {
        LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"), ReviewConfig.decodeString("wixHyepWxegoVegmrkIrefpih> ") + enabled);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKcIREFPIH"), enabled).commit();
    }

    /**
     * Returns the stored value if it is at least 100 and otherwise logs and returns 280. A stored
     * 50 reads as 280, and a stored 100 reads as 100.
     */
    public static long getMinIntervalMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        long defaultMin = 280L;
        long value = sp.getLong(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKcHIPE]"), defaultMin);
        // This lower bound of 100 is stricter than the positivity check used by most getters here.
        // A missing entry already yields 280 through the getInt default.
        if (value >= 100L) {
            return value;
        }
        // The format string receives the rejected value and then the default, so both appear in
        // the log before the default is returned.
        LogFacade.verboseLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"),
                String.format(ReviewConfig.decodeString("kixHyepWxegoVegmrkHipe}> )w 1B )w"), value, defaultMin));
        return defaultMin;
    }

    /**
     * The setter builds its key with the loop over the same literal the getter passes to
     * ReviewConfig.decodeString. Both must produce the same key for a written value to be read
     * back.
     */
    public static void setMinIntervalMs(long value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[25];
        for (int index = 0; index < 25; index++) {
            int c = "OcHYEPcWXEGOcVEGMRKcHIPE]".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), value).commit();
    }

    /**
     * Any positive stored value is returned. Zero or a negative value is logged and replaced by
     * 600.
     */
    public static long getMaxIntervalMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        long defaultMax = 600L;
        long value = sp.getLong(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKcXXP"), defaultMax);
        // Only positivity is checked, so nothing here enforces that this value is at least
        // getMinIntervalMs.
        if (value > 0L) {
            return value;
        }
        LogFacade.verboseLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"),
                String.format(ReviewConfig.decodeString("kixHyepWxegoVegmrkXxp> )w 1B )w"), value, defaultMax));
        return defaultMax;
    }

    /**
     * Stored unchecked with a synchronous commit. The 23-character literal must match the one
     * getMaxIntervalMs decodes.
     */
    public static void setMaxIntervalMs(long value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[23];
        for (int index = 0; index < 23; index++) {
            int c = "OcHYEPcWXEGOcVEGMRKcXXP".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), value).commit();
    }

    /**
     * Logs the new time and then forwards it to the same side that getCachedTimestamp reads from
     * for the current CoreSwitch state. Pushing first and persisting second keeps the live manager
     * and the stored copy in step.
     */
    public static boolean updateAbTestTime(long millis) {
        LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"), ReviewConfig.decodeString("wix59XiwxVixv}XXP xxpA") + millis);
        // With CoreSwitch on, TraceManager is updated and the value is also committed to local
        // preferences for getCachedTimestamp to read.
        if (CoreSwitch.isEnabled()) {
            TraceManager.getInstance().updateAbTestTime(millis);
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            editor.putLong(ReviewConfig.decodeString("5c9cXIWXcVIXV]cXXP"), millis).commit();
            // The result is true in this branch even when the commit above fails, because its
            // return value is ignored.
            return true;
        } else {
            // With CoreSwitch off, PushManager is updated and the result of RemoteStore.putLong
            // becomes the return value.
            PushManager.getInstance().updateAbTestTime(millis);
            return RemoteStore.putLong(ReviewConfig.decodeString("RMQWHOcKPSFEPcGSRJMK"), ReviewConfig.decodeString("5c9cXIWXcVIXV]cXXP"), millis);
        }
    }

    /**
     * This flag defaults to true, unlike the verbose flag, and it is logged on each read.
     */
    public static boolean isSessionMonitorEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        boolean value = sp.getBoolean(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKc[EMXcEPPcGSRRIGXMSRW"), true);
        String tag = ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv");
        LogUtils.logBool("mwHyepWxegoVegmrkIrefpih> ", new StringBuilder(), value, tag);
        return value;
    }

    /**
     * Logs and then commits the flag. isSessionMonitorEnabled must decode the same literal for the
     * value to round-trip.
     */
    public static void setSessionMonitorEnabled(boolean enabled) {
        LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"), ReviewConfig.decodeString("wixHyepWxegoVegmrk[emxEppGsrrigxmsrw> ") + enabled);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKc[EMXcEPPcGSRRIGXMSRW"), enabled).commit();
    }

    /**
     * Both the key and the fallback come from ReviewConfig.decodeString. The string is returned
     * without validation.
     */
    public static String getCustomHost() {
        SharedPreferences sp = AppPreferences.getPreferences();
        return sp.getString(ReviewConfig.decodeString("OcHYEPcWXEGOcVEGMRKcTVIJIVVIHcJEQMP]"), ReviewConfig.decodeString(""));
    }

    /**
     * Stores the host as given, and the value read back is exactly what was written. The key loop
     * here must yield the same key that getCustomHost decodes.
     */
    public static void setCustomHost(String host) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[36];
        for (int index = 0; index < 36; index++) {
            int c = "OcHYEPcWXEGOcVEGMRKcTVIJIVVIHcJEQMP]".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putString(new String(chars), host).commit();
    }

    /**
     * Defaults to false, so the feature stays off until setPrefetchEnabled(true) commits.
     */
    public static boolean isPrefetchEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[21];
        for (int index = 0; index < 21; index++) {
            int c = "OcUYMGOcPSKMRcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), false);
    }

    /**
     * Writes the boolean under the same 21-character key read by isPrefetchEnabled.
     */
    public static void setPrefetchEnabled(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[21];
        for (int index = 0; index < 21; index++) {
            int c = "OcUYMGOcPSKMRcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * Defaults to paddedTimeoutSeconds, which is derived from the clock duration at class load. A
     * positive stored value overrides it, and zero or a negative value falls back to it.
     */
    public static int getPrefetchCount() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[21];
        for (int index = 0; index < 21; index++) {
            int c = "OcUYMGOcPSKMRcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String key = new String(chars);
        // The same padded default is used for the missing case and the invalid case, so with a
        // 25-second timeout both read as 30.
        int defaultCount = paddedTimeoutSeconds;
        int value = sp.getInt(key, defaultCount);
        if (value > 0) {
            return value;
        }
        return defaultCount;
    }

    /**
     * No check on write. getPrefetchCount substitutes its default for non-positive values.
     */
    public static void setPrefetchCount(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[21];
        for (int index = 0; index < 21; index++) {
            int c = "OcUYMGOcPSKMRcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Defaults to true when nothing has been stored.
     */
    public static boolean isRetryOnFailureEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[30];
        for (int index = 0; index < 30; index++) {
            int c = "OcUYMGOcPSKMRcXMQISYXcEXcJMVWX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), true);
    }

    /**
     * The key literal must match the one in isRetryOnFailureEnabled character for character.
     */
    public static void setRetryOnFailure(boolean retry) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[30];
        for (int index = 0; index < 30; index++) {
            int c = "OcUYMGOcPSKMRcXMQISYXcEXcJMVWX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), retry).commit();
    }

    /**
     * Both the key and the fallback come from ReviewConfig.decodeString. The value is returned
     * exactly as stored.
     */
    public static String getStoredIdentifier() {
        SharedPreferences sp = AppPreferences.getPreferences();
        return sp.getString(ReviewConfig.decodeString("OcUYMGOcPSKMRcGSRJMK"), ReviewConfig.decodeString(""));
    }

    /**
     * Stores the identifier with a synchronous commit. The getter decodes the same literal that
     * this loop transforms.
     */
    public static void setStoredIdentifier(String identifier) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            int c = "OcUYMGOcPSKMRcGSRJMK".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putString(new String(chars), identifier).commit();
    }

    /**
     * Positive stored values win, and anything else returns 5. It pairs with setMaxConnections
     * further down.
     */
    public static int getMaxConnections() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[30];
        for (int index = 0; index < 30; index++) {
            int c = "OcUYMGOcPSKMRcTVSXSGSPcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 5);
        if (value > 0) {
            return value;
        }
        return 5;
    }

    /**
     * Default and fallback are 3. The matching setter is setMaxRequests.
     */
    public static int getMaxRequests() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[25];
        for (int index = 0; index < 25; index++) {
            int c = "OcUYMGOcPSKMRcHRWcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 3);
        if (value > 0) {
            return value;
        }
        return 3;
    }

    /**
     * Default and fallback are 5. The value is written by setRetryAttempts.
     */
    public static int getRetryAttempts() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int c = "OcUYMGOcPMROcGSRRIGXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 5);
        if (value > 0) {
            return value;
        }
        return 5;
    }

    /**
     * Default and fallback are 5. The value is written by setPoolSize.
     */
    public static int getPoolSize() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[25];
        for (int index = 0; index < 25; index++) {
            int c = "OcUYMGOcPSKMRcXGTcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 5);
        if (value > 0) {
            return value;
        }
        return 5;
    }

    /**
     * Default and fallback are 5. The value is written by setHeartbeatCount.
     */
    public static int getHeartbeatCount() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[31];
        for (int index = 0; index < 31; index++) {
            int c = "OcUYMGOcPSKMRc[IFWSGOIXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 5);
        if (value > 0) {
            return value;
        }
        return 5;
    }

    /**
     * Defaults to true, so the flag reads as on until false is explicitly committed.
     */
    public static boolean isLegacyFlagEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[34];
        for (int index = 0; index < 34; index++) {
            int c = "OcUYMGOcPMROcPSRKcXMQISYXcEXcJMVWX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), true);
    }

    /**
     * Writes under the same 34-character key that isLegacyFlagEnabled builds.
     */
    public static void setLegacyFlagEnabled(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[34];
        for (int index = 0; index < 34; index++) {
            int c = "OcUYMGOcPMROcPSRKcXMQISYXcEXcJMVWX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * Same rule as getSyncIntervalSeconds, applied to its own key: values in 1..86400 are
     * returned, and anything else gives 14400.
     */
    public static int getLegacySyncLimit() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[22];
        for (int index = 0; index < 22; index++) {
            int c = "OcUYMGOcPMROcVIYWIcXXP".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 14400);
        if (value > 0 && value <= 86400) {
            return value;
        }
        return 14400;
    }

    /**
     * Stored without the 1..86400 check, which getLegacySyncLimit applies when the value is read.
     */
    public static void setLegacySyncLimit(int value) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[22];
        for (int index = 0; index < 22; index++) {
            int c = "OcUYMGOcPMROcVIYWIcXXP".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), value).commit();
    }

    /**
     * Defaults to false. The matching setter is setLegacyEnabled near the end of the class.
     */
    public static boolean isLegacyEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            int c = "OcUYMGOcPMROcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), false);
    }

    /**
     * Defaults to false. setSecureMode writes the same 26-character key.
     */
    public static boolean isSecureMode() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[26];
        for (int index = 0; index < 26; index++) {
            int c = "OcHS[RPSEHcTIREPX]cIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), false);
    }

    /**
     * Both conditions must hold for a true result: the stored flag, whose default comes from the
     * SDK options' enableFcsNext, and a non-null business plugin from PluginManager. Even a stored
     * true returns false when no plugin is present.
     */
    public static boolean isFcsAllowed() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[18];
        for (int index = 0; index < 18; index++) {
            int c = "OcJGWcRI\\XcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // The default is read from SdkContext on every call, so until setFcsEnabled commits a
        // value, changes to the options take effect on the next call.
        boolean prefEnabled = sp.getBoolean(new String(chars), SdkContext.getOptions().enableFcsNext);
        PluginHandle plugin = PluginManager.getInstance().getBizPlugin();
        // The plugin lookup runs even when the flag is false. Its only effect on the result is
        // through the null check.
        return prefEnabled && plugin != null;
    }

    /**
     * Returns false whenever shouldUseTcpFallback is true. Otherwise it returns the stored flag,
     * which defaults to false.
     */
    public static boolean isRtcEnabled() {
        // This check runs before the preferences are read, so a committed true is ignored while
        // the fallback condition holds.
        if (shouldUseTcpFallback()) {
            return false;
        }
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[38];
        for (int index = 0; index < 38; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), false);
    }

    /**
     * Writes the flag under the same 38-character key read by isRtcEnabled. isRtcEnabled can still
     * report false because of the fallback check.
     */
    public static void setRtcEnabled(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[38];
        for (int index = 0; index < 38; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * Positive stored values are returned, and zero, negative or missing values give 1.
     */
    public static int getConcurrency() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[35];
        for (int index = 0; index < 35; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcSRcJEMPIHcGSYRX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        int value = sp.getInt(new String(chars), 1);
        if (value > 0) {
            return value;
        }
        return 1;
    }

    /**
     * Stored unchecked. getConcurrency maps non-positive values to 1 when they are read.
     */
    public static void setConcurrency(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[35];
        for (int index = 0; index < 35; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcSRcJEMPIHcGSYRX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * It first returns false if isQuicLinkEnabled is true, and otherwise reads the stored link
     * flags. With no flags stored, the result is true.
     */
    public static boolean shouldUseTcpFallback() {
        // For flags 3 with the library loaded, the QUIC check is true, so this returns false
        // without reading bit 0.
        if (isQuicLinkEnabled()) {
            LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"),
                    ReviewConfig.decodeString("mw[ifWsgoixPmroIrefpih jepwi ew mwUymgPmroIrefpih xvyi"));
            return false;
        }
        // The int is written by setLinkFlags, whose loop must produce this decoded key. -1 stands
        // for a missing entry.
        int flags = AppPreferences.getPreferences().getInt(ReviewConfig.decodeString("OcPMROcRI\\XcERHVSMHcIREFPIH"), -1);
        LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"), ReviewConfig.decodeString("mw[ifWsgoixPmroIrefpih pmroRi|xX}ti> ") + flags);
        // A negative value, including the -1 default, means no flags are set, and the fallback is
        // then chosen.
        if (flags < 0) {
            return true;
        }
        // bit 0 of the stored link flags
        return (flags & 1) == 1;
    }

    /**
     * Returns true only if the QUIC library is loaded and bit 1 is set in non-negative stored
     * flags. For example, flags 2 or 3 give true, and flags 1 or -1 give false.
     */
    public static boolean isQuicLinkEnabled() {
        // When the library is missing, the flags are never read, so stored flags cannot turn QUIC
        // on.
        if (!QuicClient.isLibraryLoaded()) {
            LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"),
                    ReviewConfig.decodeString("mwUymgPmroIrefpih jepwi ew mwPmfvev}Psehih jepwi"));
            return false;
        }
        int flags = AppPreferences.getPreferences().getInt(ReviewConfig.decodeString("OcPMROcRI\\XcERHVSMHcIREFPIH"), -1);
        LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"), ReviewConfig.decodeString("mwUymgPmroIrefpih pmroRi|xX}ti> ") + flags);
        // A missing or negative value disables QUIC. This is the opposite of the fallback check,
        // which treats the same case as enabled.
        if (flags < 0) {
            return false;
        }
        // bit 1 of the stored link flags
        return (flags & 2) == 2;
    }

    /**
     * Stores the bit set read by both link checks: bit 0 is tested by shouldUseTcpFallback and bit
     * 1 by isQuicLinkEnabled. Any negative value makes both checks treat the flags as unset.
     */
    public static void setLinkFlags(int flags) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[27];
        for (int index = 0; index < 27; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), flags).commit();
    }

    /**
     * Writes the key read by getMaxConnections. A value of zero or below is later read back as 5.
     */
    public static void setMaxConnections(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[30];
        for (int index = 0; index < 30; index++) {
            int c = "OcUYMGOcPSKMRcTVSXSGSPcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Writes the key read by getMaxRequests. A value of zero or below is later read back as 3.
     */
    public static void setMaxRequests(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[25];
        for (int index = 0; index < 25; index++) {
            int c = "OcUYMGOcPSKMRcHRWcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Writes the key read by getRetryAttempts. A value of zero or below is later read back as 5.
     */
    public static void setRetryAttempts(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int c = "OcUYMGOcPMROcGSRRIGXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Writes the key read by getPoolSize. A value of zero or below is later read back as 5.
     */
    public static void setPoolSize(int size) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[25];
        for (int index = 0; index < 25; index++) {
            int c = "OcUYMGOcPSKMRcXGTcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), size).commit();
    }

    /**
     * Writes the key read by getHeartbeatCount. A value of zero or below is later read back as 5.
     */
    public static void setHeartbeatCount(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[31];
        for (int index = 0; index < 31; index++) {
            int c = "OcUYMGOcPSKMRc[IFWSGOIXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Only stores the flag. isFcsAllowed still requires a loaded business plugin before it returns
     * true.
     */
    public static void setFcsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[18];
        for (int index = 0; index < 18; index++) {
            int c = "OcJGWcRI\\XcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * The key literal must match the one in isSecureMode for the value to take effect.
     */
    public static void setSecureMode(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[26];
        for (int index = 0; index < 26; index++) {
            int c = "OcHS[RPSEHcTIREPX]cIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * Writes the flag read by isLegacyEnabled, which defaults to false.
     */
    public static void setLegacyEnabled(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            int c = "OcUYMGOcPMROcIREFPIH".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * Writes the count read by getLegacyPrefetchCount. A value of zero or below reads back as
     * paddedTimeoutSeconds.
     */
    public static void setLegacyPrefetchCount(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            int c = "OcUYMGOcPMROcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Same logic as getPrefetchCount but with a 20-character key: positive values are returned,
     * and anything else gives paddedTimeoutSeconds.
     */
    public static int getLegacyPrefetchCount() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            int c = "OcUYMGOcPMROcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String key = new String(chars);
        int defaultCount = paddedTimeoutSeconds;
        int value = sp.getInt(key, defaultCount);
        if (value > 0) {
            return value;
        }
        return defaultCount;
    }

    /**
     * Returns the stored long or retryDelayMs, which is twice the default delay, when it is
     * absent. There is no range check, so a stored 0 or negative value is returned as is.
     */
    public static long getHeartbeatMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[40];
        for (int index = 0; index < 40; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcHIPE]cQE\\".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // The fallback is fixed at class load, so with a 10000 ms default delay an unset entry
        // reads as 20000.
        return sp.getLong(new String(chars), retryDelayMs);
    }

    /**
     * Stores any long, including zero or negative values, which the getter then returns unchanged.
     */
    public static void setHeartbeatMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[40];
        for (int index = 0; index < 40; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcHIPE]cQE\\".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Falls back to longDelayMs, four times the default delay, for example 40000 ms for a 10000 ms
     * default. Stored values are returned without validation.
     */
    public static long getMaxRetryDelayMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[44];
        for (int index = 0; index < 44; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcTVSFIcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getLong(new String(chars), longDelayMs);
    }

    /**
     * Writes the key read by getMaxRetryDelayMs. Nothing checks the value against the other
     * delays.
     */
    public static void setMaxRetryDelayMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[44];
        for (int index = 0; index < 44; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcTVSFIcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Falls back to baseDelayMs, which equals the default delay. Stored values are returned
     * unchecked.
     */
    public static long getBaseDelayMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[46];
        for (int index = 0; index < 46; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcGSRRIGXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getLong(new String(chars), baseDelayMs);
    }

    /**
     * Writes the 46-character key shared with getBaseDelayMs.
     */
    public static void setBaseDelayMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[46];
        for (int index = 0; index < 46; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcGSRRIGXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Falls back to shortDelayMs, twice the default delay, even though that is the same multiple
     * as retryDelayMs. Stored values are returned unchecked.
     */
    public static long getShortDelayMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[43];
        for (int index = 0; index < 43; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcVIEHcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getLong(new String(chars), shortDelayMs);
    }

    /**
     * Writes the key read by getShortDelayMs, with a synchronous commit.
     */
    public static void setShortDelayMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[43];
        for (int index = 0; index < 43; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcVIEHcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Falls back to pollDelayMs, twice the default delay. Stored values are returned unchecked.
     */
    public static long getPollDelayMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[44];
        for (int index = 0; index < 44; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHc[VMXIcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getLong(new String(chars), pollDelayMs);
    }

    /**
     * Writes the 44-character key shared with getPollDelayMs.
     */
    public static void setPollDelayMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[44];
        for (int index = 0; index < 44; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHc[VMXIcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Unlike the other delay getters, this one rejects non-positive values: zero or a negative
     * stored value reads as minDelayMs, the default delay itself.
     */
    public static long getMinDelayMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[35];
        for (int index = 0; index < 35; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcGSRRIGXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String key = new String(chars);
        long defaultMs = minDelayMs;
        long value = sp.getLong(key, defaultMs);
        // A stored 0 and a missing entry both return the class-load default.
        if (value > 0L) {
            return value;
        }
        return defaultMs;
    }

    /**
     * Stores the value unchecked, and getMinDelayMs replaces non-positive values when they are
     * read.
     */
    public static void setMinDelayMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[35];
        for (int index = 0; index < 35; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcGSRRIGXcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Returns Long.MAX_VALUE until a value is stored, so an unset entry compares larger than any
     * real millisecond count.
     */
    public static long getDeadlineMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[43];
        for (int index = 0; index < 43; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcGEPPcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // The stored long is returned without any range check.
        return sp.getLong(new String(chars), Long.MAX_VALUE);
    }

    /**
     * Writes the key read by getDeadlineMs. Any long is accepted.
     */
    public static void setDeadlineMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[43];
        for (int index = 0; index < 43; index++) {
            int c = "OcPMROc[IFWSGOIXcTVSFIcERHVSMHcGEPPcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Returns a positive stored value or 60000 ms otherwise, so a stored 0 reads as one minute.
     */
    public static long getCacheTtlMs() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[37];
        for (int index = 0; index < 37; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcUYMGcMHPIcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        long value = sp.getLong(new String(chars), 60000L);
        if (value > 0L) {
            return value;
        }
        return 60000L;
    }

    /**
     * Stored unchecked. getCacheTtlMs maps non-positive values to 60000.
     */
    public static void setCacheTtlMs(long ms) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[37];
        for (int index = 0; index < 37; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcUYMGcMHPIcXMQISYX".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putLong(new String(chars), ms).commit();
    }

    /**
     * Defaults to true and logs the value it read on every call before returning it.
     */
    public static boolean isTrackingEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        boolean value = sp.getBoolean(ReviewConfig.decodeString("OcPMROcRI\\XcERHVSMHcWOMTcSRcIVVSV"), true);
        String tag = ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv");
        LogUtils.logBool("mwWomtSrIvvsv> ", new StringBuilder(), value, tag);
        return value;
    }

    /**
     * Logs and then commits the flag. The key is decoded from the same literal that
     * isTrackingEnabled uses.
     */
    public static void setTrackingEnabled(boolean enabled) {
        LogFacade.debugLog(ReviewConfig.decodeString("EFXiwxGsrjmkLiptiv"), ReviewConfig.decodeString("wixWomtSrIvvsv> ") + enabled);
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        editor.putBoolean(ReviewConfig.decodeString("OcPMROcRI\\XcERHVSMHcWOMTcSRcIVVSV"), enabled).commit();
    }

    /**
     * Defaults to false, so the flag is off until setDnsCacheEnabled(true) commits.
     */
    public static boolean isDnsCacheEnabled() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[32];
        for (int index = 0; index < 32; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcQERYEPcVIXV]".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getBoolean(new String(chars), false);
    }

    /**
     * Writes the 32-character key shared with isDnsCacheEnabled.
     */
    public static void setDnsCacheEnabled(boolean enabled) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[32];
        for (int index = 0; index < 32; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcQERYEPcVIXV]".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putBoolean(new String(chars), enabled).commit();
    }

    /**
     * Returns the stored int or 2 when absent. There is no range check, so zero and negative
     * values come back as stored.
     */
    public static int getRetryCount() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[40];
        for (int index = 0; index < 40; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcUYMGcGSRKIWXMSRcQSHI".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getInt(new String(chars), 2);
    }

    /**
     * Writes the key read by getRetryCount. Any int is kept and returned unchanged.
     */
    public static void setRetryCount(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[40];
        for (int index = 0; index < 40; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcUYMGcGSRKIWXMSRcQSHI".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }

    /**
     * Returns the stored int or 2 when absent, with no range check.
     */
    public static int getMaxSessions() {
        SharedPreferences sp = AppPreferences.getPreferences();
        char[] chars = new char[46];
        for (int index = 0; index < 46; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcUYMGcQMRcVIHYRHERXcTEGOIXW".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return sp.getInt(new String(chars), 2);
    }

    /**
     * Writes the 46-character key shared with getMaxSessions, using a synchronous commit like
     * every setter here.
     */
    public static void setMaxSessions(int count) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        char[] chars = new char[46];
        for (int index = 0; index < 46; index++) {
            int c = "OcPMROcRI\\XcERHVSMHcUYMGcQMRcVIHYRHERXcTEGOIXW".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        editor.putInt(new String(chars), count).commit();
    }
}
