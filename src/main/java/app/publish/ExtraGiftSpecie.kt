/*
 * Wire message of three proto3 scalars: a Float at tag 1, an Int64 at tag 2 and a Boolean at tag
 * 3. The adapter skips any field equal to its default, both when sizing and when writing, then
 * appends the unknown bytes, so encodedSize and encode must keep the same conditions. decode
 * starts from the defaults and overwrites them tag by tag. equals, hashCode, toString and copy
 * cover the three fields plus the unknown bytes.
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
 * Progress of a live room's gift earnings toward the next level: the share reached, the earnings still
 * needed and whether the top level is reached. The tags are not seen: the fields are numbered in the order
 * GiftProgressViewHolder reads them.
 */
class ExtraGiftSpecie(
    val currentSpecieRate: Float = 0f,
    val specieToUpgrade: Long = 0L,
    val isTopLevel: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExtraGiftSpecie, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraGiftSpecie) return false
        if (unknownFields != other.unknownFields) return false
        if (currentSpecieRate != other.currentSpecieRate) return false
        if (specieToUpgrade != other.specieToUpgrade) return false
        if (isTopLevel != other.isTopLevel) return false
        return true
    }

    /**
     * Each field folds into the running value times 37, starting from the unknown bytes' hash. The
     * result is cached in the base class, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currentSpecieRate.hashCode()
            result = result * 37 + specieToUpgrade.hashCode()
            result = result * 37 + isTopLevel.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "currentSpecieRate=" + currentSpecieRate
        result += "specieToUpgrade=" + specieToUpgrade
        result += "isTopLevel=" + isTopLevel
        return result.joinToString(", ", "ExtraGiftSpecie{", "}")
    }

    fun copy(currentSpecieRate: Float = this.currentSpecieRate, specieToUpgrade: Long = this.specieToUpgrade, isTopLevel: Boolean = this.isTopLevel, unknownFields: ByteString = this.unknownFields): ExtraGiftSpecie =
        ExtraGiftSpecie(currentSpecieRate, specieToUpgrade, isTopLevel, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExtraGiftSpecie> = object : ProtoAdapter<ExtraGiftSpecie>(
            FieldEncoding.LENGTH_DELIMITED, ExtraGiftSpecie::class, null, Syntax.PROTO_3, null, null
        ) {
            // Example: rate 0.5, 300 to upgrade, not top level. The float costs a one-byte key
            // plus four bytes (5), 300 is a two-byte varint plus its key (3), and false is
            // omitted, so the size is 8 plus any unknown bytes. A negative Int64 takes ten varint
            // bytes, eleven with its key.
            override fun encodedSize(value: ExtraGiftSpecie): Int {
                var size = value.unknownFields.size
                // The comparison with 0f also treats -0f as equal, so a negative zero is not
                // written and decodes back as 0f.
                if (value.currentSpecieRate != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.currentSpecieRate)
                if (value.specieToUpgrade != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.specieToUpgrade)
                if (value.isTopLevel != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isTopLevel)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExtraGiftSpecie) {
                if (value.currentSpecieRate != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.currentSpecieRate)
                if (value.specieToUpgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.specieToUpgrade)
                if (value.isTopLevel != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isTopLevel)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ExtraGiftSpecie {
                var currentSpecieRate: Float = 0f
                var specieToUpgrade: Long = 0L
                var isTopLevel: Boolean = false
                // A repeated tag overwrites the earlier value, so the last occurrence wins. Absent
                // tags keep the defaults above, so a missing field and a written default decode
                // the same.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> currentSpecieRate = ProtoAdapter.FLOAT.decode(reader)
                        2 -> specieToUpgrade = ProtoAdapter.INT64.decode(reader)
                        3 -> isTopLevel = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExtraGiftSpecie(currentSpecieRate = currentSpecieRate, specieToUpgrade = specieToUpgrade, isTopLevel = isTopLevel, unknownFields = unknownFields)
            }

            // Keeps all three values and drops only the unknown bytes.
            override fun redact(value: ExtraGiftSpecie): ExtraGiftSpecie = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
