package app.tracking

import analytics.AnalyticsTracker
import text.StringDecoder

/**
 * Puts two event parameters whose keys are given encoded, each only when its value is not empty:
 * [key] = value, [key2] = value2.
 */
fun putNonEmptyTwoMappings(key: String, tracker: AnalyticsTracker, value: String?, key2: String, value2: String?) {
    if (!value.isNullOrEmpty()) tracker.putParam(StringDecoder.decode(key), value)
    if (!value2.isNullOrEmpty()) tracker.putParam(StringDecoder.decode(key2), value2)
}
