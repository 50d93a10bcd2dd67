package app.scheduler

import app.net3.CallOptions
import app.net3.HttpResponse
import app.net3.RpcRequest
import app.strings.ReviewConfig
import unnamed.LogHelper

/**
 * Equality covers all four fields, onComplete included, so queue.remove matches only the item
 * holding that exact callback.
 */
data class QueuedRequest(val sequence: Long, val priority: CallOptions, val payload: RpcRequest, val onComplete: Function1<HttpResponse, Unit>) {

    override fun toString(): String {
        // Field labels are decoded at runtime. Each value is appended through its own toString.
        val builder = StringBuilder().append(ReviewConfig.decodeString("Xewo,mhA"))
        LogHelper.appendLongAndString(builder, sequence, "0 tvmsvmx}A")
        return builder.append(priority).append(ReviewConfig.decodeString("0 viuyiwxA")).append(payload).append(ReviewConfig.decodeString("0 srJmrmwlihA")).append(onComplete).append(')').toString()
    }

}
