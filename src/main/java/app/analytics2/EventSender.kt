package app.analytics2

import app.service2.ApiLocator
import app.tracking3.RequestParams
import logging.Logger

/**
 * Sends the monitoring module's events (feedback uploads, memory and image monitors, traces): the
 * event that ApiLocator gives for the name, with the parameters, sent at once (requestId 1).
 */
object EventSender {
    const val TAG = "EventSender"

    /** An empty name sends nothing. */
    @JvmStatic
    fun sendEvent(name: String, params: Map<String, String>) {
        if (name.isEmpty()) return
        Logger.d(TAG, "action -> $name params -> $params")
        val event = ApiLocator.getService(name) as RequestParams
        event.putAll(params)
        event.requestId = 1
        event.send()
    }

    @JvmStatic
    fun send(name: String, params: Map<String, String>) = sendEvent(name, params)

    @JvmStatic
    fun sendEventWithParams(name: String, params: Array<Pair<String, String>>) = sendEvent(name, mapOf(*params))
}
