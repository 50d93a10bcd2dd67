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
 * A discount on a price of the pay service. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class Discount(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Discount, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for Discount")

    override fun equals(other: Any?): Boolean =
        other === this || other is Discount && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Discount{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Discount> =
            object : ProtoAdapter<Discount>(
                FieldEncoding.LENGTH_DELIMITED,
                Discount::class,
                "type.googleapis.com/pbspay.Discount",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: Discount): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: Discount) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: Discount) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Discount =
                    Discount(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: Discount): Discount = Discount(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
