package app.coupon

import app.model5.CachedMessage
import app.net3.CacheMode
import app.net3.CallOptions
import kotlinx.coroutines.flow.Flow

/**
 * The coupon RPCs (RemoteDataSource is the implementation): each call is a cold Flow that sends
 * the request when collected and emits the decoded reply once. limit is the retry count, and a
 * null retryPolicy or timeout takes the service's own.
 */
interface StreamingService {
    fun streamEvents(
        request: EmptyMessage,
        limit: Int,
        retryPolicy: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        tag: String
    ): Flow<CachedMessage<CouponDetailList>>

    fun streamMetrics(
        request: EmptyReply,
        limit: Int,
        retryPolicy: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        tag: String
    ): Flow<CachedMessage<CouponSummary>>

    fun streamTraces(
        request: EmptyMessage,
        limit: Int,
        retryPolicy: CacheMode?,
        timeout: Long?,
        options: CallOptions,
        tag: String
    ): Flow<CachedMessage<CouponDetailResponse>>
}
