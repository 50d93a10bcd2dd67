@file:JvmName("EventFunctions")

package app.text

import analytics.AnalyticsTracker
import app.di.FlagHelpers

/** Puts two event parameters, as [FlagHelpers.putParams]. */
fun put2(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?): Unit =
    FlagHelpers.putParams(key, tracker, value, key2, value2)
