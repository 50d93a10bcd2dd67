/*
 * Carries a live room's gift data as a Wire proto3 message with two optional embedded messages at
 * tags 1 and 2, plus any bytes this build cannot read. The companion ADAPTER is the codec Message
 * uses. decode reads tags into locals and builds an immutable instance. encode and encodedSize
 * walk the same two fields with the same null checks, so the declared length matches the bytes
 * written. redact rebuilds the value through copy, and equals, hashCode and toString cover the
 * same fields, with hashCode caching its result in the Message base.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Pushed gift progress of a live room: the room (liveInfo.liveId) and its gift earnings progress.
 * The tags are not seen: the fields are numbered in the order GiftProgressViewHolder reads them.
 */
class LiveGiftInfo(
    val liveInfo: LiveChatroomInfo? = null,
    val extraGiftSpecie: ExtraGiftSpecie? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGiftInfo, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Two values are equal only when their unknown bytes also match. A message decoded with extra
     * fields from a newer sender therefore differs from one built here with the same liveInfo and
     * extraGiftSpecie.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (liveInfo != other.liveInfo) return false
        if (extraGiftSpecie != other.extraGiftSpecie) return false
        return true
    }

    /**
     * The result is cached in the base class field, where 0 means not yet computed; a combination
     * that really hashes to 0 is recomputed on every call. Each step multiplies by 37 and adds the
     * next field's hash, using 0 for a null field.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (liveInfo?.hashCode() ?: 0)
            result = result * 37 + (extraGiftSpecie?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a default instance prints as LiveGiftInfo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (liveInfo != null) result += "liveInfo=" + liveInfo
        if (extraGiftSpecie != null) result += "extraGiftSpecie=" + extraGiftSpecie
        return result.joinToString(", ", "LiveGiftInfo{", "}")
    }

    fun copy(liveInfo: LiveChatroomInfo? = this.liveInfo, extraGiftSpecie: ExtraGiftSpecie? = this.extraGiftSpecie, unknownFields: ByteString = this.unknownFields): LiveGiftInfo =
        LiveGiftInfo(liveInfo, extraGiftSpecie, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveGiftInfo> = object : ProtoAdapter<LiveGiftInfo>(
            FieldEncoding.LENGTH_DELIMITED, LiveGiftInfo::class, null, Syntax.PROTO_3, null, null
        ) {
            // This must count exactly what encode writes, because an enclosing adapter writes this
            // number as the length prefix ahead of the bytes. Change the two methods together.
            override fun encodedSize(value: LiveGiftInfo): Int {
                var size = value.unknownFields.size
                if (value.liveInfo != null) size += LiveChatroomInfo.ADAPTER.encodedSizeWithTag(1, value.liveInfo)
                if (value.extraGiftSpecie != null) size += ExtraGiftSpecie.ADAPTER.encodedSizeWithTag(2, value.extraGiftSpecie)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveGiftInfo) {
                if (value.liveInfo != null) LiveChatroomInfo.ADAPTER.encodeWithTag(writer, 1, value.liveInfo)
                if (value.extraGiftSpecie != null) ExtraGiftSpecie.ADAPTER.encodeWithTag(writer, 2, value.extraGiftSpecie)
                // Unknown bytes are written last, after the known fields, so fields this build
                // cannot read pass through unchanged when the message is re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LiveGiftInfo {
                var liveInfo: LiveChatroomInfo? = null
                var extraGiftSpecie: ExtraGiftSpecie? = null
                // forEachTag collects the bytes of each field handed to readUnknownField and
                // returns them. A tag seen twice keeps its last value, because each branch only
                // assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveInfo = LiveChatroomInfo.ADAPTER.decode(reader)
                        2 -> extraGiftSpecie = ExtraGiftSpecie.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftInfo(liveInfo = liveInfo, extraGiftSpecie = extraGiftSpecie, unknownFields = unknownFields)
            }

            // Each non-null nested message is redacted by its own adapter, null parts stay null,
            // and unknown bytes are dropped.
            override fun redact(value: LiveGiftInfo): LiveGiftInfo = value.copy(
                liveInfo = value.liveInfo?.let { LiveChatroomInfo.ADAPTER.redact(it) },
                extraGiftSpecie = value.extraGiftSpecie?.let { ExtraGiftSpecie.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
