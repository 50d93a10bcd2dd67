/*
 * Wraps a subscription-service order as an opaque protobuf message whose fields all live as raw
 * bytes in unknownFields. decode passes every tag to readUnknownField. Both encoders write those
 * bytes back as they are, and encodedSize is just their length, so decoding then encoding gives
 * the same fields in the same order. CREATOR lets the order cross process boundaries as a
 * Parcelable through the same ADAPTER.
 */
package com.syradex.lib.pbsubscription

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
 * An order of the subscription service. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class SubscriptionOrder(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SubscriptionOrder, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for SubscriptionOrder")

    /**
     * Equality is on the raw bytes, since they are all the message holds, so the same fields
     * received in a different order compare unequal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is SubscriptionOrder && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SubscriptionOrder{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionOrder> =
            object : ProtoAdapter<SubscriptionOrder>(
                FieldEncoding.LENGTH_DELIMITED,
                SubscriptionOrder::class,
                "type.googleapis.com/pbsubscription.SubscriptionOrder",
                Syntax.PROTO_3,
                null,
                "pbsubscription.proto"
            ) {
                // Size is the byte count itself: an order received as 12 bytes encodes back to 12
                // bytes, and the enclosing message adds its own tag and length prefix.
                override fun encodedSize(`value`: SubscriptionOrder): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: SubscriptionOrder) {
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills from the end, but with one block of bytes the result
                // matches the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionOrder) {
                    writer.writeBytes(value.unknownFields)
                }

                // No tag is interpreted, so an empty input yields an order with empty
                // unknownFields.
                override fun decode(reader: ProtoReader): SubscriptionOrder =
                    SubscriptionOrder(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                // Redaction drops every field, leaving an order that encodes to zero bytes.
                override fun redact(`value`: SubscriptionOrder): SubscriptionOrder = SubscriptionOrder(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionOrder> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
