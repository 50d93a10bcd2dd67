/*
 * Holds one settlement reply as an immutable proto3 message and converts it to and from protobuf
 * bytes through ADAPTER. decode fills local defaults tag by tag and then builds the object.
 * encodedSize and encode must skip and write exactly the same fields. Bytes under tags the adapter
 * does not read are kept in unknownFields; they take part in equals and hashCode and are written
 * back by encode. The two nested messages, GiftSpecie and LiveUserSettle, go through their own
 * adapters when sizing, encoding, decoding and redacting.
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
 * The earnings settlement of a live, call or party scene (the answer to SpecieSettleRequest; SettleFragment):
 * viewers, gift senders, the user, time and gift earnings, ticket earnings, silver beans, the duration in
 * seconds and the live's audience figures. The tags are not seen: the fields are numbered in the order
 * SettleFragment first reads them.
 */
class AnchorSpecieSettle(
    val viewerCount: Int = 0,
    val sendGiftCount: Int = 0,
    val uid: Long = 0L,
    val timeSpecie: Long = 0L,
    val giftSpecie: app.gift2.GiftSpecie? = null,
    val liveTicketSpecie: Long = 0L,
    val totalSilverBeans: Long = 0L,
    val duration: Int = 0,
    val liveUserData: LiveUserSettle? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorSpecieSettle, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Compares every field including unknownFields, so two settlements with the same values but
     * different unread bytes are unequal. Nested messages are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnchorSpecieSettle) return false
        if (unknownFields != other.unknownFields) return false
        if (viewerCount != other.viewerCount) return false
        if (sendGiftCount != other.sendGiftCount) return false
        if (uid != other.uid) return false
        if (timeSpecie != other.timeSpecie) return false
        if (giftSpecie != other.giftSpecie) return false
        if (liveTicketSpecie != other.liveTicketSpecie) return false
        if (totalSilverBeans != other.totalSilverBeans) return false
        if (duration != other.duration) return false
        if (liveUserData != other.liveUserData) return false
        return true
    }

    /**
     * The result is cached in Message's hashCode field, where 0 means not yet computed. A hash
     * that really comes out as 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order matters: with a running value of 10 and viewerCount 2, this step gives
            // 372.
            result = result * 37 + viewerCount.hashCode()
            result = result * 37 + sendGiftCount.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + timeSpecie.hashCode()
            // A null nested message adds 0, which keeps the hash consistent with equals treating
            // two nulls as equal.
            result = result * 37 + (giftSpecie?.hashCode() ?: 0)
            result = result * 37 + liveTicketSpecie.hashCode()
            result = result * 37 + totalSilverBeans.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + (liveUserData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Scalars are always listed, even at 0, while the two nested messages appear only when
     * present. Unknown fields never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "viewerCount=" + viewerCount
        result += "sendGiftCount=" + sendGiftCount
        result += "uid=" + uid
        result += "timeSpecie=" + timeSpecie
        if (giftSpecie != null) result += "giftSpecie=" + giftSpecie
        result += "liveTicketSpecie=" + liveTicketSpecie
        result += "totalSilverBeans=" + totalSilverBeans
        result += "duration=" + duration
        if (liveUserData != null) result += "liveUserData=" + liveUserData
        return result.joinToString(", ", "AnchorSpecieSettle{", "}")
    }

    /**
     * Every parameter defaults to the current value, unknownFields included, so copy(duration =
     * 60) keeps the unread bytes and all other fields.
     */
    fun copy(viewerCount: Int = this.viewerCount, sendGiftCount: Int = this.sendGiftCount, uid: Long = this.uid, timeSpecie: Long = this.timeSpecie, giftSpecie: app.gift2.GiftSpecie? = this.giftSpecie, liveTicketSpecie: Long = this.liveTicketSpecie, totalSilverBeans: Long = this.totalSilverBeans, duration: Int = this.duration, liveUserData: LiveUserSettle? = this.liveUserData, unknownFields: ByteString = this.unknownFields): AnchorSpecieSettle =
        AnchorSpecieSettle(viewerCount, sendGiftCount, uid, timeSpecie, giftSpecie, liveTicketSpecie, totalSilverBeans, duration, liveUserData, unknownFields)

    companion object {
        // @JvmField lets Java code read ADAPTER as a plain static field of AnchorSpecieSettle.
        @JvmField
        val ADAPTER: ProtoAdapter<AnchorSpecieSettle> = object : ProtoAdapter<AnchorSpecieSettle>(
            FieldEncoding.LENGTH_DELIMITED, AnchorSpecieSettle::class, null, Syntax.PROTO_3, null, null
        ) {
            // Must agree with encode field by field, because Wire writes this size as the length
            // prefix when the message is nested in another one. In proto3, scalars equal to 0 and
            // null nested messages are left out.
            override fun encodedSize(value: AnchorSpecieSettle): Int {
                var size = value.unknownFields.size
                // An INT32 field costs one tag byte plus its varint. viewerCount 5 takes 2 bytes
                // and 300 takes 3; a negative value takes 11, because INT32 sign-extends to a
                // ten-byte varint.
                if (value.viewerCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.viewerCount)
                if (value.sendGiftCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.sendGiftCount)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.uid)
                if (value.timeSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timeSpecie)
                if (value.giftSpecie != null) size += app.gift2.GiftSpecie.ADAPTER.encodedSizeWithTag(5, value.giftSpecie)
                if (value.liveTicketSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.liveTicketSpecie)
                if (value.totalSilverBeans != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.totalSilverBeans)
                if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.duration)
                if (value.liveUserData != null) size += LiveUserSettle.ADAPTER.encodedSizeWithTag(9, value.liveUserData)
                return size
            }

            // Fields are written in tag order 1 to 9, and the unknown bytes are appended unchanged
            // at the end.
            override fun encode(writer: ProtoWriter, value: AnchorSpecieSettle) {
                if (value.viewerCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.viewerCount)
                if (value.sendGiftCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sendGiftCount)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uid)
                if (value.timeSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timeSpecie)
                if (value.giftSpecie != null) app.gift2.GiftSpecie.ADAPTER.encodeWithTag(writer, 5, value.giftSpecie)
                if (value.liveTicketSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.liveTicketSpecie)
                if (value.totalSilverBeans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.totalSilverBeans)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.duration)
                if (value.liveUserData != null) LiveUserSettle.ADAPTER.encodeWithTag(writer, 9, value.liveUserData)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts at its proto3 default, so a field absent from the input and a
            // field sent as 0 decode the same way.
            override fun decode(reader: ProtoReader): AnchorSpecieSettle {
                var viewerCount: Int = 0
                var sendGiftCount: Int = 0
                var uid: Long = 0L
                var timeSpecie: Long = 0L
                var giftSpecie: app.gift2.GiftSpecie? = null
                var liveTicketSpecie: Long = 0L
                var totalSilverBeans: Long = 0L
                var duration: Int = 0
                var liveUserData: LiveUserSettle? = null
                // forEachTag runs the block once per field read and returns the bytes of every tag
                // handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that occurs twice simply overwrites the earlier value, so the last
                        // occurrence wins, nested messages included.
                        1 -> viewerCount = ProtoAdapter.INT32.decode(reader)
                        2 -> sendGiftCount = ProtoAdapter.INT32.decode(reader)
                        3 -> uid = ProtoAdapter.INT64.decode(reader)
                        4 -> timeSpecie = ProtoAdapter.INT64.decode(reader)
                        5 -> giftSpecie = app.gift2.GiftSpecie.ADAPTER.decode(reader)
                        6 -> liveTicketSpecie = ProtoAdapter.INT64.decode(reader)
                        7 -> totalSilverBeans = ProtoAdapter.INT64.decode(reader)
                        8 -> duration = ProtoAdapter.INT32.decode(reader)
                        9 -> liveUserData = LiveUserSettle.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AnchorSpecieSettle(viewerCount = viewerCount, sendGiftCount = sendGiftCount, uid = uid, timeSpecie = timeSpecie, giftSpecie = giftSpecie, liveTicketSpecie = liveTicketSpecie, totalSilverBeans = totalSilverBeans, duration = duration, liveUserData = liveUserData, unknownFields = unknownFields)
            }

            // The two nested messages are redacted by their own adapters and the unknown bytes are
            // dropped; every scalar is copied as it is.
            override fun redact(value: AnchorSpecieSettle): AnchorSpecieSettle = value.copy(
                giftSpecie = value.giftSpecie?.let { app.gift2.GiftSpecie.ADAPTER.redact(it) },
                liveUserData = value.liveUserData?.let { LiveUserSettle.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
