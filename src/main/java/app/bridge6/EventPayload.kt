/*
 * Wraps an event name and a typed data value that Gson serialises under the keys "event" and
 * "data", with value equality over both fields.
 */
package app.bridge6

import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

class EventPayload<T> (
    @SerializedName("event") private val event: String,
    @SerializedName("data") private val data : T
) {
    /**
     * Equal only when the other object is an EventPayload whose event and data both match; the
     * type argument itself is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EventPayload<*>) return false
        if (event != other.event) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(ReviewConfig.decodeString("[ifRsxmjmgexmsr,izirxA"))
            ImageProxyHelper.append(this, event, "0 hexeA")
            append(data)
            append(')')
        }
    }
}
