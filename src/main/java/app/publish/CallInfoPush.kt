/*
 * Defines an immutable proto3 message holding an optional nested PrivateRoomCallInfo under tag 1
 * and a 64-bit ts_ms under tag 11, plus the Wire ProtoAdapter that sizes, writes, reads and
 * redacts it. encodedSize and both encode overloads skip a null callInfo and a zero ts_ms, and
 * decode gives those same defaults back when the tags are absent. Tags the adapter does not
 * recognise are kept in unknownFields, written back out on encode, and counted by equals and
 * hashCode. No builder is available; instances come from the constructor or copy.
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
 * Both fields use OMIT_IDENTITY, so null and 0L are exactly what an absent tag decodes to; the tag
 * numbers are part of the wire format and cannot change without breaking already encoded data.
 */
class CallInfoPush(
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
) : Message<CallInfoPush, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared to return Nothing, so every call ends in the AssertionError below and no builder is
     * ever handed out.
     */
    override fun newBuilder(): Nothing {
        // Shifts printable ASCII characters back to recover the text.
        val cs = CharArray(122)
        for (i in 0 until 122) {
            // Each character with a code in 33..127 is moved down by 37 inside a 94-wide cycle
            // starting at 33; other codes, such as the space (32), are copied unchanged.
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                // Kotlin's % keeps the sign of the dividend, so codes below 37 go negative and
                // need this correction: 33 - 37 = -4, -4 % 94 = -4, -4 + 94 = 90, then 90 + 33 =
                // 123.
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
        if (other !is CallInfoPush) return false
        // Retained unknown tags take part, so two messages with equal known fields but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (callInfo != other.callInfo) return false
        if (ts_ms != other.ts_ms) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hashCode field inherited from Message uses 0 to mean not yet computed, so a hash
        // that really works out to 0 is recomputed on every call. Example: unknownFields hash 0,
        // callInfo null, ts_ms 5 gives (0*37 + 0)*37 + 5 = 5.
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
        // callInfo is listed only when present, but ts_ms is appended unconditionally, so a
        // default message still prints one entry showing 0.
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
            prefix = StringTable.ReviewConfig.decodeString("TvmzexiVssqGeppIrh!"),
            separator = StringTable.ReviewConfig.decodeString("0 "),
            postfix = StringTable.ReviewConfig.decodeString("#")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<CallInfoPush> = object : ProtoAdapter<CallInfoPush>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallInfoPush::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqGeppIrh"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
        ) {
            // Must agree with what encode writes. Tag 11 still fits a one-byte key, so ts_ms = 1
            // adds 2 bytes, while any negative ts_ms adds 11 because a negative int64 varint takes
            // 10 bytes.
            override fun encodedSize(value: CallInfoPush): Int {
                var size = value.unknownFields.size
                if (value.callInfo != null) size += PrivateRoomCallInfo.ADAPTER.encodedSizeWithTag(1, value.callInfo)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallInfoPush) {
                if (value.callInfo != null) PrivateRoomCallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes, then
            // ts_ms, then callInfo yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CallInfoPush) {
                writer.writeBytes(value.unknownFields)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.callInfo != null) PrivateRoomCallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
            }

            override fun decode(reader: ProtoReader): CallInfoPush {
                var callInfo: PrivateRoomCallInfo? = null
                var ts_ms: Long = 0L
                // forEachTag visits every field and returns the bytes of each tag passed to
                // readUnknownField; a repeated tag simply replaces the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> callInfo = PrivateRoomCallInfo.ADAPTER.decode(reader)
                        11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallInfoPush(
                    callInfo = callInfo,
                    ts_ms = ts_ms,
                    unknownFields = unknownFields
                )
            }

            // Keeps ts_ms, swaps callInfo for its redacted form (null stays null) and drops all
            // unknown fields.
            override fun redact(value: CallInfoPush): CallInfoPush = copy(
                value,
                value.callInfo?.let(PrivateRoomCallInfo.ADAPTER::redact),
                ByteString.EMPTY
            )
        }

        /**
         * ts_ms is always taken from message; callInfo and unknownFields are used as passed, which
         * is what redact relies on.
         */
        @JvmStatic
        fun copy(
            message: CallInfoPush,
            callInfo: PrivateRoomCallInfo?,
            unknownFields: ByteString
        ): CallInfoPush = CallInfoPush(
            callInfo = callInfo,
            ts_ms = message.ts_ms,
            unknownFields = unknownFields
        )
    }
}
