package app.callbacks

import app.net3.HttpResponse

/**
 * A call waiting in DispatchRegistry.pendingCalls for its response: MessageHandler's router hands
 * it the response whose id matches.
 */
interface ResultCallback {
    fun onResult(result: HttpResponse)
}
