package app.calls

import app.rpc2.ResponseCallback
import java.util.concurrent.ConcurrentHashMap

/** The RPC requests that wait for their response, by request id. */
object PendingCalls {
    @JvmField
    val byId = ConcurrentHashMap<Long, ResponseCallback>()
}
