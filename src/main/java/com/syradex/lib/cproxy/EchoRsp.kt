/*
 * Carries one bytes field, tag 1 (exposed as data_, with declaredName keeping the schema name
 * "data"), as a proto3 Wire message and keeps unrecognized fields so they are written back
 * unchanged. All serialization goes through the companion ADAPTER, which sizes, encodes in both
 * directions, decodes and redacts. CREATOR builds Parcelable support from ADAPTER, so parcel
 * contents follow the same encoding. copy produces modified instances, and newBuilder always
 * throws.
 */
package com.syradex.lib.cproxy

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.collections.ListJoiner
import okio.ByteString
import strings.StringDecoder

class EchoRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "data",
        schemaIndex = 0
    )
    val data_: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EchoRsp, Nothing>(ADAPTER, unknownFields) {
    companion object {
         @JvmField
        val ADAPTER : com.squareup.wire.ProtoAdapter<EchoRsp> = object : com.squareup.wire.ProtoAdapter<EchoRsp>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            EchoRsp::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3gtvs|}2IglsVwt"),
            Syntax.PROTO_3,
            null, 
            StringDecoder.decode("tvsxsfyj3etm3gsqqsr3gtvs|}2tvsxs")
        ) {
            // The size is the unknownFields length plus the tagged size of data_ when it is
            // non-empty. For example, a 1-byte data_ adds 1 key byte, 1 length byte and 1 data
            // byte, 3 in all.
            override fun encodedSize(value: EchoRsp): Int {
                var size = value.unknownFields.size
                if (value.data_ != ByteString.EMPTY) size += com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: EchoRsp) {
                if (value.data_ != ByteString.EMPTY) com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // The steps are reversed relative to the forward encode because ReverseProtoWriter
            // prepends, so both produce tag 1 followed by unknown fields.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: EchoRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.data_ != ByteString.EMPTY) com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
            }

            // A missing tag 1 gives EMPTY data_, a repeated one keeps the last value, and any
            // other tag is collected into unknownFields by forEachTag.
            override fun decode(reader: com.squareup.wire.ProtoReader): EchoRsp {
                var data_ = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = com.squareup.wire.ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EchoRsp(data_, unknownFields)
            }

            // Only unknownFields are dropped; data_ is copied as is.
            override fun redact(value: EchoRsp): EchoRsp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EchoRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    constructor() : this(ByteString.EMPTY, ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EchoRsp) return false
        // Equality also compares unknownFields, not just data_.
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = super.hashCode
        // super.hashCode holds the cached hash, and 0 means not computed yet, so a genuine 0 is
        // recomputed every time.
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + data_.hashCode()
            super.hashCode = hash
        }
        return hash
    }

    /**
     * Always ends in an AssertionError carrying the 122-character message produced by the shift
     * loop below.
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
                    // The negative-remainder fix matters: code 34 gives -3, which becomes 91 and
                    // then 124. Codes below 33 or above 127 are left unchanged.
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
        // data_ always appears, even when empty, with its label and the ListJoiner separator,
        // prefix and suffix taken from StringDecoder.
        list.add(StringDecoder.decode("hexecA") + data_)
        return ListJoiner.join(list, StringDecoder.decode("0 "), StringDecoder.decode("IglsVwt!"), StringDecoder.decode("#"), null, 56)
    }

    /**
     * Defaults keep the current field values, so redact passes only the new unknownFields.
     */
    fun copy(data_: ByteString=this.data_, unknownFields: ByteString=this.unknownFields): EchoRsp =
        EchoRsp(data_, unknownFields)
}
