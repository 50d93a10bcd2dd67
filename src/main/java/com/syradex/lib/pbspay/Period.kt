/*
 * Defines a proto3 message that pairs a PeriodType with a day count, and keeps unknown fields as
 * well. Fields left at their defaults, PERIOD_TYPE_NONE and 0, are skipped by encodedSize and by
 * both encode methods, so a default Period encodes to nothing but its unknown bytes. decode keeps
 * enum numbers it does not recognise as unknown fields instead of failing. redact goes through
 * copy, and CREATOR parcels through ADAPTER.
 */
package com.syradex.lib.pbspay

import android.os.Parcelable
import billing.PeriodType
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class Period(
    @field:WireField(tag = 1, adapter = "com.syradex.lib.pbspay.PeriodType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val type: PeriodType = PeriodType.PERIOD_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val days: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Period, Nothing>(ADAPTER, unknownFields) {
    /**
     * This method always ends in an AssertionError, so a Period cannot be changed through a
     * builder, and copy is the only way to derive a changed instance.
     */
    override fun newBuilder(): Nothing {
        // Rotates each printable character to recover the assertion message.
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Codes outside 33 to 127 skip the rotation and go into chars unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                // The code is shifted down by 37 inside a 94-wide cycle. For example, 34 becomes
                // -3, is raised to 91, and ends at 124.
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Period) return false
        // Unknown bytes count toward equality, just as type and days do.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (days != other.days) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, with 0 meaning it has not been computed yet.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            // Long.hashCode folds the high and low 32 bits together with xor.
            result = result * 37 + days.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always listed, even at their default values.
        result += """type=$type"""
        result += """days=$days"""
        return result.joinToString(prefix = StringDecoder.decode("Tivmsh!"), separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
    }

    /**
     * The copy keeps the existing unknownFields unless new ones are passed in, and redact relies
     * on that.
     */
    fun copy(
        type: PeriodType = this.type,
        days: Long = this.days,
        unknownFields: ByteString = this.unknownFields
    ): Period = Period(type, days, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Period> = object : ProtoAdapter<Period>(
            FieldEncoding.LENGTH_DELIMITED,
            Period::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3tfwte}2Tivmsh"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("tvsxsfyj3etm3te}3gsqqsr2tvsxs")
        ) {
            override fun encodedSize(value: Period): Int {
                var size = value.unknownFields.size
                if (value.type != PeriodType.PERIOD_TYPE_NONE) size += PeriodType.ADAPTER.encodedSizeWithTag(1, value.type)
                // INT64 is written as a varint, so a negative days value takes the full 10 bytes.
                if (value.days != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.days)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Period) {
                if (value.type != PeriodType.PERIOD_TYPE_NONE) PeriodType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.days != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.days)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Period) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer gets the fields in the opposite order so that the final
                // layout still reads type, days, then the unknown bytes.
                if (value.days != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.days)
                if (value.type != PeriodType.PERIOD_TYPE_NONE) PeriodType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): Period {
                var type: PeriodType = PeriodType.PERIOD_TYPE_NONE
                var days: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised enum number is stored as a varint unknown field, so
                        // re-encoding keeps it. type then stays at its earlier value, or
                        // PERIOD_TYPE_NONE.
                        1 -> try { type = PeriodType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> days = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Period(
                    type = type,
                    days = days,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps type and days unchanged and clears only the unknown fields.
            override fun redact(value: Period): Period = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Period> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
