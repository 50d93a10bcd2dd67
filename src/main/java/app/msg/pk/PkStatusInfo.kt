/*
 * Holds a match's live status from JSON: mode, type and end-type codes, a rest time, an end
 * timestamp and both sides' results. getRemainingTime combines the rest time with the end
 * timestamp, measured against the local clock shifted by ConfigHolder.timeOffset. All six fields
 * take part in equality and hashing.
 */
package app.msg.pk

import logging.Logger
import app.core2.ConfigHolder
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class PkStatusInfo {
    @SerializedName("c_model")
    private val cModel: Int = 1

    @SerializedName("c_type")
    private val cType: Int = 0

    @SerializedName("end_type")
    private val endType: Int = 0

    /**
     * Returned as is when endTimestamp is not positive. Otherwise it serves as an upper bound on
     * the value returned.
     */
    @SerializedName("pk_rest_time")
    private val pkRestTime: Int = 0

    @SerializedName("end_timestamp")
    private val endTimestamp: Int = 0

    @SerializedName("pk_result")
    val pkResult: PkResultPair? = null

    /**
     * The rest time and the end-timestamp difference are compared directly. So pkRestTime must use
     * the unit of endTimestamp minus the shifted millisecond clock divided by 1000.
     */
    fun getRemainingTime(): Int {
        if (endTimestamp <= 0) {
            return pkRestTime
        }
        // The offset is added to the millisecond clock before the integer division, which
        // truncates.
        val now = System.currentTimeMillis()
        // For example, endTimestamp 1000100 with a shifted clock of 1000000500 ms gives 1000100 -
        // 1000000 = 100. With a pkRestTime of 90 the method returns 90. A past end makes this
        // difference negative, and the minimum passes that negative value on.
        val remainingByEnd = (endTimestamp - (now + ConfigHolder.timeOffset) / 1000).toInt()
        // Logs the rest time, the end timestamp, the difference and the offset on every call.
        Logger.d(
            ReviewConfig.decode("TOVssqXmqi"),
            ReviewConfig.decode("TOVssqIrh kixViepGsyrxhs{r toViwxXmqiA") + pkRestTime +
                    ReviewConfig.decode(" irhXmqiwxeqtA") + endTimestamp +
                    ReviewConfig.decode(" hmjjA") + remainingByEnd +
                    ReviewConfig.decode(" jm|XmqiA") + ConfigHolder.timeOffset
        )
        // 取两个时间值的较小值
        return minOf(remainingByEnd, pkRestTime)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkStatusInfo) return false
        if (cModel != other.cModel) return false
        if (cType != other.cType) return false
        if (endType != other.endType) return false
        if (pkRestTime != other.pkRestTime) return false
        if (endTimestamp != other.endTimestamp) return false
        return pkResult == other.pkResult
    }

    override fun hashCode(): Int {
        var result = cModel
        result = 31 * result + cType
        result = 31 * result + endType
        result = 31 * result + pkRestTime
        result = 31 * result + endTimestamp
        result = 31 * result + (pkResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ReviewConfig.decode("TOVssqIrh,gQshipA") + cModel +
                ReviewConfig.decode("0 gX}tiA") + cType +
                ReviewConfig.decode("0 irhX}tiA") + endType +
                ReviewConfig.decode("0 toViwxXmqiA") + pkRestTime +
                ReviewConfig.decode("0 irhXmqiwxeqtA") + endTimestamp +
                ReviewConfig.decode("0 toViwypxA") + pkResult + ")"
    }
}
