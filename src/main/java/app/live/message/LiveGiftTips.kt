/*
 * Carries three proto3 scalar fields, an int64 under tag 1 and strings under tags 2 and 3, plus
 * any unknown bytes read with them. A field that holds its default, 0 or empty, is left off the
 * wire. encodedSize tests the same conditions as encode, so the size it reports matches the bytes
 * written. decode starts every field at its default, so an absent tag reads back as 0 or empty.
 * redact keeps the three fields and drops only the unknown bytes.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Pushed gift tip of a live room (the new user task's gift invitation): the gift, its group and the tip
 * text (HTML). The tags are not seen: the fields are numbered in the order NewUserTaskHolder reads them.
 */
class LiveGiftTips(
    val giftId: Long = 0L,
    val giftGroup: String = "",
    val tipsMsg: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGiftTips, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftTips) return false
        // Unknown bytes count as well: two messages with the same three fields but different extra
        // tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (giftId != other.giftId) return false
        if (giftGroup != other.giftGroup) return false
        if (tipsMsg != other.tipsMsg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with a multiplier of 37 after the unknown-bytes hash, so the
            // order of these steps changes the result.
            result = result * 37 + giftId.hashCode()
            result = result * 37 + giftGroup.hashCode()
            result = result * 37 + tipsMsg.hashCode()
            // Cached in the base class, where zero means not yet computed.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "giftId=" + giftId
        result += "giftGroup=" + giftGroup
        result += "tipsMsg=" + tipsMsg
        return result.joinToString(", ", "LiveGiftTips{", "}")
    }

    fun copy(giftId: Long = this.giftId, giftGroup: String = this.giftGroup, tipsMsg: String = this.tipsMsg, unknownFields: ByteString = this.unknownFields): LiveGiftTips =
        LiveGiftTips(giftId, giftGroup, tipsMsg, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveGiftTips> = object : ProtoAdapter<LiveGiftTips>(
            FieldEncoding.LENGTH_DELIMITED, LiveGiftTips::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: LiveGiftTips): Int {
                var size = value.unknownFields.size
                // A tag-1 int64 costs one tag byte plus its varint: a giftId of 5 adds 2 bytes,
                // while a negative id takes the full ten-byte varint, 11 bytes in all.
                if (value.giftId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.giftId)
                if (value.giftGroup != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.giftGroup)
                if (value.tipsMsg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tipsMsg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveGiftTips) {
                if (value.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.giftId)
                if (value.giftGroup != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.giftGroup)
                if (value.tipsMsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tipsMsg)
                // Unknown bytes are written after the known fields, in the order they were read.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LiveGiftTips {
                var giftId: Long = 0L
                var giftGroup: String = ""
                var tipsMsg: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later value overwrites the earlier one, so
                        // the last value wins.
                        1 -> giftId = ProtoAdapter.INT64.decode(reader)
                        2 -> giftGroup = ProtoAdapter.STRING.decode(reader)
                        3 -> tipsMsg = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftTips(giftId = giftId, giftGroup = giftGroup, tipsMsg = tipsMsg, unknownFields = unknownFields)
            }

            // Only the unknown bytes are cleared, and the gift id, group and tip text stay as they
            // were.
            override fun redact(value: LiveGiftTips): LiveGiftTips = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
