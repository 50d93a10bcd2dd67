/*
 * Holds four audience figures as an immutable proto3 message and converts them to and from
 * protobuf bytes through ADAPTER; AnchorSpecieSettle's adapter calls it for its tag-9 field. All
 * four fields are INT32 values under tags 1 to 4, left off the wire when they are 0. encodedSize
 * and encode test the same conditions and must stay in step. decode accepts the tags in any order
 * and keeps unread tags in unknownFields, which equals, hashCode and encode all take into account.
 */
package anchor.recall

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The audience figures of a settled live (AnchorSpecieSettle.liveUserData): viewers, gift senders, new fans
 * and the average stay in minutes. The tags are not seen: the fields are numbered in the order
 * SettleFragment reads them.
 */
class LiveUserSettle(
    val audienceCount: Int = 0,
    val sendGiftCount: Int = 0,
    val newFansCount: Int = 0,
    val avgStayMinute: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveUserSettle, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveUserSettle) return false
        // Unknown bytes count too, so two instances with equal figures but different unread data
        // are not equal.
        if (unknownFields != other.unknownFields) return false
        if (audienceCount != other.audienceCount) return false
        if (sendGiftCount != other.sendGiftCount) return false
        if (newFansCount != other.newFansCount) return false
        if (avgStayMinute != other.avgStayMinute) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field once it is non-zero; a computed 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + audienceCount.hashCode()
            result = result * 37 + sendGiftCount.hashCode()
            result = result * 37 + newFansCount.hashCode()
            result = result * 37 + avgStayMinute.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All four figures are always listed, zeros included, so a default instance prints as
     * LiveUserSettle{audienceCount=0, sendGiftCount=0, newFansCount=0, avgStayMinute=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "audienceCount=" + audienceCount
        result += "sendGiftCount=" + sendGiftCount
        result += "newFansCount=" + newFansCount
        result += "avgStayMinute=" + avgStayMinute
        return result.joinToString(", ", "LiveUserSettle{", "}")
    }

    /**
     * Parameters not given keep their current values, unknownFields included.
     */
    fun copy(audienceCount: Int = this.audienceCount, sendGiftCount: Int = this.sendGiftCount, newFansCount: Int = this.newFansCount, avgStayMinute: Int = this.avgStayMinute, unknownFields: ByteString = this.unknownFields): LiveUserSettle =
        LiveUserSettle(audienceCount, sendGiftCount, newFansCount, avgStayMinute, unknownFields)

    companion object {
        // @JvmField makes ADAPTER a static field of LiveUserSettle for Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveUserSettle> = object : ProtoAdapter<LiveUserSettle>(
            FieldEncoding.LENGTH_DELIMITED, LiveUserSettle::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: LiveUserSettle): Int {
                var size = value.unknownFields.size
                // Only non-zero counts are sized: audienceCount 300 costs one tag byte plus a
                // two-byte varint, 3 bytes in all, while 0 costs nothing.
                if (value.audienceCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.audienceCount)
                if (value.sendGiftCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.sendGiftCount)
                if (value.newFansCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.newFansCount)
                if (value.avgStayMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.avgStayMinute)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveUserSettle) {
                if (value.audienceCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.audienceCount)
                if (value.sendGiftCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sendGiftCount)
                if (value.newFansCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.newFansCount)
                if (value.avgStayMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.avgStayMinute)
                // The unknown bytes are written last, after tags 1 to 4.
                writer.writeBytes(value.unknownFields)
            }

            // Absent tags leave their local at 0, so a missing count and a zero count read the
            // same, and a tag that repeats keeps its last value.
            override fun decode(reader: ProtoReader): LiveUserSettle {
                var audienceCount: Int = 0
                var sendGiftCount: Int = 0
                var newFansCount: Int = 0
                var avgStayMinute: Int = 0
                // forEachTag returns the raw bytes of every tag passed to readUnknownField, so
                // tags other than 1 to 4 are kept through a decode and encode again.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> audienceCount = ProtoAdapter.INT32.decode(reader)
                        2 -> sendGiftCount = ProtoAdapter.INT32.decode(reader)
                        3 -> newFansCount = ProtoAdapter.INT32.decode(reader)
                        4 -> avgStayMinute = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveUserSettle(audienceCount = audienceCount, sendGiftCount = sendGiftCount, newFansCount = newFansCount, avgStayMinute = avgStayMinute, unknownFields = unknownFields)
            }

            // Only the unknown bytes are removed; the four counts are kept as they are.
            override fun redact(value: LiveUserSettle): LiveUserSettle = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
