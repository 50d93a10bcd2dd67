/*
 * Holds five scalar payment-result fields as an immutable Wire proto3 message that can be encoded,
 * decoded, redacted and passed through an Android Parcel. The companion ADAPTER does all wire
 * work: encodedSize and both encode overloads skip any field equal to its default (empty string or
 * 0L), so a default field and an absent field give identical bytes. decode rebuilds the object and
 * keeps unrecognised tags in unknownFields. CREATOR is built from ADAPTER, so parcelling reuses
 * the same byte format, and newBuilder always throws, so changed values come from copy.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import strings.StringDecoder
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * unknownFields holds bytes for tags this class does not model; they take part in equals, hashCode
 * and both encoders, so they survive a decode and re-encode round trip.
 */
class ApplePayResult(
    @field: WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val mid: String = "",
    @field: WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val uid: Long = 0L,
    @field: WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderNo",
        schemaIndex = 2,
    )
    val order_no: String = "",
    @field: WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payOrderId",
        schemaIndex = 3,
    )
    val pay_order_id: String = "",
    @field: WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payAmount",
        schemaIndex = 4,
    )
    val pay_amount: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ApplePayResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this always throws AssertionError; the error text is rebuilt
     * one character at a time from the rotated string.
     */
    override fun newBuilder(): Nothing {
        // The message is stored rotated; every printable ASCII character is shifted back before throwing
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        // The buffer size and the loop bound are both 122 and the loop reads encoded[i] up to that
        // index, so both numbers must change together with the string.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Only codes 33 through 127 are rotated; spaces and any other code below 33 are copied
            // unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the left operand, so this correction is required:
                // code 33 becomes -4, stays -4 after % 94, becomes 90 here and ends as 123.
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
        if (other !is ApplePayResult) return false
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different preserved extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (mid != other.mid) return false
        if (uid != other.uid) return false
        if (order_no != other.order_no) return false
        if (pay_order_id != other.pay_order_id) return false
        if (pay_amount != other.pay_amount) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a message whose hash
        // really comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mid.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + order_no.hashCode()
            result = result * 37 + pay_order_id.hashCode()
            result = result * 37 + pay_amount.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through Wire's sanitize before printing, while the Long fields are
        // printed as they are.
        result += """mid=${sanitize(mid)}"""
        result += """uid=$uid"""
        result += """order_no=${sanitize(order_no)}"""
        result += """pay_order_id=${sanitize(pay_order_id)}"""
        result += """pay_amount=$pay_amount"""
        return result.joinToString(
            prefix = StringDecoder.decode("EttpiTe}Viwypx!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    /**
     * Takes the builder's place: any argument left out keeps the current value, and a new instance
     * is returned.
     */
    fun copy(
        mid: String = this.mid,
        uid: Long = this.uid,
        order_no: String = this.order_no,
        pay_order_id: String = this.pay_order_id,
        pay_amount: Long = this.pay_amount,
        unknownFields: ByteString = this.unknownFields,
    ): ApplePayResult = ApplePayResult(mid, uid, order_no, pay_order_id, pay_amount, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApplePayResult> = object : ProtoAdapter<ApplePayResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            ApplePayResult::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3tfwte}2EttpiTe}Viwypx"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("tvsxsfyj3etm3te}3te}2tvsxs")
        ) {
            // Must stay in step with encode, because the same default checks decide which fields
            // count. For example, uid = 1 adds 2 bytes (one tag byte and a one-byte varint), while
            // a negative uid adds 11 because INT64 writes negatives as ten-byte varints.
            override fun encodedSize(value: ApplePayResult): Int {
                var size = value.unknownFields.size
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mid)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
                if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_no)
                if (value.pay_order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pay_order_id)
                if (value.pay_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.pay_amount)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ApplePayResult) {
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
                if (value.pay_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pay_order_id)
                if (value.pay_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.pay_amount)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so writing unknown fields first
            // and tags 5 down to 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ApplePayResult) {
                writer.writeBytes(value.unknownFields)
                if (value.pay_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.pay_amount)
                if (value.pay_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pay_order_id)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
            }

            override fun decode(reader: ProtoReader): ApplePayResult {
                var mid: String = StringDecoder.decode("")
                var uid: Long = 0L
                var order_no: String = StringDecoder.decode("")
                var pay_order_id: String = StringDecoder.decode("")
                var pay_amount: Long = 0L
                // forEachTag runs the lambda once per tag read and returns the bytes gathered by
                // readUnknownField. If a tag appears more than once, the last value read wins,
                // because each branch simply reassigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mid = ProtoAdapter.STRING.decode(reader)
                        2 -> uid = ProtoAdapter.INT64.decode(reader)
                        3 -> order_no = ProtoAdapter.STRING.decode(reader)
                        4 -> pay_order_id = ProtoAdapter.STRING.decode(reader)
                        5 -> pay_amount = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApplePayResult(
                    mid = mid,
                    uid = uid,
                    order_no = order_no,
                    pay_order_id = pay_order_id,
                    pay_amount = pay_amount,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction keeps all five values and only drops
            // unknownFields.
            override fun redact(value: ApplePayResult): ApplePayResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelling encodes through ADAPTER, so any change to ADAPTER also changes the Parcel
        // format.
        @JvmField
        val CREATOR: Parcelable.Creator<ApplePayResult> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
