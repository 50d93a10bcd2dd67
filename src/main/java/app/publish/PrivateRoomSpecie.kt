/*
 * Wraps a single proto3 int32, speciePerMin under tag 1, in the standard message plumbing. ADAPTER
 * sizes, writes and reads that one number, and any other tag rides along in unknownFields. equals,
 * hashCode, toString and copy all depend only on that number and the unknown bytes.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The earnings setting of a private room call: earnings per minute.
 */
class PrivateRoomSpecie(
    val speciePerMin: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomSpecie, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomSpecie) return false
        if (unknownFields != other.unknownFields) return false
        if (speciePerMin != other.speciePerMin) return false
        return true
    }

    /**
     * The hash is unknownFields' hash * 37 + speciePerMin, cached in the slot where 0 means not
     * yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + speciePerMin.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "speciePerMin=" + speciePerMin
        return result.joinToString(", ", "PrivateRoomSpecie{", "}")
    }

    fun copy(speciePerMin: Int = this.speciePerMin, unknownFields: ByteString = this.unknownFields): PrivateRoomSpecie =
        PrivateRoomSpecie(speciePerMin, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomSpecie> = object : ProtoAdapter<PrivateRoomSpecie>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomSpecie::class, null, Syntax.PROTO_3, null, null
        ) {
            // A value of 5 costs 1 tag byte + 1 varint byte = 2, and 0 costs nothing. A negative
            // value such as -1 costs 1 + 10 = 11, because INT32 sign-extends a negative number to
            // a ten-byte varint.
            override fun encodedSize(value: PrivateRoomSpecie): Int {
                var size = value.unknownFields.size
                if (value.speciePerMin != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.speciePerMin)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrivateRoomSpecie) {
                if (value.speciePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.speciePerMin)
                writer.writeBytes(value.unknownFields)
            }

            // A missing tag 1 leaves the value at 0, so a zero rate and an absent rate decode the
            // same. A repeated tag keeps the last value.
            override fun decode(reader: ProtoReader): PrivateRoomSpecie {
                var speciePerMin: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> speciePerMin = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomSpecie(speciePerMin = speciePerMin, unknownFields = unknownFields)
            }

            // The rate is kept, and only the unknown bytes are cleared.
            override fun redact(value: PrivateRoomSpecie): PrivateRoomSpecie = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
