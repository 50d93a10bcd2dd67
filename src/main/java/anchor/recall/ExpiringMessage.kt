/*
 * Holds a proto3 message with a target user id, an expiry in seconds and a message id, plus any
 * unrecognized wire bytes, and converts it to and from the protobuf wire format through Wire. The
 * companion ADAPTER does all sizing, encoding and decoding, and Message calls it for
 * serialization. equals and hashCode cover all three fields and the unknownFields bytes. A field
 * holding its proto3 default (0 or an empty string) is never written, so decoding a message
 * without it gives back the same default. Instances are immutable; copy and redact swap only the
 * unknownFields bytes.
 */
package anchor.recall

import app.account.LongFieldAppender
import strings.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import java.util.ArrayList
import okio.ByteString
import appenders.CharArrayAppender
import app.collections.ListJoiner

/**
 * 可过期的消息
 */
class ExpiringMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "targetUid", schemaIndex = 0)
    val targetUid: Long,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "expireSeconds", schemaIndex = 1)
    val expireSeconds: Long,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "msgId", schemaIndex = 2)
    val msgId: String,
    unknownFields: ByteString,
) : Message<ExpiringMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds the all-default message: both longs 0, msgId empty and no unknown bytes, which
     * encodes to zero bytes.
     */
    constructor() : this(0L, 0L, "", ByteString.EMPTY)

    /**
     * Keeps the three field values and replaces only the retained unknown-field bytes; redact
     * relies on this to strip them.
     */
    fun copy(unknownFields: ByteString): ExpiringMessage =
        ExpiringMessage(targetUid, expireSeconds, msgId, unknownFields)

    // Always fails with an AssertionError.
    override fun newBuilder(): Nothing {
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Each character whose code lies in 33..127 is rotated back by 37 within a 94-code cycle
        // starting at 33; codes outside that range, such as the space, pass through unchanged.
        for (i in 0 until 122) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder that must be lifted back into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Two messages are equal only when every field and the unknown-field bytes match; the identity
     * check returns early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpiringMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (targetUid != other.targetUid) return false
        if (expireSeconds != other.expireSeconds) return false
        if (msgId != other.msgId) return false
        return true
    }

    /**
     * The result is cached in Message's hashCode slot, where 0 means not yet computed, so a
     * message whose hash truly comes out 0 is recomputed on every call. Each long is folded to an
     * int by xoring its high and low halves: targetUid = (1L shl 32) + 1 gives 0x100000001 xor 0x1
     * = 0x100000000, whose low 32 bits are 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            val base = unknownFields.hashCode() * 37
            result = ((base + (targetUid xor (targetUid ushr 32)).toInt()) * 37 +
                (expireSeconds xor (expireSeconds ushr 32)).toInt()) * 37 + msgId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Builds the text by chaining the append helpers over one StringBuilder, each placed after a
     * StringDecoder.decode result and each also handed list; ListJoiner.join then produces the
     * final string from list and the builder.
     */
    override fun toString(): String {
        val list = ArrayList<String>()
        val builder = LongFieldAppender.append(
            LongFieldAppender.append(StringBuilder().append(StringDecoder.decode("xevkixcymhA")), targetUid, list)
                .append(StringDecoder.decode("i|tmvicwigsrhwA")),
            expireSeconds, list
        ).append(StringDecoder.decode("qwkcmhA"))
        return ListJoiner.join(
            list, CharArrayAppender.append(msgId, builder, list, "0 "),
            StringDecoder.decode("ErglsvVigeppFipp!"), StringDecoder.decode("#"), null, 56
        )
    }

    companion object {
        /**
         * Every instance shares this adapter through the Message constructor; LENGTH_DELIMITED is
         * how the whole message is framed when nested inside another, and PROTO_3 selects proto3
         * default handling.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ExpiringMessage> = object : ProtoAdapter<ExpiringMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            ExpiringMessage::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2erglsv2ErglsvVigeppFipp"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3erglsv2tvsxs")
        ) {
            // Must equal exactly what encode writes, namely the unknown bytes plus each
            // non-default field with its tag; a mismatch would break length prefixes of enclosing
            // messages.
            override fun encodedSize(`value`: ExpiringMessage): Int {
                var size = value.unknownFields.size
                if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
                if (value.expireSeconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expireSeconds)
                if (value.msgId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msgId)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: ExpiringMessage) {
                // Fields go out in ascending tag order and the unknown bytes are appended last, so
                // they are re-emitted verbatim after the known fields.
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
                if (value.expireSeconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSeconds)
                if (value.msgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msgId)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: ExpiringMessage) {
                // The reverse writer builds output back to front, so writing unknown bytes first
                // and then tags 3, 2, 1 yields the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.msgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msgId)
                if (value.expireSeconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSeconds)
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ExpiringMessage {
                // Defaults are preset so absent fields decode to proto3 defaults; if a tag appears
                // more than once, the last occurrence wins because each overwrites the variable.
                var targetUid = 0L
                var expireSeconds = 0L
                var msgId = ""
                // forEachTag reads until the message ends and returns the bytes kept by
                // readUnknownField for any tag other than 1 to 3, so they survive re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        2 -> expireSeconds = ProtoAdapter.INT64.decode(reader)
                        3 -> msgId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExpiringMessage(
                    targetUid = targetUid,
                    expireSeconds = expireSeconds,
                    msgId = msgId,
                    unknownFields = unknownFields
                )
            }

            // No field carries a redaction mark, so only the unknown bytes are cleared and all
            // three values stay visible.
            override fun redact(`value`: ExpiringMessage): ExpiringMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
