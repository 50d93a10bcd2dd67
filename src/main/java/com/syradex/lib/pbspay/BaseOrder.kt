/*
 * Represents an order as an immutable Wire proto3 message: a string id, an OrderStatus enum, three
 * Long values and an optional nested Payment message. ADAPTER drives encoding, decoding, size
 * calculation and redaction. Fields equal to their defaults (empty string, ORDER_STATUS_NONE, 0L,
 * null payment) are left out of the bytes, and encodedSize mirrors the encoders' checks. Decoding
 * accepts unknown tags and unknown status numbers by keeping them in unknownFields, so re-encoding
 * preserves them. Redaction recurses into payment, CREATOR parcels via ADAPTER, and newBuilder
 * always throws, so copy is how a changed order is made.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import strings.StringDecoder
import billing.OrderStatus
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
 * Tag numbers are 1, 4, 5, 6, 7 and 10; data under 2, 3, 8, 9 or any other tag is kept only as
 * unknownFields bytes.
 */
class BaseOrder(
    @field: WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderId",
        schemaIndex = 0,
    )
    val order_id: String = "",
    @field: WireField(
        tag = 4,
        adapter = "com.syradex.lib.pbspay.OrderStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val status: OrderStatus = OrderStatus.ORDER_STATUS_NONE,
    @field: WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createAt",
        schemaIndex = 2,
    )
    val create_at: Long = 0L,
    @field: WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payAt",
        schemaIndex = 3,
    )
    val pay_at: Long = 0L,
    @field: WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cancelAt",
        schemaIndex = 4,
    )
    val cancel_at: Long = 0L,
    @field: WireField(
        tag = 10,
        adapter = "com.syradex.lib.pbspay.Payment#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val payment: Payment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BaseOrder, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError because the builder type is Nothing; the error text comes from
    // a rotated string that the loop below turns back.
    override fun newBuilder(): Nothing {
        // The message is stored rotated; every printable ASCII character is shifted back before throwing
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Codes 33 to 127 are shifted back by 37 within a range 94 wide, and anything else,
            // such as a space, is copied as it is. The CharArray size and the loop bound are both
            // 122, which ties them to the string's length.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Needed because Kotlin's % can return a negative value: 34 - 37 gives -3, which
                // stays -3 after % 94, becomes 91 here and ends as character code 124.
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
        if (other !is BaseOrder) return false
        // Equality covers unknownFields and compares payment with its own equals, where null
        // matches only null.
        if (unknownFields != other.unknownFields) return false
        if (order_id != other.order_id) return false
        if (status != other.status) return false
        if (create_at != other.create_at) return false
        if (pay_at != other.pay_at) return false
        if (cancel_at != other.cancel_at) return false
        if (payment != other.payment) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache in super.hashCode uses 0 to mean not yet computed, and a null payment adds 0
        // to the chain of multiply-by-37 steps.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + order_id.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + create_at.hashCode()
            result = result * 37 + pay_at.hashCode()
            result = result * 37 + cancel_at.hashCode()
            result = result * 37 + (payment?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """order_id=${sanitize(order_id)}"""
        result += """status=$status"""
        result += """create_at=$create_at"""
        result += """pay_at=$pay_at"""
        result += """cancel_at=$cancel_at"""
        // payment is listed only when present, while the enum and Long fields are always printed,
        // even at their defaults.
        if (payment != null) result += """payment=$payment"""
        return result.joinToString(
            prefix = StringDecoder.decode("FewiSvhiv!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    // Takes the builder's place; the nested payment reference carries over unchanged unless a new
    // one is passed.
    fun copy(
        order_id: String = this.order_id,
        status: OrderStatus = this.status,
        create_at: Long = this.create_at,
        pay_at: Long = this.pay_at,
        cancel_at: Long = this.cancel_at,
        payment: Payment? = this.payment,
        unknownFields: ByteString = this.unknownFields,
    ): BaseOrder = BaseOrder(order_id, status, create_at, pay_at, cancel_at, payment, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BaseOrder> = object : ProtoAdapter<BaseOrder>(
            FieldEncoding.LENGTH_DELIMITED, 
            BaseOrder::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3tfwte}2FewiSvhiv"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("tvsxsfyj3etm3te}3gsqqsr2tvsxs")
        ) {
            // Uses the same conditions as both encode methods, so the predicted length matches the
            // written bytes. A payment that is present but empty still counts, because the check
            // is only for null: tag 10 takes one byte plus a one-byte zero length, 2 bytes in all.
            override fun encodedSize(value: BaseOrder): Int {
                var size = value.unknownFields.size
                if (value.order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
                // Status is compared with ORDER_STATUS_NONE, the default here, so that value is
                // never written.
                if (value.status != OrderStatus.ORDER_STATUS_NONE) size += OrderStatus.ADAPTER.encodedSizeWithTag(4, value.status)
                if (value.create_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.create_at)
                if (value.pay_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.pay_at)
                if (value.cancel_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.cancel_at)
                if (value.payment != null) size += Payment.ADAPTER.encodedSizeWithTag(10, value.payment)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BaseOrder) {
                if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
                if (value.status != OrderStatus.ORDER_STATUS_NONE) OrderStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
                if (value.create_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.create_at)
                if (value.pay_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.pay_at)
                if (value.cancel_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cancel_at)
                if (value.payment != null) Payment.ADAPTER.encodeWithTag(writer, 10, value.payment)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the back, so writing unknown fields first and then
            // tags 10 down to 1 gives the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BaseOrder) {
                writer.writeBytes(value.unknownFields)
                if (value.payment != null) Payment.ADAPTER.encodeWithTag(writer, 10, value.payment)
                if (value.cancel_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cancel_at)
                if (value.pay_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.pay_at)
                if (value.create_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.create_at)
                if (value.status != OrderStatus.ORDER_STATUS_NONE) OrderStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
                if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
            }

            override fun decode(reader: ProtoReader): BaseOrder {
                var order_id: String = ""
                var status: OrderStatus = OrderStatus.ORDER_STATUS_NONE
                var create_at: Long = 0L
                var pay_at: Long = 0L
                var cancel_at: Long = 0L
                var payment: Payment? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> order_id = ProtoAdapter.STRING.decode(reader)
                        // A status number with no matching OrderStatus constant throws. Catching
                        // it stores the raw number as a varint unknown field, so it is written
                        // back on re-encode, and status keeps its earlier value, ORDER_STATUS_NONE
                        // if no earlier tag 4 decoded.
                        4 -> try {
                            status = OrderStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> create_at = ProtoAdapter.INT64.decode(reader)
                        6 -> pay_at = ProtoAdapter.INT64.decode(reader)
                        7 -> cancel_at = ProtoAdapter.INT64.decode(reader)
                        // A repeated tag 10 replaces the earlier payment instead of merging into
                        // it, since the branch only reassigns.
                        10 -> payment = Payment.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BaseOrder(
                    order_id = order_id,
                    status = status,
                    create_at = create_at,
                    pay_at = pay_at,
                    cancel_at = cancel_at,
                    payment = payment,
                    unknownFields = unknownFields
                )
            }

            // The top-level fields stay as they are and unknownFields are dropped; only payment
            // passes through Payment.ADAPTER.redact, and a null payment stays null.
            override fun redact(value: BaseOrder): BaseOrder = value.copy(
                payment = value.payment?.let(Payment.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel contents are the ADAPTER encoding, so changes to tags or defaults above affect
        // parcelled data too.
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOrder> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
