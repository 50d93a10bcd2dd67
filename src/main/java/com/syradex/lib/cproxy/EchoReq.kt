/*
 * Wraps one bytes field, tag 1 (exposed as data_, with declaredName keeping the schema name
 * "data"), as a proto3 Wire message. Unrecognized fields stay in unknownFields and are written
 * back out on encode. The companion ADAPTER handles sizing, both encode directions, decoding and
 * redaction, and CREATOR routes Parcelable through that same adapter. Changes go through copy,
 * while newBuilder always throws.
 */
package com.syradex.lib.cproxy

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.collections.ListJoiner
import okio.ByteString
import strings.StringDecoder

class EchoReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "data",
        schemaIndex = 0
    )
    val data_: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EchoReq, Nothing>(ADAPTER, unknownFields) {
    companion object {
         @JvmField
        val ADAPTER : com.squareup.wire.ProtoAdapter<EchoReq> = object : com.squareup.wire.ProtoAdapter<EchoReq>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            EchoReq::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3gtvs|}2IglsViu"),
            Syntax.PROTO_3,
            null, 
            StringDecoder.decode("tvsxsfyj3etm3gsqqsr3gtvs|}2tvsxs")
        ) {
            // Adds the tagged size only when data_ is non-empty. For example, 200 data bytes cost
            // 1 key byte, 2 length-varint bytes and 200 payload bytes, 203 in all, on top of the
            // unknownFields length.
            override fun encodedSize(value: EchoReq): Int {
                var size = value.unknownFields.size
                if (value.data_ != ByteString.EMPTY) size += com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: EchoReq) {
                if (value.data_ != ByteString.EMPTY) com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // Writes unknownFields first because the reverse writer fills from the end, so the
            // output matches the forward encode: tag 1 first, then unknown fields.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: EchoReq) {
                writer.writeBytes(value.unknownFields)
                if (value.data_ != ByteString.EMPTY) com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
            }

            // An absent tag 1 leaves data_ EMPTY, and if tag 1 repeats, the last value is kept.
            override fun decode(reader: com.squareup.wire.ProtoReader): EchoReq {
                var data_ = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = com.squareup.wire.ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EchoReq(data_, unknownFields)
            }

            // Clears only unknownFields; data_ passes through unchanged.
            override fun redact(value: EchoReq): EchoReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EchoReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    constructor() : this(ByteString.EMPTY, ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EchoReq) return false
        // Unrecognized bytes count toward equality, so messages with the same data_ can still
        // differ.
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = super.hashCode
        // A cached value of 0 means not yet computed, so a real hash of 0 is recomputed on each
        // call.
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + data_.hashCode()
            super.hashCode = hash
        }
        return hash
    }

    /**
     * Never returns: it decodes the fixed 122-character message with the loop below and throws it
     * as an AssertionError.
     */
    override fun newBuilder(): Nothing {
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Shifts each printable ASCII char back by 37 within the 94-char printable range.
        for (i in 0 until 122) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    // The correction is needed because % keeps the sign in Kotlin: code 34 becomes
                    // -3, then 91, then 124. Characters outside 33..127 pass through as they are.
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val list = ArrayList<String>()
        // data_ is listed even when empty; the label, separator, prefix and suffix all come from
        // StringDecoder before ListJoiner joins them.
        list.add(StringDecoder.decode("hexecA") + data_)
        return ListJoiner.join(list, StringDecoder.decode("0 "), StringDecoder.decode("IglsViu!"), StringDecoder.decode("#"), null, 56)
    }

    /**
     * Omitted arguments keep the current values; redact uses this to change only unknownFields.
     */
    fun copy(data_: ByteString=this.data_, unknownFields: ByteString=this.unknownFields): EchoReq =
        EchoReq(data_, unknownFields)
}
