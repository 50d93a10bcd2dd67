/*
 * Holds a proto3 request message with one string field, plus the Wire adapter that sizes, encodes,
 * decodes and redacts it. Encoding skips the field when it is the empty string. Decoding gives
 * back the empty string when the field is absent, so "" and a missing field round-trip the same
 * way. Bytes for tags the adapter does not know are kept in unknownFields and written back after
 * the known field. The same adapter backs Parcelable support through CREATOR, and equals, hashCode
 * and toString all read the field together with unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * order_no is tag 1, and under OMIT_IDENTITY its empty default is never put on the wire.
 */
class CheckSpayOrderReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderNo",
        schemaIndex = 0,
    )
    val order_no: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckSpayOrderReq, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /**
         * The type URL and source-file arguments are produced at run time by
         * ReviewConfig.decodeString.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckSpayOrderReq> = object :
            ProtoAdapter<CheckSpayOrderReq>(
                FieldEncoding.LENGTH_DELIMITED,
                CheckSpayOrderReq::class,
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwte}2GligoWte}SvhivViu"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decodeString("tvsxsfyj3etm3te}3te}2tvsxs")
            ) {
            // Must agree byte for byte with encode; for example, order_no "AB12" adds 6 bytes: one
            // key byte for tag 1, one length byte and four UTF-8 bytes.
            override fun encodedSize(value: CheckSpayOrderReq): Int {
                var size = value.unknownFields.size
                if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_no)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckSpayOrderReq) {
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_no)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields are written
            // first in order to end up after tag 1, matching the forward encoder's output.
            override fun encode(writer: ReverseProtoWriter, value: CheckSpayOrderReq) {
                writer.writeBytes(value.unknownFields)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_no)
            }

            override fun decode(reader: ProtoReader): CheckSpayOrderReq {
                var order_no = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read replaces the
                        // earlier ones.
                        1 -> order_no = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckSpayOrderReq(
                    order_no = order_no,
                    unknownFields = unknownFields
                )
            }

            // Keeps order_no and drops only the unknown fields.
            override fun redact(value: CheckSpayOrderReq): CheckSpayOrderReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CheckSpayOrderReq> = AndroidMessage.Companion.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Never returns a builder: it moves each character with a code from 33 to 127 down four places
     * within a 94-character cycle and throws the result as an AssertionError. Only the first 122
     * characters of the string are read.
     */
    override fun newBuilder(): Nothing {
        val encoded =
            "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = encoded[i].code
            // Rotate printable ASCII characters within the 94-character printable range
            if (c <= 127 && c >= 33) {
                // Worked case: code 33 becomes -4, the remainder stays -4, the fix-up below gives
                // 90, and adding 33 yields 123, so the lowest codes wrap to the top of the range.
                c -= 37
                var shifted = c % 94
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckSpayOrderReq) return false
        if (unknownFields != other.unknownFields) return false
        if (order_no != other.order_no) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that really is 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + order_no.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * order_no is listed even when empty, and sanitize passes it through Wire's string escaping.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """order_no=${sanitize(order_no)}"""
        // The prefix, separator and postfix come from ReviewConfig.decodeString at run time.
        return result.joinToString(separator = ReviewConfig.decodeString("0 "), prefix = ReviewConfig.decodeString("GligoWte}SvhivViu!"), postfix = ReviewConfig.decodeString("#"))
    }

    /**
     * Builds a fresh instance, so the copy starts with no cached hash.
     */
    fun copy(order_no: String = this.order_no, unknownFields: ByteString = this.unknownFields): CheckSpayOrderReq =
    CheckSpayOrderReq(order_no, unknownFields)
}
