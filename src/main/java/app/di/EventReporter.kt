/*
 * Offers one event send under many names. The report, send, dispatch, track and applyFlag
 * functions here and in the nested objects pass their arguments to sendEvent unchanged. The one
 * exception is the string overload of report: it builds a tracker holding one parameter and sends
 * it with the default flags. The fields give Java callers the objects to call through.
 */
package app.di

import analytics.AnalyticsTracker

/**
 * Reports an [AnalyticsTracker] event with the default flags, as [FlagHelpers] does. The callers
 * reach the same send under several names, directly or through the nested holders.
 */
object EventReporter {
    /**
     * This field and shared both hold this same object, so Java can reach it through either name.
     */
    @JvmField
    val instance: EventReporter = this

    @JvmField
    val shared: EventReporter = this

    /**
     * Refers to the nested DefaultFlags object declared below, which shadows the package-level
     * object of the same name inside this object.
     */
    @JvmField
    val defaultFlags: DefaultFlags = DefaultFlags

    /**
     * With the defaults (enableFacebook false, mask 0), the event goes to the tracker without
     * Facebook. Java gets overloads taking one, two or three arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun report(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    /** Reports the event [eventName] with the one parameter [key] = [value]. */
    @JvmStatic
    fun report(eventName: String, key: String, value: String?) =
        report(AnalyticsTracker(eventName).apply { putParam(key, value) })

    @JvmStatic
    @JvmOverloads
    fun send(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    @JvmStatic
    @JvmOverloads
    fun dispatch(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    @JvmStatic
    @JvmOverloads
    fun track(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    @JvmStatic
    @JvmOverloads
    fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    /**
     * This is a plain nested object, not a companion, so Java calls it as
     * EventReporter.Companion.report.
     */
    object Companion {
        @JvmStatic
        fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Sender {
        @JvmStatic
        fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)

        @JvmStatic
        fun send(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Dispatcher {
        @JvmStatic
        fun send(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Default {
        @JvmStatic
        fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object DefaultFlags {
        @JvmStatic
        fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object EventReporterDefaults {
        @JvmStatic
        fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }
}
