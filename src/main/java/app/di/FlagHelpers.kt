package app.di

import analytics.AnalyticsTracker
import logging.Logger
import text.StringDecoder

/**
 * Sends an [AnalyticsTracker] event with the default channel flags, and puts parameters whose
 * keys are kept encoded. The callers reach the same send under several names.
 *
 * The trailing mask follows Kotlin's default-argument mask: bit 2 set means "use the default"
 * for [enableFacebook], which is off. The event always goes to the tracker and is recorded.
 */
object FlagHelpers {

    /** The same helper, for callers that reach it through a field. */
    @JvmField
    val DEFAULT: FlagHelpers = this

    @JvmField
    val defaultFlags: FlagHelpers = this

    @JvmStatic
    @JvmOverloads
    fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    @JvmStatic
    @JvmOverloads
    fun report(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    @JvmStatic
    @JvmOverloads
    fun track(tracker: AnalyticsTracker, debugEnabled: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, debugEnabled, mask)

    @JvmStatic
    fun defaultForInt(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
        sendEvent(tracker, enableFacebook, mask)

    /** Puts two parameters whose keys are given encoded. */
    @JvmStatic
    fun putParams(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) {
        tracker.putParam(StringDecoder.decode(key), value?.toString())
        tracker.putParam(StringDecoder.decode(key2), value2?.toString())
    }

    /** Puts [value] under [key], and [value2] under [key2], which is given encoded. */
    @JvmStatic
    fun putParams(tracker: AnalyticsTracker, key: String, value: Any?, key2: String, value2: Any?) {
        tracker.putParam(key, value?.toString())
        tracker.putParam(StringDecoder.decode(key2), value2?.toString())
    }

    @JvmStatic
    fun putTwoParams(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putParams(key, tracker, value, key2, value2)

    @JvmStatic
    fun addParams(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        putParams(key, tracker, value, key2, value2)

    /** Puts [value] under [key] and returns the next key, [nextKey], decoded. */
    @JvmStatic
    fun putExtraInfo(value: Any?, tracker: AnalyticsTracker, key: String, nextKey: String): String {
        tracker.putParam(key, value?.toString())
        return StringDecoder.decode(nextKey)
    }

    /** Puts the encoded [value] under [key] and returns the next key, [nextKey], decoded. */
    @JvmStatic
    fun putParamAndDecode(value: String, tracker: AnalyticsTracker, key: String, nextKey: String): String {
        tracker.putParam(key, StringDecoder.decode(value))
        return StringDecoder.decode(nextKey)
    }

    object DefaultFlags {
        @JvmStatic
        @JvmOverloads
        fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
            sendEvent(tracker, enableFacebook, mask)

        /** Sends the event; a failure while sending gives null instead of an exception. */
        @JvmStatic
        fun nullOnError(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int): Unit? =
            runCatching { sendEvent(tracker, enableFacebook, mask) }.getOrNull()

        @JvmStatic
        @JvmName("markFlag\$default")
        fun markFlagDefault(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Companion {
        @JvmStatic
        fun record(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)

        @JvmStatic
        fun track(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)

        @JvmStatic
        fun send(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Sender {
        @JvmStatic
        fun send(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Reporter {
        @JvmStatic
        fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }
}

/** Sends the event to the tracker, and to Facebook only when asked and not masked to default. */
internal fun sendEvent(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) {
    tracker.send(true, if (mask and 2 != 0) false else enableFacebook)
}

/** Sends this event with the default flags. */
fun AnalyticsTracker.applyFlag(enableFacebook: Boolean = false) = sendEvent(this, enableFacebook, 0)

/** Appends [value] to [builder] and logs the whole line under [tag]. */
fun appendAndLog(builder: StringBuilder, value: Any?, tag: String) {
    builder.append(value)
    Logger.info(tag, builder.toString())
}
