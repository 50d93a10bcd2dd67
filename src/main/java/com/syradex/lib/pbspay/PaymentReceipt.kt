/*
 * Defines a proto3 message that holds an optional Apple receipt, an optional Google Play receipt
 * and any unknown fields, and makes it parcelable on Android. The companion ADAPTER does all wire
 * work: encodedSize, both encode methods and decode go through the fields by tag and hand each
 * receipt to its own nested ADAPTER. CREATOR builds Parcelable support from that same adapter.
 * equals and hashCode both take unknown fields into account, and hashCode caches its result in the
 * inherited hashCode field. newBuilder always throws.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

@Suppress("NewApi")
class PaymentReceipt(
    @field:WireField(tag = 1, adapter = "com.syradex.lib.pbspay.ApplePayReceipt#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "appleReceipt", schemaIndex = 0)
    val apple_receipt: ApplePayReceipt? = null,
    @field:WireField(tag = 2, adapter = "com.syradex.lib.pbspay.GooglePlayReceipt#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "googleReceipt", schemaIndex = 1)
    val google_receipt: GooglePlayReceipt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PaymentReceipt, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type Nothing means this method can only end by throwing, and it builds its
     * message text from the encoded string on every call.
     */
    override fun newBuilder(): Nothing {
        // Rotates each printable character to recover the assertion message.
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        // The loop reads encoded[0] through encoded[121], so the string must be at least 122
        // characters long or indexing throws.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Only codes from 33 to 127 are rotated, and any other code, such as a space (32), is
            // copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted by
                // 94 to stay in the cycle. For example, code 40 becomes 3, then 36, while code 34
                // becomes -3, then 91, then 124.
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentReceipt) return false
        // Unknown fields are compared first, so two receipts with equal known fields but different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (apple_receipt != other.apple_receipt) return false
        if (google_receipt != other.google_receipt) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero means the hash has not been computed yet, so a hash that really works out to 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A missing receipt adds 0, and each step multiplies by 37 so that field order affects
            // the result.
            result = result * 37 + (apple_receipt?.hashCode() ?: 0)
            result = result * 37 + (google_receipt?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only receipts that are present are listed. With neither receipt, the result is just the
        // prefix followed by the postfix.
        if (apple_receipt != null) result += """apple_receipt=$apple_receipt"""
        if (google_receipt != null) result += """google_receipt=$google_receipt"""
        // The prefix, separator and postfix are decoded again by StringDecoder on each call.
        return result.joinToString(prefix = StringDecoder.decode("Te}qirxVigimtx!"), separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentReceipt> = object : ProtoAdapter<PaymentReceipt>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentReceipt::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3tfwte}2Te}qirxVigimtx"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("tvsxsfyj3etm3te}3gsqqsr2tvsxs")
        ) {
            override fun encodedSize(value: PaymentReceipt): Int {
                // The size starts from the retained unknown bytes and adds each present receipt
                // with its tag and length prefix. It must match exactly what encode writes.
                var size = value.unknownFields.size
                if (value.apple_receipt != null) size += ApplePayReceipt.ADAPTER.encodedSizeWithTag(1, value.apple_receipt)
                if (value.google_receipt != null) size += GooglePlayReceipt.ADAPTER.encodedSizeWithTag(2, value.google_receipt)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PaymentReceipt) {
                // The forward writer emits field 1, then field 2, then the unknown bytes.
                if (value.apple_receipt != null) ApplePayReceipt.ADAPTER.encodeWithTag(writer, 1, value.apple_receipt)
                if (value.google_receipt != null) GooglePlayReceipt.ADAPTER.encodeWithTag(writer, 2, value.google_receipt)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PaymentReceipt) {
                // The reverse writer fills its buffer from the end, so writing in the opposite
                // order produces the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.google_receipt != null) GooglePlayReceipt.ADAPTER.encodeWithTag(writer, 2, value.google_receipt)
                if (value.apple_receipt != null) ApplePayReceipt.ADAPTER.encodeWithTag(writer, 1, value.apple_receipt)
            }

            override fun decode(reader: ProtoReader): PaymentReceipt {
                var appleReceipt: ApplePayReceipt? = null
                var googleReceipt: GooglePlayReceipt? = null
                // forEachTag runs to the end of the message and returns the bytes of every field
                // passed to readUnknownField. If a tag repeats, the assignment keeps the last
                // decoded value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appleReceipt = ApplePayReceipt.ADAPTER.decode(reader)
                        2 -> googleReceipt = GooglePlayReceipt.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PaymentReceipt(
                    apple_receipt = appleReceipt,
                    google_receipt = googleReceipt,
                    unknownFields = unknownFields
                )
            }

            // Each present receipt is redacted through its own adapter, absent receipts stay null,
            // and unknown fields are dropped.
            override fun redact(value: PaymentReceipt): PaymentReceipt = PaymentReceipt(
                apple_receipt = value.apple_receipt?.let(ApplePayReceipt.ADAPTER::redact),
                google_receipt = value.google_receipt?.let(GooglePlayReceipt.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceipt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
