package com.syradex.lite.vibe.app.lib_commons.web

import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * The answer to a web page's posted request (BaseJsImp.request): the response body, or no data when
 * the call fails, wrapped with the request's name and event id for the page's callback.
 */
class JsRequestCallback(
    private val url: String,
    private val continuation: CancellableContinuation<String>,
    private val request: JsHelper.JsRequest,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Logger.d("JsHelper", "request $url failed: ${e.message}")
        if (continuation.isActive) {
            continuation.resume(JsHelper.toJsonPayload(request.eventId, request.name, null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.use { it.body?.string() }
        if (continuation.isActive) {
            continuation.resume(JsHelper.toJsonPayload(request.eventId, request.name, body))
        }
    }
}
