/*
 * Defines a proto3 message that pairs a source currency type and quantity with a target currency
 * type and quantity. Fields it does not recognize are kept as raw bytes, and the ADAPTER converts
 * the message to and from the wire format. Encoding skips every field still at its default
 * (CURRENCY_TYPE_NONE or 0), so encodedSize, both encode overloads and decode must agree on tags 1
 * to 4 and on those defaults. Decoding starts each field at its default, overwrites it as tags
 * arrive, and builds the object when the reader reaches the end of the message. newBuilder is
 * never usable because it always throws.
 */
package app.exchange

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.decoration.CurrencyType
import okio.ByteString
import strings.StringDecoder

/**
 * Every property is a val, so a changed value needs a new instance; copy only swaps the unknown
 * bytes.
 */
class CurrencyExchange(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.mcommon.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sourceCurrencyType",
        schemaIndex = 0
    )
    val source_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sourceQuantity",
        schemaIndex = 1
    )
    val source_quantity: Long = 0L,

    @field:WireField(
        tag = 3,
        adapter = "com.syradex.lib.api.mcommon.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetCurrencyType",
        schemaIndex = 2
    )
    val target_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetQuantity",
        schemaIndex = 3
    )
    val target_quantity: Long = 0L,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyExchange, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError and never returns, which matches the Nothing builder type given
     * to Message; the error text is rebuilt character by character from the literal below.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Shift printable characters back to recover the message text
            if (code <= 127 && code >= 33) {
                // Together with the +33 below, each character code in 33..127 moves back by 4
                // inside a 94-wide range, and other characters such as a space are copied
                // unchanged; for example, code 35 becomes -2 at this step.
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so -2 % 94 stays -2; adding 94 gives 92,
                // and the +33 below turns it into 125, wrapping the bottom of the range to the
                // top.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Keeps all four field values and replaces only the unknown-field bytes; redact depends on
     * this to strip extras without touching data.
     */
    fun copy(unknownFields: ByteString): CurrencyExchange = CurrencyExchange(
        source_currency_type,
        source_quantity,
        target_currency_type,
        target_quantity,
        unknownFields
    )

    /**
     * Unknown bytes are compared as well, so two messages with equal fields but different retained
     * unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyExchange) return false
        if (unknownFields != other.unknownFields) return false
        if (source_currency_type != other.source_currency_type) return false
        if (source_quantity != other.source_quantity) return false
        if (target_currency_type != other.target_currency_type) return false
        return target_quantity == other.target_quantity
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache on Message where 0 means not yet computed; if the real hash
        // comes out as 0, it is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next hash, so field
            // order matters; for example, an unknownFields hash of 1 and a source type hash of 2
            // give 1*37+2 = 39.
            result = result * 37 + source_currency_type.hashCode()
            result = result * 37 + source_quantity.hashCode()
            result = result * 37 + target_currency_type.hashCode()
            result = result * 37 + target_quantity.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Adds one entry per field, each a decoded label followed by the value, and joins the entries
     * with a decoded separator, prefix and postfix; unknownFields are not printed.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result.add(StringDecoder.decode("wsyvgicgyvvirg}cx}tiA") + source_currency_type)
        result.add(StringDecoder.decode("wsyvgicuyerxmx}A") + source_quantity)
        result.add(StringDecoder.decode("xevkixcgyvvirg}cx}tiA") + target_currency_type)
        result.add(StringDecoder.decode("xevkixcuyerxmx}A") + target_quantity)
        return result.joinToString(
            separator = StringDecoder.decode("0 "),
            prefix = StringDecoder.decode("I|glerkiKiev!"),
            postfix = StringDecoder.decode("#")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyExchange> = object : ProtoAdapter<CurrencyExchange>(
            FieldEncoding.LENGTH_DELIMITED,
            CurrencyExchange::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2i|glerki2I|glerkiKiev"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3i|glerki2tvsxs")
        ) {
            // Must count exactly what encode writes: the unknown bytes plus each field that
            // differs from its default. With only source_quantity = 5 set, the size is 2 bytes
            // (one key byte and one varint byte) plus the unknown bytes.
            override fun encodedSize(value: CurrencyExchange): Int {
                var size = value.unknownFields.size
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.source_currency_type)
                if (value.source_quantity != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    size += CurrencyType.ADAPTER.encodedSizeWithTag(3, value.target_currency_type)
                if (value.target_quantity != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.target_quantity)
                return size
            }

            // Writes the fields in ascending tag order and then the unknown bytes, so re-encoding
            // a decoded message places the retained unknown fields after the known ones.
            override fun encode(writer: ProtoWriter, value: CurrencyExchange) {
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
                if (value.source_quantity != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.target_quantity != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.target_quantity)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so the calls run in
            // opposite order (unknown bytes first, then tag 4 down to tag 1) to produce the same
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CurrencyExchange) {
                writer.writeBytes(value.unknownFields)
                if (value.target_quantity != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.target_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.source_quantity != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.source_quantity)
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE)
                    CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
            }

            // A field missing from the input keeps its default; if a tag appears more than once,
            // the last value read wins.
            override fun decode(reader: ProtoReader): CurrencyExchange {
                var sourceCurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var sourceQuantity = 0L
                var targetCurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var targetQuantity = 0L
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the bytes of this message are used up.
                    if (tag == -1) break
                    when (tag) {
                        1 -> try {
                            sourceCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number that CurrencyType cannot map is stored as an unknown varint
                            // under the same tag, so it survives re-encoding while the property
                            // stays at its default.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> sourceQuantity = ProtoAdapter.INT64.decode(reader)
                        3 -> try {
                            targetCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> targetQuantity = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must come after the loop: it closes the message opened with token and returns
                // the unknown fields gathered by readUnknownField and addUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return CurrencyExchange(
                    source_currency_type = sourceCurrencyType,
                    source_quantity = sourceQuantity,
                    target_currency_type = targetCurrencyType,
                    target_quantity = targetQuantity,
                    unknownFields = unknownFields
                )
            }

            // Drops only the retained unknown bytes; all four known fields are copied unchanged.
            override fun redact(value: CurrencyExchange): CurrencyExchange = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }
    }
}
