/*
 * Wraps one optional PrivateRoomCall under protobuf tag 1 and keeps any unrecognised fields as raw
 * bytes. The companion ADAPTER is the single serialization path. encodedSize, both encode variants
 * and decode all treat a null callInfo as absent, so only a present value reaches the wire, and
 * nested work is handed to PrivateRoomCall.ADAPTER. The hash is computed once and cached in the
 * hashCode field that Message provides, and toString lists only fields that are set. newBuilder
 * throws on every call.
 */
package app.publish

import app.strings.StringTable
import app.text.CharAppender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RoomCallInfoMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo"
    )
    val callInfo: PrivateRoomCall? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomCallInfoMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each call throws AssertionError after assembling its text, so instances must be built
     * through the constructor.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back by 37 within the 94-character printable range
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomCallInfoMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (callInfo != other.callInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero doubles as the not-yet-computed marker, so a message whose hash really is 0
        // recomputes it on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Example: an unknownFields hash of 1 and a callInfo hash of 2 give 1 * 37 + 2 = 39; a
        // null callInfo contributes 0.
        result = result * 37 + (callInfo?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An unset callInfo adds no entry, so a message without it prints only the decoded prefix
        // and postfix.
        if (callInfo != null) {
            val builder = StringBuilder()
            // Same character shift as in newBuilder, applied to the field label
            val chars = CharArray(10)
            for (i in 0 until 10) {
                var code = "geppcmrjsA"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // builder is passed to CharAppender.appendChars with the label characters before
            // callInfo is appended to it, and the result forms one list entry.
            CharAppender.appendChars(chars, builder)
            result += builder.append(callInfo).toString()
        }
        return result.joinToString(
            prefix = StringTable.decode("MrmxmexiVwt!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomCallInfoMessage> = object : ProtoAdapter<RoomCallInfoMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomCallInfoMessage::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2MrmxmexiVwt"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3tvmzexicvssq2tvsxs")
        ) {
            override fun encodedSize(`value`: RoomCallInfoMessage): Int {
                var size = value.unknownFields.size
                // The counted size must match exactly what encode writes for tag 1, otherwise the
                // enclosing length prefix would be wrong.
                if (value.callInfo != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.callInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: RoomCallInfoMessage) {
                if (value.callInfo != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards
            // (unknown bytes, then tag 1) to give the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: RoomCallInfoMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.callInfo != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
            }

            override fun decode(reader: ProtoReader): RoomCallInfoMessage {
                var callInfo: PrivateRoomCall? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value rather than merging with it.
                        1 -> callInfo = PrivateRoomCall.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomCallInfoMessage(
                    callInfo = callInfo,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops the unknown bytes and lets PrivateRoomCall.ADAPTER redact the nested
            // call; a null callInfo stays null.
            override fun redact(`value`: RoomCallInfoMessage): RoomCallInfoMessage = RoomCallInfoMessage(
                callInfo = value.callInfo?.let { PrivateRoomCall.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
