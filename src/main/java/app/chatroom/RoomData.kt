/*
 * Gson-mapped room payload that pairs the room_id and data JSON fields; toString prints both
 * values.
 */
package app.chatroom

import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

data class RoomData(
    @SerializedName("room_id")
    var roomId: String? = null,
    @SerializedName("data")
    val data: String? = null
) {
    override fun toString(): String =
        ReviewConfig.decode("TfRmqHexe,vssqMhA") + roomId + ReviewConfig.decode("0 hexeA") + data + ")"
}
