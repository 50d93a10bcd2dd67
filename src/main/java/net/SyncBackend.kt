package net

import app.net3.CacheMode
import app.net3.CallOptions
import app.net3.HttpResponse
import app.net3.PayloadFormat
import app.net3.RequestBody
import app.net3.RequestHeader
import app.scheduler.QueuedRequest

/**
 * Queues RPC calls by priority and runs them (RequestScheduler is registered for it in RalraTia's
 * router map).
 */
interface SyncBackend {
    fun clearAll()

    fun insertAll(requests: ArrayList<QueuedRequest>)

    suspend fun sendBatch(
        reqId: Long,
        timeoutMillis: Long,
        sdkVersion: String?,
        brand: String?,
        cacheMode: CacheMode,
        authToken: String?,
        params: RequestHeader,
        rpcResponse: RequestBody,
        payload: ByteArray?,
        isAuth: PayloadFormat,
        level: CallOptions,
    ): HttpResponse

    fun nextSequence(): Long
}
