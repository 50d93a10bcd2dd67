/*
 * Defines an immutable proto3 message holding three Int values (BaseMinute, BasePrice and
 * PricePerMin) plus the Wire ProtoAdapter that sizes, writes and reads it. Encoding goes through
 * encodedSize and the two encode methods. Decoding gathers each tag and then calls the
 * constructor. Zero values are left off the wire and come back as 0 on decode. Unrecognised tags
 * survive as unknownFields.
 */
package app.publish

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * 资费
 */
class TariffRate(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val BaseMinute: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val BasePrice: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val PricePerMin: Int = 0,
) : Message<TariffRate, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so instances are made only through the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        // The error message is decoded at runtime
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Codes 33 to 127 are lowered by 37 and wrapped into 33..126 through a modulo of 94.
            // For example, 40 gives 36, and 33 gives -4, which becomes 90 and then 123. Other
            // codes stay as they are.
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * The arguments are positional, matching the constructor's order with unknownFields second.
     */
    fun copy(unknownFields: ByteString): TariffRate =
        TariffRate(BaseMinute, unknownFields, BasePrice, PricePerMin)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TariffRate) return false
        // Equality includes the preserved unknown bytes as well as the three values.
        if (unknownFields != other.unknownFields) return false
        if (BaseMinute != other.BaseMinute) return false
        if (BasePrice != other.BasePrice) return false
        return PricePerMin == other.PricePerMin
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is cached in the Message base, and 0 means not computed. With unknown hash h
        // and values 1, 2 and 3, the result is ((h*37+1)*37+2)*37+3, which is h*50653+1446,
        // wrapping on Int overflow.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + BaseMinute
            result = result * 37 + BasePrice
            result = result * 37 + PricePerMin
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The three values are printed as plain Ints, joined with labels taken from
        // StringTable.decode.
        result += StringTable.decode("FewiQmryxiA") + BaseMinute
        result += StringTable.decode("FewiTvmgiA") + BasePrice
        result += StringTable.decode("TvmgiTivQmrA") + PricePerMin
        return result.joinToString(
            separator = StringTable.decode("0 "),
            prefix = StringTable.decode("TvmzexiVssqTvmgiWixxmrk!"),
            postfix = StringTable.decode("#")
        )
    }

    companion object {
        /**
         * The adapter is LENGTH_DELIMITED and PROTO_3 with a null identity. Its type URL and
         * source name come from StringTable.decode.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TariffRate> = object : ProtoAdapter<TariffRate>(
            FieldEncoding.LENGTH_DELIMITED,
            TariffRate::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqTvmgiWixxmrk"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3tvmzexicvssq2tvsxs")
        ) {
            // INT32 is a varint, so a negative value is sign-extended and costs ten bytes plus its
            // tag. This sum must agree with both encode methods.
            override fun encodedSize(value: TariffRate): Int {
                var size = value.unknownFields.size
                if (value.BaseMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.BaseMinute)
                if (value.BasePrice != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.BasePrice)
                if (value.PricePerMin != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.PricePerMin)
                return size
            }

            // Tags are written in order 1, 2, 3 and then the unknown bytes, with any value of 0
            // skipped.
            override fun encode(writer: ProtoWriter, value: TariffRate) {
                if (value.BaseMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BaseMinute)
                if (value.BasePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.BasePrice)
                if (value.PricePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.PricePerMin)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknown bytes first and tags from
            // 3 down to 1 gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TariffRate) {
                writer.writeBytes(value.unknownFields)
                if (value.PricePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.PricePerMin)
                if (value.BasePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.BasePrice)
                if (value.BaseMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BaseMinute)
            }

            override fun decode(reader: ProtoReader): TariffRate {
                var baseMinute = 0
                var basePrice = 0
                var pricePerMin = 0
                // A repeated tag keeps its last value. Any tag other than 1 to 3 is collected into
                // the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> baseMinute = ProtoAdapter.INT32.decode(reader)
                        2 -> basePrice = ProtoAdapter.INT32.decode(reader)
                        3 -> pricePerMin = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep the values matched to the constructor's unusual parameter
                // order.
                return TariffRate(
                    BaseMinute = baseMinute,
                    unknownFields = unknownFields,
                    BasePrice = basePrice,
                    PricePerMin = pricePerMin
                )
            }

            // Only the unknown bytes are cleared, and the three values are kept.
            override fun redact(value: TariffRate): TariffRate = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
