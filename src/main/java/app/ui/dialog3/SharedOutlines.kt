package app.ui.dialog3

import analytics.AnalyticsTracker
import logging.Logger
import unnamed.TrackerParamStep

/** Log and tracking steps the payment screen shares: a prefixed log line, a chained event parameter. */
object SharedOutlines {

    /** Writes [prefix] and [value], appended to [builder], as one debug line under [tag]. */
    @JvmStatic
    fun logWithValue(prefix: String?, builder: StringBuilder, value: Any?, tag: String?) {
        Logger.d(tag, builder.append(prefix).append(value).toString())
    }

    /** Puts [value] under [key] in [tracker] and hands back [nextKey], the key of the next parameter. */
    @JvmStatic
    fun putValueAndNextKey(value: Any?, tracker: AnalyticsTracker, key: String, nextKey: String): String =
        TrackerParamStep.putNext(value, tracker, key, nextKey)
}
