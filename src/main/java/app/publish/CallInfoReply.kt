/*
 * Declares an immutable proto3 message with the same layout as CallInfoPush: an optional
 * PrivateRoomCallInfo at tag 1 and an int64 ts_ms at tag 11, serialized by the ProtoAdapter in its
 * companion. Writing and sizing leave out a null callInfo and a zero ts_ms, and reading falls back
 * to those values when the tags are missing, so the defaults round-trip. Unrecognised tags travel
 * in unknownFields, are re-emitted on encode and affect equality and hashing. Construction goes
 * through the constructor or copy, because newBuilder always throws.
 */
package app.publish

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * OMIT_IDENTITY on both fields makes null and 0L the values that are never written and that decode
 * produces for absent tags.
 */
class CallInfoReply(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        jsonName = "callInfo",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val callInfo: PrivateRoomCallInfo? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "tsMs",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val ts_ms: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallInfoReply, Nothing>(ADAPTER, unknownFields) {
    /**
     * With a Nothing return type this always throws, so no code path can obtain a builder for this
     * message.
     */
    override fun newBuilder(): Nothing {
        // Shifts printable ASCII characters back to recover the text.
        val cs = CharArray(122)
        for (i in 0 until 122) {
            // Codes 33..127 are rotated down by 37 within the 94 printable codes starting at 33;
            // anything outside that range, such as the space, passes through as is.
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                // Needed because Kotlin's % can return a negative value: code 40 gives 40 - 37 =
                // 3, which stays 3, and ends as 36, but code 33 gives -4 and only becomes 90 after
                // adding 94.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        throw AssertionError(String(cs))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallInfoReply) return false
        // Differing unknown bytes alone are enough to make two otherwise identical replies
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (callInfo != other.callInfo) return false
        if (ts_ms != other.ts_ms) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A stored 0 means the hash is not cached yet; a genuine result of 0 is therefore computed
        // again each time. With unknownFields hash 0, callInfo null and ts_ms 2, the result is 2.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (callInfo?.hashCode() ?: 0)
            result = result * 37 + ts_ms.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a present callInfo gets an entry; the ts_ms entry is always added, even for 0.
        if (callInfo != null) {
            // Shifts printable ASCII characters back to recover the label.
            val cs = CharArray(10)
            for (i in 0 until 10) {
                var charAt = "geppcmrjsA"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs[i] = charAt.toChar()
            }
            result += StringBuilder().append(cs).append(callInfo).toString()
        }
        result += StringTable.ReviewConfig.decodeString("xwcqwA") + ts_ms
        return result.joinToString(
            prefix = StringTable.ReviewConfig.decodeString("TvmzexiVssqGeppVmrk!"),
            separator = StringTable.ReviewConfig.decodeString("0 "),
            postfix = StringTable.ReviewConfig.decodeString("#")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<CallInfoReply> = object : ProtoAdapter<CallInfoReply>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallInfoReply::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqGeppVmrk"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
        ) {
            // Mirrors encode exactly, starting from the retained unknown bytes: ts_ms = 300
            // contributes a one-byte key plus a two-byte varint, 3 bytes in total.
            override fun encodedSize(value: CallInfoReply): Int {
                var size = value.unknownFields.size
                if (value.callInfo != null) size += PrivateRoomCallInfo.ADAPTER.encodedSizeWithTag(1, value.callInfo)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallInfoReply) {
                if (value.callInfo != null) PrivateRoomCallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse order because ReverseProtoWriter prepends, so the final bytes
            // match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CallInfoReply) {
                writer.writeBytes(value.unknownFields)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.callInfo != null) PrivateRoomCallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
            }

            override fun decode(reader: ProtoReader): CallInfoReply {
                var callInfo: PrivateRoomCallInfo? = null
                var ts_ms: Long = 0L
                // Every tag is visited once; unknown ones are captured and returned as the
                // ByteString, and a tag seen twice keeps the later value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> callInfo = PrivateRoomCallInfo.ADAPTER.decode(reader)
                        11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallInfoReply(
                    callInfo = callInfo,
                    ts_ms = ts_ms,
                    unknownFields = unknownFields
                )
            }

            // Retains ts_ms, redacts callInfo through its own adapter when present and clears
            // unknownFields.
            override fun redact(value: CallInfoReply): CallInfoReply = copy(
                value,
                value.callInfo?.let(PrivateRoomCallInfo.ADAPTER::redact),
                ByteString.EMPTY
            )
        }

        /**
         * Copies ts_ms from message while callInfo and unknownFields come from the arguments, as
         * redact expects.
         */
        @JvmStatic
        fun copy(
            message: CallInfoReply,
            callInfo: PrivateRoomCallInfo?,
            unknownFields: ByteString
        ): CallInfoReply = CallInfoReply(
            callInfo = callInfo,
            ts_ms = message.ts_ms,
            unknownFields = unknownFields
        )
    }
}
