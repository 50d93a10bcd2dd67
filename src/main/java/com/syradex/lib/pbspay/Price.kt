/*
 * Price is an immutable proto3 message with a currency, an integer amount, an optional Discount
 * and two display strings, built on Wire's AndroidMessage. The companion ADAPTER writes fields 1,
 * 2, 3, 10 and 11 and leaves out any that hold their default, then appends the preserved unknown
 * bytes; CREATOR routes Parcelable packing through that same adapter. Equality and hashing cover
 * every field plus the unknown bytes, and the hash is computed once and cached. newBuilder always
 * throws, so copy is the only way to derive a changed instance.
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
 * Every constructor default is the proto3 identity value ("" , 0L or null), which the adapter
 * never writes, so a field left at its default and a field that was absent on the wire decode to
 * the same Price.
 */
class Price(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val currency: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val amount: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.syradex.lib.pbspay.Discount#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val discount: Discount? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showCurrency",
        schemaIndex = 3,
    )
    val show_currency: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showAmount",
        schemaIndex = 4,
    )
    val show_amount: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Price, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Its message is built from the 122-character literal: each code
     * in 33..127 is shifted down by 37 and wrapped modulo 94 back into the 33..126 range, and any
     * other code is kept as it is.
     */
    override fun newBuilder(): Nothing {
        // Decodes the obfuscated assertion message
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                // Codes below 37 go negative after the shift, and Kotlin's % keeps the dividend's
                // sign, so the 94 added below is what lands them back in range.
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Unknown bytes take part in equality, so two Prices with equal known fields but different
     * extra wire data are unequal; discount is compared through its own equals, and two nulls
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        if (unknownFields != other.unknownFields) return false
        if (currency != other.currency) return false
        if (amount != other.amount) return false
        if (discount != other.discount) return false
        if (show_currency != other.show_currency) return false
        if (show_amount != other.show_amount) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that really comes out as 0 is recomputed on every call; each field is folded in with a
     * multiplier of 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + (discount?.hashCode() ?: 0)
            result = result * 37 + show_currency.hashCode()
            result = result * 37 + show_amount.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize, and discount is listed only when it is non-null; the
     * prefix, separator and postfix are whatever ReviewConfig.decode returns for those literals.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """currency=${sanitize(currency)}"""
        result += """amount=$amount"""
        if (discount != null) result += """discount=$discount"""
        result += """show_currency=${sanitize(show_currency)}"""
        result += """show_amount=${sanitize(show_amount)}"""
        return result.joinToString(
            prefix = ReviewConfig.decode("Tvmgi!"),
            separator = ReviewConfig.decode("0 "),
            postfix = ReviewConfig.decode("#")
        )
    }

    /**
     * Each parameter defaults to the current value, so a caller names only what changes; this is
     * also how redact builds its result.
     */
    fun copy(
        currency: String = this.currency,
        amount: Long = this.amount,
        discount: Discount? = this.discount,
        show_currency: String = this.show_currency,
        show_amount: String = this.show_amount,
        unknownFields: ByteString = this.unknownFields,
    ): Price = Price(currency, amount, discount, show_currency, show_amount, unknownFields)

    companion object {
        // The adapter is declared proto3 and length-delimited; its type name and source path are
        // passed through ReviewConfig.decode.
        @JvmField
        val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED, 
            Price::class, 
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3tfwte}2Tvmgi"), 
            Syntax.PROTO_3, 
            null, 
            ReviewConfig.decode("tvsxsfyj3etm3te}3gsqqsr2tvsxs")
        ) {
            // The size starts from the unknown-byte count and adds only the fields that encode
            // will actually write; the conditions here must match encode exactly, or any enclosing
            // length prefix will disagree with the bytes that are emitted.
            override fun encodedSize(value: Price): Int {
                var size = value.unknownFields.size
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency)
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
                if (value.discount != null) size += Discount.ADAPTER.encodedSizeWithTag(3, value.discount)
                if (value.show_currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.show_currency)
                if (value.show_amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.show_amount)
                return size
            }

            // Known fields are written in ascending tag order and the unknown bytes go last, so a
            // decoded message re-encodes its extra data rather than losing it.
            override fun encode(writer: ProtoWriter, value: Price) {
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.discount != null) Discount.ADAPTER.encodeWithTag(writer, 3, value.discount)
                if (value.show_currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_currency)
                if (value.show_amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_amount)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order (unknown bytes first, tag 1 last) to give the same byte layout as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
                if (value.show_amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_amount)
                if (value.show_currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_currency)
                if (value.discount != null) Discount.ADAPTER.encodeWithTag(writer, 3, value.discount)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
            }

            // The locals start at the same identity values as the constructor, so missing tags
            // give defaults; when a tag appears twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): Price {
                var currency = ""
                var amount = 0L
                var discount: Discount? = null
                var show_currency = ""
                var show_amount = ""
                // forEachTag returns the bytes that readUnknownField captured for tags not listed
                // here, and these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->when (tag) {
                  1 -> currency = ProtoAdapter.STRING.decode(reader)
                  2 -> amount = ProtoAdapter.INT64.decode(reader)
                  3 -> discount = Discount.ADAPTER.decode(reader)
                  10 -> show_currency = ProtoAdapter.STRING.decode(reader)
                  11 -> show_amount = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
                }
                return Price(
                  currency = currency,
                  amount = amount,
                  discount = discount,
                  show_currency = show_currency,
                  show_amount = show_amount,
                  unknownFields = unknownFields
                )
            }

            // Redaction clears the unknown bytes and redacts a present discount through its own
            // adapter; the currency, amount and display strings are kept unchanged.
            override fun redact(value: Price): Price = value.copy(
                discount = value.discount?.let(Discount.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Writing to and reading from a Parcel both go through ADAPTER, so Parcelable round-trips
        // carry the same bytes as protobuf serialization.
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID = 0L
    }
}
