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
 * The payment of a pay-service order. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class Payment(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Payment, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for Payment")

    override fun equals(other: Any?): Boolean =
        other === this || other is Payment && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Payment{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Payment> =
            object : ProtoAdapter<Payment>(
                FieldEncoding.LENGTH_DELIMITED,
                Payment::class,
                "type.googleapis.com/pbspay.Payment",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: Payment): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: Payment) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: Payment) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Payment =
                    Payment(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: Payment): Payment = Payment(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
