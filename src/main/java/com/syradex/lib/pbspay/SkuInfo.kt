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
 * A product (SKU) of the pay service. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class SkuInfo(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SkuInfo, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for SkuInfo")

    override fun equals(other: Any?): Boolean =
        other === this || other is SkuInfo && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SkuInfo{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuInfo> =
            object : ProtoAdapter<SkuInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                SkuInfo::class,
                "type.googleapis.com/pbspay.SkuInfo",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: SkuInfo): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: SkuInfo) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: SkuInfo) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): SkuInfo =
                    SkuInfo(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: SkuInfo): SkuInfo = SkuInfo(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<SkuInfo> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
