package app.text

import analytics.AnalyticsTracker
import android.view.View
import android.view.ViewGroup
import app.di.FlagHelpers
import app.ui5.TaggedValue
import eventbus.EventBus

/**
 * Sends analytics events with their flags, puts pairs of event parameters, and posts tagged
 * values on the event bus. The sending and the parameters go through [FlagHelpers].
 */
object EventSender {
    @JvmField
    val instance: EventSender = this

    @JvmStatic
    @JvmOverloads
    fun send(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        FlagHelpers.applyFlag(tracker, enableFacebook, mask)

    @JvmStatic
    fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
        FlagHelpers.applyFlag(tracker, enableFacebook, mask)

    /** Posts the code and its value on the event bus. */
    @JvmStatic
    fun send(code: Int, value: Any?) = EventBus.postEvent(TaggedValue(code, value))

    @JvmStatic
    fun putTwoMappings(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        FlagHelpers.putParams(key, tracker, value, key2, value2)

    @JvmStatic
    fun putParams(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
        FlagHelpers.putParams(key, tracker, value, key2, value2)

    object WindowInsetsHandler {
        @JvmStatic
        fun putTwoMappings(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
            FlagHelpers.putParams(key, tracker, value, key2, value2)
    }

    /** The helpers of [app.text.ViewLogHelper], reached through this class. */
    object ViewLogHelper {
        @JvmStatic
        fun inflateView(parent: ViewGroup, resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
            app.text.ViewLogHelper.inflateView(parent, resource, root, attachToRoot)

        @JvmStatic
        fun appendAndLogInfo(builder: StringBuilder, value: String?, key: String) =
            app.text.ViewLogHelper.appendAndLogInfo(builder, value, key)
    }
}
