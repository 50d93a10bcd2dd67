/*
 * Holds a proto3 response with three optional nested messages: a result at tag 1, an order detail
 * at tag 2 and purchase info at tag 20, plus any unknown fields. Its Wire adapter hands each
 * present field to that message type's own ADAPTER for sizing, writing, reading and redaction.
 * Throughout, null stands for an absent field. Decoding collects unknown tags as raw bytes, which
 * encoding writes back after the known fields. Parcelable support through CREATOR uses the same
 * adapter, and equals, hashCode and toString work over the three fields plus unknownFields.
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
 * Each field is null when its tag was not present; no default instance is put in its place.
 */
class CheckSpayOrderRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.pbspay.SpayOrderResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val result: SpayOrderResult? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.pbspay.OrderDetail#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val order: OrderDetail? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.syradex.lib.pbspay.PurchaseInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "purchaseInfo",
        schemaIndex = 2,
    )
    val purchase_info: PurchaseInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckSpayOrderRsp, Nothing>(ADAPTER, unknownFields) {
    companion object {
        /**
         * The type URL and source-file arguments come from ReviewConfig.decodeString at run time.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CheckSpayOrderRsp> = object : ProtoAdapter<CheckSpayOrderRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            CheckSpayOrderRsp::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwte}2GligoWte}SvhivVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("tvsxsfyj3etm3te}3te}2tvsxs")
        ) {
            // Each nested message is counted with its key and length prefix. Tag 20 has key (20 <<
            // 3) | 2 = 162, which needs two varint bytes, while the keys for tags 1 and 2 need one
            // byte each.
            override fun encodedSize(value: CheckSpayOrderRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += SpayOrderResult.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.order != null) size += OrderDetail.ADAPTER.encodedSizeWithTag(2, value.order)
                if (value.purchase_info != null) size +=
                PurchaseInfo.ADAPTER.encodedSizeWithTag(20, value.purchase_info)
                return size
            }

            // Fields are written in ascending tag order with unknown fields last, and encodedSize
            // must match exactly what this writes.
            override fun encode(writer: ProtoWriter, value: CheckSpayOrderRsp) {
                if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.order != null) OrderDetail.ADAPTER.encodeWithTag(writer, 2, value.order)
                if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 20,
                value.purchase_info)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in the opposite order to the forward encoder because the reverse
            // writer prepends. The final bytes therefore come out as tag 1, tag 2, tag 20, then
            // the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CheckSpayOrderRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 20,
                value.purchase_info)
                if (value.order != null) OrderDetail.ADAPTER.encodeWithTag(writer, 2, value.order)
                if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1,
                value.result)
            }

            // Each nested ADAPTER.decode reads one length-delimited message. A tag seen twice
            // keeps only the last decoded value; the two values are not merged.
            override fun decode(reader: ProtoReader): CheckSpayOrderRsp {
                var result: SpayOrderResult? = null
                var order: OrderDetail? = null
                var purchase_info: PurchaseInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> result = SpayOrderResult.ADAPTER.decode(reader)
                        2 -> order = OrderDetail.ADAPTER.decode(reader)
                        20 -> purchase_info = PurchaseInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckSpayOrderRsp(
                    result = result,
                    order = order,
                    purchase_info = purchase_info,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message goes through its own adapter's redact, absent ones stay
            // null, and unknown fields are dropped.
            override fun redact(value: CheckSpayOrderRsp): CheckSpayOrderRsp = CheckSpayOrderRsp(
                    result = value.result?.let(SpayOrderResult.ADAPTER::redact),
                    order = value.order?.let(OrderDetail.ADAPTER::redact),
                    purchase_info = value.purchase_info?.let(PurchaseInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Parcels are written and read as proto bytes through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CheckSpayOrderRsp> = AndroidMessage.Companion.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Never returns: it shifts each character with a code from 33 to 127 down four places in a
     * 94-character cycle and throws the result as an AssertionError, so callers cannot obtain a
     * builder. Only the first 122 characters of the string are read.
     */
    override fun newBuilder(): Nothing {
        val encoded =
            "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = encoded[i].code
            // Rotate printable ASCII characters within the 94-character printable range
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Nested messages are compared with their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckSpayOrderRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (order != other.order) return false
        if (purchase_info != other.purchase_info) return false
        return true
    }

    /**
     * Computed once and stored in the inherited hashCode field. A true result of 0 is not kept, so
     * it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // this.result is needed because the local variable result shadows the property. An
            // absent field adds 0 before the next multiply by 37.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + (order?.hashCode() ?: 0)
            result = result * 37 + (purchase_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a response with every field absent prints just the
     * prefix and postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        if (order != null) result += """order=$order"""
        if (purchase_info != null) result += """purchase_info=$purchase_info"""
        // The prefix, separator and postfix are decoded by ReviewConfig.decodeString on each call.
        return result.joinToString(prefix = ReviewConfig.decodeString("GligoWte}SvhivVwt!"), separator =
        ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
    }
}
