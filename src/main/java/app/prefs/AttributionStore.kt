package app.prefs

import app.json3.JsonUtil
import app.storage.PrefsRegistry
import app.storage.PrefsStore
import app.strings.ReviewConfig

/** Stores of the anchor's daily event lists (AnchorEvents). */
object AttributionStore {
    object SettingsHolder {
        val prefs: PrefsStore by lazy { PrefsRegistry.getOrCreate("anchor_events", false, true) }

        /** The day's first list (AnchorEvents.primaryList) and the time it was last written. */
        fun storeListWithTime(list: List<String>, time: Long) {
            prefs.put(ReviewConfig.decodeString("xcglexcpmwx"), JsonUtil.toJson2(list))
            prefs.setLong(time, ReviewConfig.decodeString("pewxcxcxmqi"))
        }

        /** The day's second list (AnchorEvents.secondaryList) and the time it was last written. */
        fun storeAltListWithTime(list: List<String>, time: Long) {
            prefs.put(ReviewConfig.decodeString("zcglexcpmwx"), JsonUtil.toJson2(list))
            prefs.setLong(time, ReviewConfig.decodeString("pewxczcxmqi"))
        }
    }
}
