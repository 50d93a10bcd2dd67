package tracker

import analytics.AnalyticsTracker
import android.content.Context
import app.di.FlagHelpers

/** The pay module's event tracker: each event goes out through the app's analytics with its parameters. */
class EventTracker private constructor() {
    /**
     * Sends [event] with [params], which alternate keys and values; [uid] is the paying user, whom
     * the pairs name as well.
     */
    fun track(context: Context?, event: String, uid: String?, vararg params: Any?) {
        val tracker = AnalyticsTracker(event)
        var i = 0
        while (i + 1 < params.size) {
            val key = params[i]
            if (key != null) tracker.putParam(key.toString(), params[i + 1]?.toString())
            i += 2
        }
        FlagHelpers.applyFlag(tracker)
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
