/*
 * Holds a pay-service order detail as its encoded fields only; the companion's adapter reads and
 * writes those bytes, and CREATOR uses the adapter to write the message into a parcel and read it
 * back.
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
import okio.ByteString

/**
 * The details of a pay-service order. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class OrderDetail(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OrderDetail, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for OrderDetail")

    override fun equals(other: Any?): Boolean =
        other === this || other is OrderDetail && unknownFields == other.unknownFields

    /**
     * The hash comes from the stored bytes alone, matching equals, which also compares only those
     * bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "OrderDetail{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OrderDetail> =
            object : ProtoAdapter<OrderDetail>(
                FieldEncoding.LENGTH_DELIMITED,
                OrderDetail::class,
                "type.googleapis.com/pbspay.OrderDetail",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                // Nothing but the unknown fields is written, so the length is just their size; an
                // empty detail encodes to 0 bytes.
                override fun encodedSize(`value`: OrderDetail): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: OrderDetail) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: OrderDetail) {
                    writer.writeBytes(value.unknownFields)
                }

                // Each tag the reader meets goes to readUnknownField, so no field is dropped; the
                // collected bytes become the detail's unknown fields.
                override fun decode(reader: ProtoReader): OrderDetail =
                    OrderDetail(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                // The redacted copy keeps none of the bytes, hiding every field the detail
                // carried.
                override fun redact(`value`: OrderDetail): OrderDetail = OrderDetail(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
