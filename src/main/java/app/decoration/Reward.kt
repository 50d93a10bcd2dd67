/*
 * Models a proto3 message of seven scalar fields, one of them a CallBizInfo enum, and carries the
 * Wire adapter that converts it to and from bytes. All wire work goes through the companion
 * ADAPTER. Its size, forward encode and reverse encode each skip the same zero values (0, 0L, ""
 * and RES_TYPE_NONE), so the size it reports matches the bytes written. Decode starts from those
 * zero values and keeps unrecognized tags, and unrecognized enum numbers, in unknownFields so they
 * are written back on the next encode. Values are immutable and have no builder, since newBuilder
 * always throws.
 */
package app.decoration

import app.decoration.ResourceType as CallBizInfo
import app.strings.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The JvmName annotations give Java callers camelCase getters such as getResType, while Kotlin
 * code keeps the snake_case property names.
 */
class Reward(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.syradex.lib.api.mcommon.ResType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, jsonName = "resType")
    @get:JvmName("getResType") val res_type: CallBizInfo = CallBizInfo.RES_TYPE_NONE,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "resId")
    @get:JvmName("getResId") val res_id: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, jsonName = "resName")
    @get:JvmName("getResName") val res_name: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, jsonName = "resIcon")
    @get:JvmName("getResIcon") val res_icon: String = "",
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val amount: Int = 0,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, jsonName = "amountUnit")
    @get:JvmName("getAmountUnit") val amount_unit: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Reward, Nothing>(ADAPTER, unknownFields) {
    // Throws unconditionally, just as Country2.newBuilder does, so a Reward can be made only
    // through its constructor, copy or ADAPTER.decode.
    override fun newBuilder(): Nothing {
        // Shifts each printable character back to recover the message text
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        // The loop indexes the literal up to position 121, so the literal must hold at least 122
        // characters or the read throws.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = encoded[i].code
            // Characters outside 33 to 127, such as spaces, keep their code.
            if (c <= 127 && c >= 33) {
                var shifted = (c - 37) % 94
                // This corrects the negative remainders Kotlin's % gives for codes 33 to 36; for
                // example, 35 gives -2, then 92, then 125.
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        // Unknown bytes are compared first, so a value decoded with an unrecognized res_type
        // number differs from one built with RES_TYPE_NONE.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (res_type != other.res_type) return false
        if (res_id != other.res_id) return false
        if (res_name != other.res_name) return false
        if (res_icon != other.res_icon) return false
        if (amount != other.amount) return false
        if (amount_unit != other.amount_unit) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so the hash is built once and stored in the Message
        // base field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + res_type.hashCode()
            result = result * 37 + res_id.hashCode()
            result = result * 37 + res_name.hashCode()
            result = result * 37 + res_icon.hashCode()
            // The Int amount is added directly as its own hash, while id uses Long.hashCode and
            // res_type uses the enum's hashCode.
            result = result * 37 + amount
            result = result * 37 + amount_unit.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Numeric fields and the enum are appended as they are; only string fields go through
        // sanitize.
        result += StringDecoder.decode("mhA") + id
        result += StringDecoder.decode("viwcx}tiA") + res_type
        result += StringDecoder.decode("viwcmhA") + sanitize(res_id)
        result += StringDecoder.decode("viwcreqiA") + sanitize(res_name)
        result += StringDecoder.decode("viwcmgsrA") + sanitize(res_icon)
        result += StringDecoder.decode("eqsyrxA") + amount
        result += StringDecoder.decode("eqsyrxcyrmxA") + sanitize(amount_unit)
        // Fields appear in tag order, joined with the decoded separator between the decoded prefix
        // and postfix.
        return result.joinToString(
            prefix = StringDecoder.decode("Vi{evhTokMxiq!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    // Keeps every field and swaps only the unknown bytes; redact relies on this to clear them.
    fun copy(unknownFields: ByteString): Reward =
        Reward(id, res_type, res_id, res_name, res_icon, amount, amount_unit, unknownFields)

    companion object {
        // Static for Java access; the type URL and source path are decoded by StringDecoder once,
        // when the companion initializes.
        @JvmField
        val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
            FieldEncoding.LENGTH_DELIMITED, 
            Reward::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2qgsqqsr2Vi{evhTokMxiq"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3qgsqqsr2tvsxs")
        ) {
            // The result must equal the byte count encode writes, since length prefixes are built
            // from it; for example, id 300 costs 1 tag byte plus a 2-byte varint, and amount 5
            // costs 2 bytes.
            override fun encodedSize(value: Reward): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                // The enum is written as a varint through its own adapter, and only when it
                // differs from RES_TYPE_NONE, its proto3 zero value.
                if (value.res_type != CallBizInfo.RES_TYPE_NONE) size += CallBizInfo.ADAPTER.encodedSizeWithTag(2, value.res_type)
                if (value.res_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.res_id)
                if (value.res_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.res_name)
                if (value.res_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.res_icon)
                // A negative amount is still written, and as an INT32 varint it takes 10 data
                // bytes.
                if (value.amount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.amount)
                if (value.amount_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.amount_unit)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Reward) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.res_type != CallBizInfo.RES_TYPE_NONE) CallBizInfo.ADAPTER.encodeWithTag(writer, 2, value.res_type)
                if (value.res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_id)
                if (value.res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.res_name)
                if (value.res_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.res_icon)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount)
                if (value.amount_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount_unit)
                // Unknown bytes follow the known fields, which go out in ascending tag order from
                // 1 to 7.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Reward) {
                // Writing back to front, so unknown bytes come first and tags run from 7 down to
                // 1, yielding the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.amount_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount_unit)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount)
                if (value.res_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.res_icon)
                if (value.res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.res_name)
                if (value.res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_id)
                if (value.res_type != CallBizInfo.RES_TYPE_NONE) CallBizInfo.ADAPTER.encodeWithTag(writer, 2, value.res_type)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): Reward {
                var id = 0L
                // Every local starts at its zero value, so a tag missing from the input yields the
                // same default as the constructor.
                var res_type: CallBizInfo = CallBizInfo.RES_TYPE_NONE
                var res_id = ""
                var res_name = ""
                var res_icon = ""
                var amount = 0
                var amount_unit = ""
                // forEachTag returns whatever readUnknownField and addUnknownField gathered; a tag
                // seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> try {
                            res_type = CallBizInfo.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant is stored as a VARINT
                            // unknown field and res_type keeps its earlier value, so the number
                            // survives re-encoding rather than aborting the decode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> res_id = ProtoAdapter.STRING.decode(reader)
                        4 -> res_name = ProtoAdapter.STRING.decode(reader)
                        5 -> res_icon = ProtoAdapter.STRING.decode(reader)
                        6 -> amount = ProtoAdapter.INT32.decode(reader)
                        7 -> amount_unit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Reward(
                    id = id,
                    res_type = res_type,
                    res_id = res_id,
                    res_name = res_name,
                    res_icon = res_icon,
                    amount = amount,
                    amount_unit = amount_unit,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so only the unknown bytes are removed.
            override fun redact(value: Reward): Reward = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version id for Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
