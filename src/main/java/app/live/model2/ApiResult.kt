/*
 * Holds a result read from JSON, where the Gson annotations bind the keys result, time and status
 * to three read-only fields. equals, hashCode and toString all cover exactly those three fields,
 * so adding a field means updating all three.
 */
package app.live.model2

import androidx.appcompat.view.menu.al_2
import app.strings.StringTable
import app.text.IntFieldAppender
import com.google.gson.annotations.SerializedName

class ApiResult {

    /**
     * Starts at -1 rather than 0, so an instance built without a result value still holds -1.
     */
    @SerializedName("result")
    val resultCode: Int = -1

    @SerializedName("time")
    val elapsedTime = 0

    @SerializedName("status")
    val status: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResult) return false
        if (resultCode != other.resultCode) return false
        if (elapsedTime != other.elapsedTime) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares, and a null
     * status contributes 0.
     */
    override fun hashCode(): Int {
        var result = resultCode
        result = 31 * result + elapsedTime
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends a decoded prefix, then each int through IntFieldAppender with its label, and passes
     * the builder, status and ')' to al_2.al to get the final string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("KeqiQmrmqm~iWxexyw,viwypxA"))
        IntFieldAppender.append(builder, resultCode, "0 xmqiA")
        IntFieldAppender.append(builder, elapsedTime, "0 wxexywA")
        return al_2.al(builder, status, ')')
    }


}
