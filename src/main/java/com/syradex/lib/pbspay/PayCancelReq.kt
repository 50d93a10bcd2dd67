/*
 * Immutable protobuf request with three string fields, checksum, order_no and reason, under tags 1
 * to 3, plus unrecognised field bytes kept as they were read. The companion ADAPTER writes only
 * the strings that differ from the empty literal and decodes them back from a ProtoReader. It
 * redacts through the single-argument copy, which removes the unknown bytes. CREATOR sends Parcel
 * transport through the same adapter.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import app.strings.ReviewConfig
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every string defaults to the empty literal, which OMIT_IDENTITY treats as absent when encoding.
 * An empty string and a missing field therefore look the same on the wire.
 */
class PayCancelReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val checksum: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderNo",
        schemaIndex = 1
    )
    val order_no: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PayCancelReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call, so the Nothing return type holds. For each of the first 122
     * characters, a code between 33 and 127 has 37 subtracted and is wrapped into 33..126; for
     * example, 40 gives 3, 3 mod 94 is 3, and adding 33 gives 36.
     */
    override fun newBuilder(): Nothing {
        // The message text is shift-encoded and decoded here before throwing
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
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

    /**
     * Keeps all three strings and swaps only the unknown bytes; redact uses it to clear them.
     */
    fun copy(unknownFields: ByteString): PayCancelReq =
        PayCancelReq(checksum, order_no, reason, unknownFields)

    /**
     * Compares the unknown bytes first, then the three strings by value.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PayCancelReq) return false
        return unknownFields == other.unknownFields &&
                checksum == other.checksum &&
                order_no == other.order_no &&
                reason == other.reason
    }

    /**
     * The hash is cached with 0 marking an empty cache, so a message whose hash really is 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + checksum.hashCode()
            result = result * 37 + order_no.hashCode()
            result = result * 37 + reason.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unlike the response types, every field is listed even when empty, and each value goes
     * through Wire's sanitize before the join.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """checksum=${sanitize(checksum)}"""
        result += """order_no=${sanitize(order_no)}"""
        result += """reason=${sanitize(reason)}"""
        return result.joinToString(separator = ReviewConfig.decodeString("0 "), prefix = ReviewConfig.decodeString("Te}GergipViu!"), postfix = ReviewConfig.decodeString("#"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayCancelReq> =
            object : ProtoAdapter<PayCancelReq>(
                FieldEncoding.LENGTH_DELIMITED,
                PayCancelReq::class,
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwte}2Te}GergipViu"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decodeString("tvsxsfyj3etm3te}3te}2tvsxs")
            ) {
                override fun encodedSize(`value`: PayCancelReq): Int {
                    var size = value.unknownFields.size
                    // Each string costs its tag, its length prefix and its UTF-8 bytes. Only the
                    // strings that encode will actually write are counted.
                    if (value.checksum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.checksum)
                    if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_no)
                    if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: PayCancelReq) {
                    if (value.checksum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.checksum)
                    if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_no)
                    if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in descending tag order because the reverse writer prepends.
                // The final output is tags 1, 2, 3 followed by the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: PayCancelReq) {
                    writer.writeBytes(value.unknownFields)
                    if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
                    if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_no)
                    if (value.checksum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.checksum)
                }

                override fun decode(reader: ProtoReader): PayCancelReq {
                    // Fields missing from the input keep whatever ReviewConfig.decodeString
                    // returns for this argument, not the constructor defaults.
                    var checksum: String = ReviewConfig.decodeString("")
                    var order_no: String = ReviewConfig.decodeString("")
                    var reason: String = ReviewConfig.decodeString("")
                    // Any other tag is read by readUnknownField and lands in the returned
                    // ByteString, so re-encoding keeps it. A repeated tag keeps its last value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> checksum = ProtoAdapter.STRING.decode(reader)
                            2 -> order_no = ProtoAdapter.STRING.decode(reader)
                            3 -> reason = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PayCancelReq(
                        checksum = checksum,
                        order_no = order_no,
                        reason = reason,
                        unknownFields = unknownFields
                    )
                }

                // No field is marked redacted, so all the strings, checksum included, survive
                // redaction and only the unknown bytes are cleared.
                override fun redact(`value`: PayCancelReq): PayCancelReq = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PayCancelReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
