/*
 * Holds a proto3 message of four string fields plus any unknown fields. It is serialized by the
 * ADAPTER in its companion, and CREATOR builds Parcelable support on that same adapter. In
 * encodedSize and both encode paths, an empty string field is left off the wire, so decoding gives
 * back the initial value. Unknown tags are kept as raw bytes, written back on encode and compared
 * in equals and hashCode, while redact removes them. Builders are unsupported: newBuilder always
 * throws.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import app.game.ListAppender
import app.strings.ReviewConfig
import app.collections.ListJoiner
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

class ApplePayReceipt(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val receipt: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "purchaseId", schemaIndex = 1) val purchase_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val environment: String = "",
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "originalTransactionId", schemaIndex = 3) val original_transaction_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ApplePayReceipt, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing {
        // Builds the AssertionError message from the first 122 characters of encoded, rotated the
        // same way as OfflineWebView.decodeInline; the throw happens on every call.
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var rem = code % 94
                if (rem < 0) {
                    rem += 94
                }
                code = rem + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Each field value passes through Wire's sanitize before joining. The separator, prefix and
     * postfix come from ReviewConfig, and the remaining arguments are passed to ListJoiner as they
     * stand.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        ListAppender.addEntry("receipt=", sanitize(receipt), result)
        ListAppender.addEntry("purchase_id=", sanitize(purchase_id), result)
        ListAppender.addEntry("environment=", sanitize(environment), result)
        result.add("original_transaction_id=" + sanitize(original_transaction_id))
        return ListJoiner.join(
            result,
            ReviewConfig.decodeString("0 "),
            ReviewConfig.decodeString("EttpiTe}Vigimtx!"),
            ReviewConfig.decodeString("#"),
            null,
            56
        )
    }

    /**
     * Unknown fields take part, so two receipts with equal strings but different unknown bytes are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApplePayReceipt) return false
        if (unknownFields != other.unknownFields) return false
        if (receipt != other.receipt) return false
        if (purchase_id != other.purchase_id) return false
        if (environment != other.environment) return false
        if (original_transaction_id != other.original_transaction_id) return false
        return true
    }

    /**
     * The hash is cached in the base message's hashCode field, with 0 meaning not yet computed.
     * Each step multiplies by 37 and adds the next field's hash. A result that happens to be 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + receipt.hashCode()
            result = result * 37 + purchase_id.hashCode()
            result = result * 37 + environment.hashCode()
            result = result * 37 + original_transaction_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Produces a new immutable message; unknownFields carries over unless replaced, which redact
     * relies on.
     */
    fun copy(
        receipt: String = this.receipt,
        purchase_id: String = this.purchase_id,
        environment: String = this.environment,
        original_transaction_id: String = this.original_transaction_id,
        unknownFields: ByteString = this.unknownFields
    ): ApplePayReceipt = ApplePayReceipt(receipt, purchase_id, environment, original_transaction_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApplePayReceipt> =
            object : ProtoAdapter<ApplePayReceipt>(
                FieldEncoding.LENGTH_DELIMITED, 
                ApplePayReceipt::class, 
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwte}2EttpiTe}Vigimtx"), 
                Syntax.PROTO_3, 
                null, 
                ReviewConfig.decodeString("tvsxsfyj3etm3te}3gsqqsr2tvsxs")
            ) {
                // Must agree with both encode methods byte for byte. Unknown bytes count in full,
                // each non-empty field adds its tagged length, and empty fields add zero.
                override fun encodedSize(value: ApplePayReceipt): Int {
                    var size = value.unknownFields.size
                    if (value.receipt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.receipt)
                    if (value.purchase_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.purchase_id)
                    if (value.environment != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.environment)
                    if (value.original_transaction_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.original_transaction_id)
                    return size
                }

                // Writes tags 1, 2, 3 and 10 in ascending order, then appends the unknown bytes
                // last.
                override fun encode(writer: ProtoWriter, value: ApplePayReceipt) {
                    if (value.receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receipt)
                    if (value.purchase_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_id)
                    if (value.environment != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.environment)
                    if (value.original_transaction_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.original_transaction_id)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer back to front, so writing unknown bytes
                // first and tags in descending order gives the same layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ApplePayReceipt) {
                    writer.writeBytes(value.unknownFields)
                    if (value.original_transaction_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.original_transaction_id)
                    if (value.environment != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.environment)
                    if (value.purchase_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_id)
                    if (value.receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receipt)
                }

                // A tag seen twice keeps its last value, and a tag never seen keeps its initial
                // value. Every other tag is read into the unknown-field buffer instead of being
                // dropped.
                override fun decode(reader: ProtoReader): ApplePayReceipt {
                    var receipt: String = ReviewConfig.decodeString("")
                    var purchaseId: String = ReviewConfig.decodeString("")
                    var environment: String = ReviewConfig.decodeString("")
                    var originalTransactionId: String = ReviewConfig.decodeString("")
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // nextTag returns -1 once the message's bytes are used up, which ends the
                        // loop before endMessageAndGetUnknownFields.
                        if (tag == -1) break
                        when (tag) {
                            1 -> receipt = ProtoAdapter.STRING.decode(reader)
                            2 -> purchaseId = ProtoAdapter.STRING.decode(reader)
                            3 -> environment = ProtoAdapter.STRING.decode(reader)
                            10 -> originalTransactionId = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return ApplePayReceipt(
                        receipt = receipt,
                        purchase_id = purchaseId,
                        environment = environment,
                        original_transaction_id = originalTransactionId,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown fields are removed; all four strings, the receipt included, stay as
                // they are.
                override fun redact(value: ApplePayReceipt): ApplePayReceipt = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        // Parcels are written and read through ADAPTER, so they use the same wire format as encode
        // and decode.
        @JvmField
        val CREATOR: Parcelable.Creator<ApplePayReceipt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
