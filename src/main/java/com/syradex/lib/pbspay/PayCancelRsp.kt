/*
 * Immutable protobuf response holding one optional SpayOrderResult under tag 1, along with any
 * unrecognised field bytes. ADAPTER writes the result only when it is non-null and reads it back
 * from a ProtoReader, keeping other tags as unknown bytes. It redacts by redacting the result and
 * dropping those bytes. CREATOR moves instances through Parcels using the same adapter.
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
import okio.ByteString

/**
 * A null result is written as nothing at all, so decoding those bytes gives a null result again.
 */
class PayCancelRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.pbspay.SpayOrderResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: SpayOrderResult? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PayCancelRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Never returns normally: the loop below rebuilds the exception text one character at a time,
     * then throws.
     */
    override fun newBuilder(): Nothing {
        // The message text is shift-encoded and decoded here before throwing
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Only codes 33 to 127 are shifted; any other code is copied unchanged.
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
     * Two instances with an equal result still differ if their unknown bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PayCancelRsp) return false
        return unknownFields == other.unknownFields &&
                result == other.result
    }

    /**
     * A null result hashes as 0, so with unknown hash 5 and no result the cached value is 5*37+0 =
     * 185.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + this.result.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An instance with a null result prints only the prefix and postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        return result.joinToString(separator = ReviewConfig.decodeString("0 "), prefix = ReviewConfig.decodeString("Te}GergipVwt!"), postfix = ReviewConfig.decodeString("#"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayCancelRsp> =
            object : ProtoAdapter<PayCancelRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                 PayCancelRsp::class,
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwte}2Te}GergipVwt"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decodeString("tvsxsfyj3etm3te}3te}2tvsxs")
            ) {
                // With a null result the size is just the unknown byte count, which matches what
                // both encode overloads write.
                override fun encodedSize(`value`: PayCancelRsp): Int {
                    var size = value.unknownFields.size
                    if (value.result != null) size += SpayOrderResult.ADAPTER.encodedSizeWithTag(1, value.result)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: PayCancelRsp) {
                    if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes written first to the reverse writer still end up after tag 1 in
                // the output.
                override fun encode(writer: ReverseProtoWriter, `value`: PayCancelRsp) {
                    writer.writeBytes(value.unknownFields)
                    if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                }

                override fun decode(reader: ProtoReader): PayCancelRsp {
                    var result: SpayOrderResult? = null
                    // Any tag other than 1 is kept as unknown bytes, and a second tag 1 overwrites
                    // the first.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> result = SpayOrderResult.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PayCancelRsp(
                        result = result,
                        unknownFields = unknownFields
                    )
                }

                // Builds a new instance because the result has to go through SpayOrderResult's own
                // redact.
                override fun redact(`value`: PayCancelRsp): PayCancelRsp = PayCancelRsp(
                    result = value.result?.let(SpayOrderResult.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PayCancelRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
