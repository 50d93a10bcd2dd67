package app.proto

import app.coupon.EmptyMessage
import app.model5.CachedMessage
import app.net3.CacheMode
import app.net3.CallOptions
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow
import proto.PublishItem

/**
 * The frame service: the list of current frames, and one frame by id. Each call gives a cold
 * flow that sends the request when collected and emits its one answer.
 */
interface AnimationValue : Service {
    fun publishResponses(request: EmptyMessage, method: Int, cacheMode: CacheMode?, timeout: Long?, callOptions: CallOptions?, tag: String?): Flow<CachedMessage<RoomBundle>>

    fun publishItems(request: VersionInfo, method: Int, cacheMode: CacheMode?, timeout: Long?, callOptions: CallOptions?, tag: String?): Flow<CachedMessage<PublishItem>>
}
