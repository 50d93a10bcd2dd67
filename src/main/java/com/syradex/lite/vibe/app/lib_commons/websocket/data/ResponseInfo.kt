/*
 * Models a websocket response: the echoed mt, seq and path, the server time from s_time, a status
 * code, a message and an untyped data payload. Equality and hashing ignore mt, status and msg.
 */
package com.syradex.lite.vibe.app.lib_commons.websocket.data

import app.strings.ReviewConfig

import com.google.gson.annotations.SerializedName

import unnamed.ImageProxyHelper
import unnamed.LogHelper
import unnamed.StringHelper

data class ResponseInfo(
    val mt: String?,
    val seq: String?,
    val path: String?,
    @SerializedName("s_time")
    val sTime: Long,
    val status: Int,
    val msg: String?,
    val data: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResponseInfo

        if (seq != other.seq) return false
        if (path != other.path) return false
        if (sTime != other.sTime) return false
        // Compares data only for presence. Two responses pass this check when both carry data or
        // both lack it, whatever its contents.
        if (data != null) {
            if (other.data == null) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        // seq is nullable, and Kotlin's hashCode extension gives 0 for a null receiver, matching
        // the explicit ?: 0 used for path and data.
        var result = seq.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + sTime.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("ViwtsrwiMrjs,wxexywA"))
        StringHelper.append(builder, status, "0 texlA")
        ImageProxyHelper.append(builder, path, "0 wiuA")
        return LogHelper.appendAndFinish(builder, seq, "#-")
    }

}
