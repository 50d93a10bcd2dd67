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
 * Where a pay-service answer sends the user next. The app only carries it inside other messages and reads none of its fields, so every
 * field it arrives with stays in its unknown fields and is encoded back unchanged.
 */
class Jump(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Jump, Nothing>(ADAPTER, unknownFields) {
    /** Wire gives this message no builder. */
    override fun newBuilder(): Nothing = throw AssertionError("no builder for Jump")

    override fun equals(other: Any?): Boolean =
        other === this || other is Jump && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Jump{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Jump> =
            object : ProtoAdapter<Jump>(
                FieldEncoding.LENGTH_DELIMITED,
                Jump::class,
                "type.googleapis.com/pbspay.Jump",
                Syntax.PROTO_3,
                null,
                "pbspay.proto"
            ) {
                override fun encodedSize(`value`: Jump): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, `value`: Jump) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: Jump) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Jump =
                    Jump(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

                override fun redact(`value`: Jump): Jump = Jump(unknownFields = ByteString.EMPTY)
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Jump> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
