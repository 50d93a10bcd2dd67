package eventparams

import analytics.AnalyticsTracker
import app.di.FlagHelpers

/** Puts event parameters whose keys are given encoded. */
object TrackerParams {
    @JvmStatic
    fun putTwoMappings(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        FlagHelpers.putParams(key, tracker, value, key2, value2)
}
