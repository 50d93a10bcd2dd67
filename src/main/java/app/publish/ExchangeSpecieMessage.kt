/*
 * Defines a Wire protobuf message that carries a single int64 under tag 1 plus retained unknown
 * bytes. Under proto3 rules, zero is the default value and is never put on the wire. The
 * encodedSize, encode and decode steps of ADAPTER all rely on that rule. copy backs redact, and
 * equals and hashCode use the same two values that the adapter writes.
 */
package app.publish

import fieldtext.FieldFormatter2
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

class ExchangeSpecieMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "exchangeSpecie",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val exchange_specie: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExchangeSpecieMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws because the builder type is Nothing; the message is rebuilt with the same
     * shift-by-4 wrap over codes 33..127.
     */
    override fun newBuilder(): Nothing {
        val cs = CharArray(122)
        // Shifts each printable character back to rebuild the message
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var wrapped = c % 94
                if (wrapped < 0) wrapped += 94
                c = wrapped + 33
            }
            cs[i] = c.toChar()
        }
        throw AssertionError(String(cs))
    }

    /**
     * Each parameter defaults to the current value, so callers override only what they name.
     * redact uses this to clear only unknownFields.
     */
    fun copy(exchange_specie: Long = this.exchange_specie, unknownFields: ByteString = this.unknownFields): ExchangeSpecieMessage =
        ExchangeSpecieMessage(exchange_specie, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExchangeSpecieMessage) return false
        // Unknown bytes count toward equality, so equal numbers with different retained fields
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (exchange_specie != other.exchange_specie) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached 0 is treated as "not computed", so an actual hash of 0 is recomputed each time.
        // Example: unknownFields hash 2 and value 3 give 2*37+3 = 77.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + exchange_specie.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Kotlin evaluates the separator argument before joinToString reads result. Any entries
        // that appendLastLongEntry adds to result are therefore part of the joined output.
        return result.joinToString(
            separator = FieldFormatter2.appendLastLongEntry(StringBuilder().append(StringTable.stringTable("i|glerkicwtigmiA")), exchange_specie, result, "0 "),
            prefix = StringTable.stringTable("Rsxmj}PiehivI|glerkiWtigmi!"),
            postfix = StringTable.stringTable("#"))
    }

    companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
val ADAPTER : ProtoAdapter<ExchangeSpecieMessage> = object : ProtoAdapter<ExchangeSpecieMessage>(
        FieldEncoding.LENGTH_DELIMITED,
        ExchangeSpecieMessage::class,
        StringTable.stringTable("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}PiehivI|glerkiWtigmi"),
        Syntax.PROTO_3,
        null,
        StringTable.stringTable("etm3rsxmj}2tvsxs")
    ) {
        override fun encodedSize(value: ExchangeSpecieMessage): Int {
            var size = value.unknownFields.size
            // Zero is skipped to keep the proto3 default off the wire. Example: 300 costs one tag
            // byte plus a two-byte varint, 3 in all. Any negative value costs 1 + 10 = 11, since
            // int64 varints sign-extend to 64 bits.
            if (value.exchange_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.exchange_specie)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ExchangeSpecieMessage) {
            if (value.exchange_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.exchange_specie)
            writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ExchangeSpecieMessage) {
            // The reverse writer emits back to front, so the unknown bytes go first to end up
            // after the field.
            writer.writeBytes(value.unknownFields)
            if (value.exchange_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.exchange_specie)
        }

        override fun decode(reader: ProtoReader): ExchangeSpecieMessage {
            var exchange_specie = 0L
            val token = reader.beginMessage()
            while (true) {
                // -1 marks the end of the message; tags other than 1 are preserved as unknown
                // fields.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A missing tag leaves the value at 0, and a repeated tag keeps the last value
                    // read.
                    1 -> exchange_specie = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return ExchangeSpecieMessage(
                exchange_specie = exchange_specie,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // Redaction keeps the number as is and clears only the retained unknown bytes.
        override fun redact(value: ExchangeSpecieMessage): ExchangeSpecieMessage = value.copy(unknownFields = ByteString.EMPTY)

    }
}
}
