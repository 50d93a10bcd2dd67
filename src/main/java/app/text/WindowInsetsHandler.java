/*
 * Applies window insets to a view by setting its bottom padding. It also carries static helpers
 * that build strings, decode keys before storing or reporting values, and log char arrays. The
 * helpers keep no state and act only on their arguments.
 */
package app.text;

import android.view.View;

import androidx.annotation.NonNull;

import app.chars.CharIndexer;
import app.config.AppConfig;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.log.LogWriter;
import app.lookup.ValueLookup;
import app.storage.PrefsStore;
import app.strings.ReviewConfig;

import com.netease.nimlib.log.facade.LogFacade;

import io.agora.base.internal.Logging;

import analytics.AnalyticsTracker;

import params.ReportParams;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {

    /**
     * Mutates the caller's builder and returns its full contents: builder "w=" with 5 and "px"
     * returns "w=5px".
     */
    public static String appendAndBuild(@NonNull StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void throwNull(Object value) {
        // Always fails with a NullPointerException
        throw null;
    }

    public static void logDebug(@NonNull char[] chars, String tag) {
        Logging.d(tag, new String(chars));
    }

    /**
     * Decodes the key, looks it up, and only then writes the looked-up value at index.
     */
    public static void writeLookup(String key, @NonNull ValueLookup lookup, @NonNull LogWriter writer, int index) {
        writer.write(index, lookup.lookup(ReviewConfig.decodeString(key)));
    }

    /**
     * The first pair is stored before the second key is decoded, so a failure there leaves only
     * the first pair stored.
     */
    public static void putDecodedPair(String firstKey, @NonNull PrefsStore store, String firstValue,
                                      String secondKey, String secondValue) {
        store.put(ReviewConfig.decodeString(firstKey), firstValue);
        store.put(ReviewConfig.decodeString(secondKey), secondValue);
    }

    /**
     * Builds a String from the whole array and returns what LogFacade.withPrefix makes of it.
     */
    public static String fromChars(@NonNull char[] chars) {
        return LogFacade.withPrefix(new String(chars));
    }

    /**
     * The three ints are summed with int overflow wrapping before indexing: 2, 3 and 4 read index
     * 9.
     */
    public static char charAtSum(int first, int second, int third, @NonNull CharIndexer indexer) {
        return indexer.charAt(first + second + third);
    }

    /** Puts the two parameters in the event, each under its decoded key. */
    public static void putTwoMappings(String key, @NonNull AnalyticsTracker tracker, Object value, String key2, Object value2) {
        ReportParams.putTwoMappings(ReviewConfig.decodeString(key), tracker, value, ReviewConfig.decodeString(key2), value2);
    }

    /**
     * Sets left, top and right padding to 0, which replaces any earlier values. Bottom padding
     * becomes the bottom inset for type mask 8, and the same insets object is returned.
     */
    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        int initialState = AppConfig.initialState;

        view.setPadding(0, 0, 0, insets.getInsets(8).bottom);
        return insets;
    }
}
