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
 * A pay-service order as the app keeps it. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class SpayOrderInfo(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpayOrderInfo, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for SpayOrderInfo")

    override fun equals(other: Any?): Boolean =
        other === this || other is SpayOrderInfo && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SpayOrderInfo{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayOrderInfo> =
            object : ProtoAdapter<SpayOrderInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                SpayOrderInfo::class,
                "type.googleapis.com/pbspay.SpayOrderInfo",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: SpayOrderInfo): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: SpayOrderInfo) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: SpayOrderInfo) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): SpayOrderInfo =
                    SpayOrderInfo(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: SpayOrderInfo): SpayOrderInfo = SpayOrderInfo(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<SpayOrderInfo> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
