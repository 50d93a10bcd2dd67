/*
 * Gson-mapped party room status; toString renders the live id, anchor uid and room type in that
 * order.
 */
package com.syradex.lite.vibe.app.lib_commons.model.user

import builders.IntFormatter
import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.StringAppender

/**
 * roomType defaults to -1, so a missing type differs from type 0; the id strings default to empty
 * but stay nullable.
 */
data class PartyRoomStatusInfo(
    @SerializedName("live_id")
    val liveId: String? = "",
    @SerializedName("anchor_uid")
    val anchorUid: String? = "",
    @SerializedName("room_type")
    val roomType: Int = -1,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("Tevx}VssqWxexywMrjs,pmziMhA"))
        StringAppender.appendString(builder, liveId, "0 erglsvYmhA")
        StringAppender.appendString(builder, anchorUid, "0 vssqX}tiA")
        return IntFormatter.format(builder, roomType, ')')
    }
}
