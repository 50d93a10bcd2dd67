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
 * The report of a finished payment to the pay service. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class PayCallbackReq(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PayCallbackReq, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for PayCallbackReq")

    override fun equals(other: Any?): Boolean =
        other === this || other is PayCallbackReq && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "PayCallbackReq{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayCallbackReq> =
            object : ProtoAdapter<PayCallbackReq>(
                FieldEncoding.LENGTH_DELIMITED,
                PayCallbackReq::class,
                "type.googleapis.com/pbspay.PayCallbackReq",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: PayCallbackReq): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: PayCallbackReq) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: PayCallbackReq) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PayCallbackReq =
                    PayCallbackReq(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: PayCallbackReq): PayCallbackReq = PayCallbackReq(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PayCallbackReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
