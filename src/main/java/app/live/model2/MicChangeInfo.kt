/*
 * Gson model of a change on a mic seat and the user it concerns.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * The fields are mutable, and micId defaults to -1 when absent.
 */
data class MicChangeInfo(
    @SerializedName("change_type")
    var changeType: String? = "",
    @SerializedName("change_uid")
    var changeUid: String? = "",
    @SerializedName("mic_id")
    var micId: Int? = -1
)
