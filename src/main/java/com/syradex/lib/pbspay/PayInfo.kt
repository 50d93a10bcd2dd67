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
 * How a product of the pay service is paid. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class PayInfo(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PayInfo, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for PayInfo")

    override fun equals(other: Any?): Boolean =
        other === this || other is PayInfo && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "PayInfo{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayInfo> =
            object : ProtoAdapter<PayInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                PayInfo::class,
                "type.googleapis.com/pbspay.PayInfo",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: PayInfo): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: PayInfo) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: PayInfo) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PayInfo =
                    PayInfo(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: PayInfo): PayInfo = PayInfo(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PayInfo> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
