/*
 * Holds one batch-response item as a proto3 Wire message: an optional RspNotifyControl under tag 1
 * and raw bytes under tag 2, with unrecognized fields kept verbatim in unknownFields so they
 * survive a decode-then-encode round trip. The companion ADAPTER does all the wire work: sizing,
 * forward and reverse encoding, decoding and redaction. CREATOR reuses ADAPTER for Parcelable, so
 * a change to one field's handling must be matched in every adapter method. Instances are
 * immutable and copy makes changed versions, while newBuilder always throws.
 */
package com.syradex.lib.cproxy

import Builders.CharArrayAppender
import android.os.Parcelable
import com.syradex.lib.scommon.RspNotifyControl
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.collections.ListJoiner
import okio.ByteString
import strings.StringDecoder

/**
 * Both fields use OMIT_IDENTITY, so a null result or an empty rsp_body is not written, and a
 * decoded message cannot tell an explicitly empty body from an absent one.
 */
class BatchRspItem(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.scommon.RspNotifyControl#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: RspNotifyControl? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rspBody",
        schemaIndex = 1
    )
    val rsp_body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BatchRspItem, Nothing>(ADAPTER, unknownFields) {
    companion object {
         @JvmField
        val ADAPTER : com.squareup.wire.ProtoAdapter<BatchRspItem> = object : com.squareup.wire.ProtoAdapter<BatchRspItem>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            BatchRspItem::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3gtvs|}2FexglVwtMxiq"),
            Syntax.PROTO_3,
            null, 
            StringDecoder.decode("tvsxsfyj3etm3gsqqsr3gtvs|}2tvsxs")
        ) {
            // The size starts from the unknownFields length and adds the tagged size only for
            // fields that encode will write. For example, a 3-byte rsp_body adds 1 key byte, 1
            // length byte and 3 data bytes, 5 in all; this must stay in step with both encode
            // methods.
            override fun encodedSize(value: BatchRspItem): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += RspNotifyControl.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.rsp_body != ByteString.EMPTY) size += com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(2, value.rsp_body)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: BatchRspItem) {
                if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.rsp_body != ByteString.EMPTY) com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.rsp_body)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so these steps run in the opposite order to
            // the forward encode and yield the same bytes: tag 1, then tag 2, then unknown fields.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: BatchRspItem) {
                writer.writeBytes(value.unknownFields)
                if (value.rsp_body != ByteString.EMPTY) com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.rsp_body)
                if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            // Locals start at their defaults, so missing tags decode to null or EMPTY. A repeated
            // tag keeps only its last value because each branch is a plain assignment, and tags
            // other than 1 and 2 are gathered by forEachTag into unknownFields.
            override fun decode(reader: com.squareup.wire.ProtoReader): BatchRspItem {
                var result: RspNotifyControl? = null
                var rsp_body = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> result = RspNotifyControl.ADAPTER.decode(reader)
                        2 -> rsp_body = com.squareup.wire.ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchRspItem(result, rsp_body, unknownFields)
            }

            // Drops unknownFields and redacts the nested result, but copies rsp_body unchanged.
            override fun redact(value: BatchRspItem): BatchRspItem = value.copy(
                result = value.result?.let { RspNotifyControl.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BatchRspItem> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Builds the same default instance as the primary constructor with no arguments.
     */
    constructor() : this(null, ByteString.EMPTY, ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchRspItem) return false
        // Unknown fields take part in equality, so messages with equal known fields but different
        // unrecognized bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (rsp_body != other.rsp_body) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = super.hashCode
        // super.hashCode caches the value, with 0 meaning not yet computed, so a hash that really
        // comes out as 0 is recomputed on every call.
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + (result?.hashCode() ?: 0)
            hash = hash * 37 + rsp_body.hashCode()
            super.hashCode = hash
        }
        return hash
    }

    /**
     * Always throws an AssertionError whose message comes from running the fixed 122-character
     * string through the shift loop below, so it never returns a builder.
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
                // Kotlin's % keeps the sign, so this correction is needed: a code of 34 gives 34 -
                // 37 = -3, which becomes 91, and the output code is 124. Codes outside 33..127,
                // such as a space, are copied unchanged.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Lists result only when it is non-null but always lists rsp_body, even when it is empty. The
     * separator, prefix and suffix passed to ListJoiner all come from StringDecoder.
     */
    override fun toString(): String {
        val list = ArrayList<String>()
        if (result != null) {
            val builder = StringBuilder()
            val encoded = "viwypxA"
            val chars = CharArray(7)
            // Shifts each printable ASCII char back by 37 within the 94-char printable range.
            for (i in 0 until 7) {
                var c = encoded[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            // The 7-character result label, decoded with the same shift loop as newBuilder, goes
            // into builder before the result's own text is appended.
            CharArrayAppender.append(chars, builder)
            list.add(builder.append(result).toString())
        }
        list.add(StringDecoder.decode("vwtcfsh}A") + rsp_body)
        return ListJoiner.join(list, StringDecoder.decode("0 "), StringDecoder.decode("FexglVwtMxiq!"), StringDecoder.decode("#"), null, 56)
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; redact
     * relies on this to replace just result and unknownFields.
     */
    fun copy(result: RspNotifyControl?=this.result, rsp_body: ByteString=this.rsp_body,
             unknownFields: ByteString=this.unknownFields): BatchRspItem =
        BatchRspItem(result, rsp_body, unknownFields)
}
