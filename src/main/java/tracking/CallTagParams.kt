package tracking

import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import text.StringDecoder

/** Puts the call's tag id under [key]; returns [nextKey] decoded, for the caller's next parameter. */
object CallTagParams {
    @JvmStatic
    fun putCallTag(info: CallExtraInfo?, tracker: AnalyticsTracker, key: String, nextKey: String): String {
        tracker.putParam(key, info?.callTagId)
        return StringDecoder.decode(nextKey)
    }
}
