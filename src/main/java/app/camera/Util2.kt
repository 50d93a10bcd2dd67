package app.camera

import analytics.AnalyticsTracker
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo

object Util2 {
    object UnitConverter {
        /** The distance from [b] to [a], scaled by [fraction], plus [offset]. */
        @JvmStatic
        fun scaleAndOffset(a: Float, b: Float, fraction: Float, offset: Float): Float = (a - b) * fraction + offset

        /** Puts the call's tag id under [key] and hands back the next key. */
        @JvmStatic
        fun reportCallTag(extraInfo: CallExtraInfo, tracker: AnalyticsTracker, key: String, nextKey: String): String {
            tracker.putParam(key, extraInfo.callTagId)
            return ReviewConfig.decodeString(nextKey)
        }
    }
}
