/*
 * Holds a proto3 message of two fields, gift earnings and their currency, and the Wire adapter
 * that turns it to and from bytes. Encoding skips a field at its default (0 or
 * CURRENCY_TYPE_NONE), and decoding fills in that default when the field is absent, so a default
 * value and a missing one read back the same. Bytes under unrecognised tags, and currency numbers
 * CurrencyType does not know, are kept in unknownFields and written back out, so a round trip
 * loses nothing.
 */
package app.gift2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Gift earnings of a user or a settlement (UserGiftSpecie.specie_info, GiftNotice.specieInfo,
 * AnchorSpecieSettle.giftSpecie): the amount and the currency it is counted in. The tags are not seen: the
 * fields are numbered in the order SettleFragment reads them.
 */
class GiftSpecie(
    val gameSpecie: Long = 0L,
    val currencyType: app.decoration.CurrencyType = app.decoration.CurrencyType.CURRENCY_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftSpecie, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Unknown fields count, so two messages with equal values but different unknown bytes are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftSpecie) return false
        if (unknownFields != other.unknownFields) return false
        if (gameSpecie != other.gameSpecie) return false
        if (currencyType != other.currencyType) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the message's own slot, and 0 means not yet computed, so a hash
        // that works out to 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gameSpecie.hashCode()
            result = result * 37 + currencyType.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Both fields are listed even at their defaults; unknownFields are left out.
        val result = mutableListOf<String>()
        result += "gameSpecie=" + gameSpecie
        result += "currencyType=" + currencyType
        return result.joinToString(", ", "GiftSpecie{", "}")
    }

    fun copy(gameSpecie: Long = this.gameSpecie, currencyType: app.decoration.CurrencyType = this.currencyType, unknownFields: ByteString = this.unknownFields): GiftSpecie =
        GiftSpecie(gameSpecie, currencyType, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftSpecie> = object : ProtoAdapter<GiftSpecie>(
            FieldEncoding.LENGTH_DELIMITED, GiftSpecie::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: GiftSpecie): Int {
                // This must skip the same defaults that encode skips, because the writer relies on
                // this size; a message with both defaults and no unknown bytes has size 0.
                var size = value.unknownFields.size
                if (value.gameSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gameSpecie)
                if (value.currencyType != app.decoration.CurrencyType.CURRENCY_TYPE_NONE) size += app.decoration.CurrencyType.ADAPTER.encodedSizeWithTag(2, value.currencyType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftSpecie) {
                if (value.gameSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gameSpecie)
                if (value.currencyType != app.decoration.CurrencyType.CURRENCY_TYPE_NONE) app.decoration.CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.currencyType)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GiftSpecie {
                var gameSpecie: Long = 0L
                var currencyType: app.decoration.CurrencyType = app.decoration.CurrencyType.CURRENCY_TYPE_NONE
                // A tag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gameSpecie = ProtoAdapter.INT64.decode(reader)
                        // A currency number that CurrencyType lacks is stored as an unknown varint
                        // under tag 2, so re-encoding writes it back.
                        2 -> try { currencyType = app.decoration.CurrencyType.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftSpecie(gameSpecie = gameSpecie, currencyType = currencyType, unknownFields = unknownFields)
            }

            // Keeps both fields and drops only the unknown bytes.
            override fun redact(value: GiftSpecie): GiftSpecie = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
