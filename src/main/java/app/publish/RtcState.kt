/*
 * Wraps an RTC state message whose fields are never parsed. The adapter's decode files every tag
 * under unknown fields, and encode writes those bytes back unchanged. equals, hashCode and copy
 * all work on that one ByteString, so decoding and re-encoding keeps the received bytes.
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
 * The RTC state a call reports with a state change (CallStateTransferEvent2.rtc_state). No field of it is
 * read in the app; the bytes are kept as unknown fields.
 */
class RtcState(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RtcState, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Equality rests only on the held bytes, since they are the whole content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RtcState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is cached in the Message base's field, with 0 meaning not yet computed, so a hash
     * that is truly 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * No field is listed, so the text is always RtcState{} whatever bytes are held.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(", ", "RtcState{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): RtcState =
        RtcState(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RtcState> = object : ProtoAdapter<RtcState>(
            FieldEncoding.LENGTH_DELIMITED, RtcState::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: RtcState): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: RtcState) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RtcState {
                // No tag is known, so each one goes to readUnknownField, and forEachTag returns
                // them all as one ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RtcState(unknownFields = unknownFields)
            }

            override fun redact(value: RtcState): RtcState = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
