/*
 * Keeps a pay-service message as raw bytes: decode gathers every field into the unknown fields,
 * both encode paths write those bytes back, and CREATOR parcels the message through the same
 * adapter.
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
 * A Google Play receipt of a payment. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class GooglePlayReceipt(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GooglePlayReceipt, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for GooglePlayReceipt")

    /**
     * Equality compares the stored bytes, so the same fields in a different order make two
     * receipts unequal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is GooglePlayReceipt && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "GooglePlayReceipt{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GooglePlayReceipt> =
            object : ProtoAdapter<GooglePlayReceipt>(
                FieldEncoding.LENGTH_DELIMITED,
                GooglePlayReceipt::class,
                "type.googleapis.com/pbspay.GooglePlayReceipt",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                // Since encode writes only the unknown fields, the size is their byte count: 12
                // stored bytes give 12.
                override fun encodedSize(`value`: GooglePlayReceipt): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: GooglePlayReceipt) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: GooglePlayReceipt) {
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag passes each tag to readUnknownField, which keeps the field in the
                // reader's buffer; forEachTag then returns that buffer as the new receipt's bytes.
                override fun decode(reader: ProtoReader): GooglePlayReceipt =
                    GooglePlayReceipt(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                // Redaction drops every byte, so a redacted receipt encodes to nothing and equals
                // any other redacted one.
                override fun redact(`value`: GooglePlayReceipt): GooglePlayReceipt = GooglePlayReceipt(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePlayReceipt> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
