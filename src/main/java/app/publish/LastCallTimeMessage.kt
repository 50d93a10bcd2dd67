/*
 * Wire message holding one proto3 string at tag 1. The adapter writes the string only when it is
 * non-empty, followed by any unknown bytes. decode starts from the empty string, so an absent
 * field and an empty one cannot be told apart by callers. equals, hashCode, toString and copy all
 * take in the string and the unknown bytes.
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
 * Reply of the last-call-time request (MissedCallRepository.fetchCallRecord): when the user last
 * called the anchor, as display text; empty when never.
 */
class LastCallTimeMessage(
    val lastCallTime: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LastCallTimeMessage, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LastCallTimeMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (lastCallTime != other.lastCallTime) return false
        return true
    }

    /**
     * The string's hash is folded in after the unknown bytes' hash with factor 37 and cached in
     * the base class; a total of 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lastCallTime.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "lastCallTime=" + lastCallTime
        return result.joinToString(", ", "LastCallTimeMessage{", "}")
    }

    fun copy(lastCallTime: String = this.lastCallTime, unknownFields: ByteString = this.unknownFields): LastCallTimeMessage =
        LastCallTimeMessage(lastCallTime, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LastCallTimeMessage> = object : ProtoAdapter<LastCallTimeMessage>(
            FieldEncoding.LENGTH_DELIMITED, LastCallTimeMessage::class, null, Syntax.PROTO_3, null, null
        ) {
            // Example: "abc" costs one key byte, one length byte and three content bytes, 5 in
            // all. The length counts UTF-8 bytes, so non-ASCII text takes more than its character
            // count.
            override fun encodedSize(value: LastCallTimeMessage): Int {
                var size = value.unknownFields.size
                if (value.lastCallTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lastCallTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LastCallTimeMessage) {
                // The condition must match encodedSize, or the declared size and the written bytes
                // would disagree.
                if (value.lastCallTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lastCallTime)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LastCallTimeMessage {
                var lastCallTime: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 replaces an earlier one.
                        1 -> lastCallTime = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LastCallTimeMessage(lastCallTime = lastCallTime, unknownFields = unknownFields)
            }

            // Keeps lastCallTime and clears only the unknown bytes.
            override fun redact(value: LastCallTimeMessage): LastCallTimeMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
