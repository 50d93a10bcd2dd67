/*
 * Immutable protobuf message that holds an optional SpayOrderResult under tag 1 and an optional
 * PurchaseInfo under tag 20, and keeps any unrecognised field bytes exactly as they were read. The
 * companion ADAPTER does all the wire work: encodedSize and both encode paths write only non-null
 * fields plus the saved unknown bytes, decode rebuilds an instance from a ProtoReader, and redact
 * strips the unknown bytes while redacting each child through its own adapter. CREATOR uses the
 * same adapter to move instances through Android Parcels.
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
 * Both fields use OMIT_IDENTITY, so a null field writes nothing to the wire, and unknownFields
 * defaults to an empty ByteString.
 */
class PayCallbackRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.pbspay.SpayOrderResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: SpayOrderResult? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.syradex.lib.pbspay.PurchaseInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "purchaseInfo",
        schemaIndex = 1
    )
    val purchase_info: PurchaseInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PayCallbackRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the Nothing builder type means no builder exists. The exception text
     * is built from the first 122 characters: each code from 33 through 127 is moved down by 37
     * and wrapped into a 94-wide range that starts at 33, while any other code passes through
     * unchanged.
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
                // Kotlin's % keeps the sign of the dividend. A code of 33 becomes -4 here, and
                // adding 94 gives 90, which ends up as 123.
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
     * Unknown bytes count toward equality, so two messages with the same result and purchase_info
     * but different unrecognised data are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PayCallbackRsp) return false
        return unknownFields == other.unknownFields &&
                result == other.result &&
                purchase_info == other.purchase_info
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, and a
     * null property contributes 0. For example, unknown hash 1, result hash 2 and no purchase_info
     * give (1*37+2)*37+0 = 1443.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + this.result.hashCode()
            result = result * 37 + purchase_info.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither field prints only the prefix and
        // postfix.
        if (this.result != null) result += """result=${this.result}"""
        if (purchase_info != null) result += """purchase_info=$purchase_info"""
        return result.joinToString(separator = ReviewConfig.decodeString("0 "), prefix = ReviewConfig.decodeString("Te}GeppfegoVwt!"), postfix = ReviewConfig.decodeString("#"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayCallbackRsp> =
            object : ProtoAdapter<PayCallbackRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                PayCallbackRsp::class,
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwte}2Te}GeppfegoVwt"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decodeString("tvsxsfyj3etm3te}3te}2tvsxs")
            ) {
                override fun encodedSize(`value`: PayCallbackRsp): Int {
                    var size = value.unknownFields.size
                    // The total must equal what encode writes: the tag, length and body of each
                    // present field, on top of the raw unknown bytes.
                    if (value.result != null) size += SpayOrderResult.ADAPTER.encodedSizeWithTag(1, value.result)
                    if (value.purchase_info != null) size += PurchaseInfo.ADAPTER.encodedSizeWithTag(20,
                        value.purchase_info)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: PayCallbackRsp) {
                    if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                    if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 20, value.purchase_info)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes
                // first and tag 1 last therefore gives the same byte order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: PayCallbackRsp) {
                    writer.writeBytes(value.unknownFields)
                    if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 20, value.purchase_info)
                    if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                }

                override fun decode(reader: ProtoReader): PayCallbackRsp {
                    var result: SpayOrderResult? = null
                    var purchase_info: PurchaseInfo? = null
                    // forEachTag visits every tag and gathers the bytes of tags passed to
                    // readUnknownField. A repeated tag 1 or 20 replaces the earlier value instead
                    // of merging into it.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> result = SpayOrderResult.ADAPTER.decode(reader)
                            20 -> purchase_info = PurchaseInfo.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PayCallbackRsp(
                        result = result,
                        purchase_info = purchase_info,
                        unknownFields = unknownFields
                    )
                }

                // Drops the unknown bytes and sends each present child through its own adapter's
                // redact; null fields stay null.
                override fun redact(`value`: PayCallbackRsp): PayCallbackRsp = PayCallbackRsp(
                    result = value.result?.let(SpayOrderResult.ADAPTER::redact),
                    purchase_info = value.purchase_info?.let(PurchaseInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PayCallbackRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
