/*
 * Small static helpers that turn char arrays into strings for lookups and logging, store an int in
 * a map, and return a decoded string after a side effect.
 */
package app.prompts;

import app.storage.PrefsStore;
import app.strings.ReviewConfig;

import com.adjust.sdk.ILogger;

import dispatch.ServiceProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import logging.LogEvent;
import logging.LogWriter;

import providers.DefaultProvider;

import textutil.StringUtils2;

public final class MiscHelpers {

    public static String putIntAndLoad(
            final int value,
            final HashMap map,
            final String key,
            final String esd) {
        // The int is boxed and stored first; the returned string comes from decodeString on the
        // last argument and does not depend on the map.
        map.put(key, Integer.valueOf(value));
        return ReviewConfig.decodeString(esd);
    }

    public static String concatChars(final char[] encoded, final String suffix) {
        return new String(encoded).concat(suffix);
    }

    public static boolean containsText(final char[] encoded, final String text, final boolean isError) {
        return StringUtils2.contains(text, new String(encoded), isError);
    }

    /**
     * Returns an iterator over a fixed one-element list holding a new DefaultProvider; any
     * Throwable raised while building it becomes a ServiceConfigurationError that keeps the
     * original as cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultProvider()}).iterator();
        } catch (final Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void logDebug(final char[] encoded, final ILogger logger2, final Object[] args) {
        logger2.debug(new String(encoded), args);
    }

    public static String applyAndGetString(
            final LogWriter logCollector,
            final int level,
            final LogEvent attribution,
            final LogEvent user,
            final String esd) {

        // Logs the first event at the given level, then flushes with the second, before decoding
        // the returned string.
        logCollector.log(level, attribution);
        logCollector.flush(user);
        return ReviewConfig.decodeString(esd);
    }

    public static int getIntByKey(final char[] encoded, final PrefsStore sharedPreferences, final int def) {
        return sharedPreferences.getInt(new String(encoded), def);
    }
}
