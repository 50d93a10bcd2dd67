package app.analytics6

import analytics.AnalyticsTracker
import app.di.sendEvent
import logging.Logger

/**
 * Reports the events of a private-room call. The call's room call id, trace id and role are set
 * when the call screen opens ([module], [action], [tag]) and go with every event until the call
 * ends and clears them; each event goes out as an [AnalyticsTracker] event with its values.
 */
object EventReporter {
    @JvmField
    val TAG: String = "EventReporter"

    @JvmField
    var module: String? = null

    @JvmField
    var action: String? = null

    @JvmField
    var tag: String? = null

    var defaultModule: String?
        get() = module
        set(value) {
            module = value
        }

    var defaultAction: String?
        get() = action
        set(value) {
            action = value
        }

    @JvmStatic
    @JvmOverloads
    fun reportEvent(
        event: String,
        extra: String? = null,
        params: String? = null,
        callId: String? = null,
        peerUid: String? = null,
        source: String? = null,
        role: String? = null,
    ) = send(
        event, "extra" to extra, "params" to params, "call_id" to callId, "peer_uid" to peerUid,
        "source" to source, "role" to role,
    )

    fun reportCallEvent(
        event: String,
        extra: String? = null,
        callId: String? = null,
        peerUid: String? = null,
        source: String? = null,
        role: String? = null,
    ) = reportEvent(event, extra, null, callId, peerUid, source, role)

    fun sendEvent(event: String, extra: String? = null) = reportEvent(event, extra)

    fun trackEvent(event: String, extra: String? = null) = reportEvent(event, extra)

    fun show(
        event: String,
        extra: String? = null,
        roomId: String? = null,
        sourceId: String? = null,
        callType: String? = null,
    ) = send(event, "extra" to extra, "room_id" to roomId, "source_id" to sourceId, "call_type" to callType)

    /** Sends [event] with the call context and the values that are set. */
    private fun send(event: String, vararg values: Pair<String, String?>) {
        val tracker = AnalyticsTracker(event)
        tracker.putParam("module", module)
        tracker.putParam("action", action)
        tracker.putParam("tag", tag)
        for ((key, value) in values) {
            if (value != null) tracker.putParam(key, value)
        }
        Logger.info(TAG, "$event ${tracker.params}")
        sendEvent(tracker, false, 0)
    }
}
