/*
 * Holds a room type and string status parsed by Gson, plus an activity check.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class RoomStatus(
    @SerializedName("room_type") val roomType: Int = 0,
    @SerializedName("status") val status: String? = null
) {

    /**
     * Only the exact string "1" counts as active; null or "01" return false.
     */
    fun isActive(): Boolean {
        return status == "1"
    }

}
