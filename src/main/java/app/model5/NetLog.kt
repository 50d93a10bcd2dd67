package app.model5

import android.util.Log
import com.squareup.wire.ProtoAdapter

/**
 * The debug log of RPC methods: each service flow, when debugging is on, records the method it
 * calls under its client key with the message types of the request and the response.
 */
object NetLog {
    @JvmStatic
    fun <Req, Rsp> record(key: String?, method: String, request: ProtoAdapter<Req>, response: ProtoAdapter<Rsp>) {
        Log.d("NetLog", "$key $method: ${request.type?.simpleName} -> ${response.type?.simpleName}")
    }
}
