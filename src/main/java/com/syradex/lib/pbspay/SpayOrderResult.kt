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
 * The result of a pay-service order (check, callback or cancel). The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class SpayOrderResult(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpayOrderResult, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for SpayOrderResult")

    override fun equals(other: Any?): Boolean =
        other === this || other is SpayOrderResult && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SpayOrderResult{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayOrderResult> =
            object : ProtoAdapter<SpayOrderResult>(
                FieldEncoding.LENGTH_DELIMITED,
                SpayOrderResult::class,
                "type.googleapis.com/pbspay.SpayOrderResult",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: SpayOrderResult): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: SpayOrderResult) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: SpayOrderResult) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): SpayOrderResult =
                    SpayOrderResult(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: SpayOrderResult): SpayOrderResult = SpayOrderResult(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<SpayOrderResult> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
