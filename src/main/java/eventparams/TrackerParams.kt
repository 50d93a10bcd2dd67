/*
 * Offers one operation under many names: each method forwards its five arguments unchanged to
 * putTwoMappings, which hands them to FlagHelpers.putParams. Callers may use any alias with the
 * same effect, and the arguments are never checked or reordered here.
 */
package eventparams

import analytics.AnalyticsTracker
import app.di.FlagHelpers

/**
 * Puts two event parameters whose keys are given encoded: [key] = value, [key2] = value2. The
 * callers reach the same helper under several names.
 */
object TrackerParams {
    /**
     * The single path to FlagHelpers.putParams; changing how the two pairs are written means
     * changing only this call or that helper. Both values may be null and are passed through as
     * they are.
     */
    @JvmStatic
    fun putTwoMappings(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        FlagHelpers.putParams(key, tracker, value, key2, value2)

    /**
     * The first key and its value sit on either side of the tracker, while the second pair is
     * adjacent, so a caller that swaps positions pairs a key with the wrong value without any
     * error.
     */
    @JvmStatic
    fun putPair(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun putPairs(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun putTwo(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun putParams(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun put(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun putDecoded(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun add(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun addPair(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun addParams(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)

    @JvmStatic
    fun addTwo(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putTwoMappings(key, tracker, value, key2, value2)
}
