/*
 * Defines a proto3 message of per-minute call amounts, free seconds, two flags, a last-call time
 * and an optional nested user record, plus the ADAPTER that converts it to and from wire bytes.
 * Encoding runs through encodedSize and one of the two encode methods, which skip fields at their
 * default value. Decoding goes through decode, which rebuilds an instance from tags. equals,
 * hashCode and toString all read the same eight fields plus unknownFields. hashCode caches its
 * result in the inherited hashCode slot.
 */
package app.publish

import app.decoration.UserInfo2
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
 * Fields marked OMIT_IDENTITY are not written when they hold 0, false or null, so a decoded
 * default and an absent field cannot be told apart.
 */
class CallBizInfo(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "deductPerMinute", schemaIndex = 0)
        val deduct_per_minute: Long = 0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "profitPerMinute", schemaIndex = 1)
        val profit_per_minute: Long = 0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "displayDeductPerMinute", schemaIndex = 2)
        val display_deduct_per_minute: Long = 0,
        @field:WireField(tag = 20, adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "oppositeUserInfo", schemaIndex = 3)
        val opposite_user_info: UserInfo2? = null,
        @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "styleProtrude", schemaIndex = 4)
        val style_protrude: Boolean = false,
        @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "callFreeSecs", schemaIndex = 5)
        val call_free_secs: Long = 0,
        @field:WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "comboCall", schemaIndex = 6)
        val combo_call: Boolean = false,
        @field:WireField(tag = 33, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "lastCallTime", schemaIndex = 7)
        val last_call_time: Long = 0,
        unknownFields: ByteString = ByteString.EMPTY) : Message<CallBizInfo, Nothing>(ADAPTER, unknownFields) {
    // Builder type is Nothing, so this method never returns and always throws. Build new values
    // with the constructor or copy instead.
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        // Each of the 122 positions is mapped on its own. Characters outside codes 33..127, such
        // as spaces, are copied unchanged.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Shifts printable ASCII characters back by 37 within the 94-character printable range
            if (code <= 127 && code >= 33) {
                // Worked example: code 40 gives 3, and 3 % 94 is 3, so the result is 36. Code 33
                // gives -4, which the next check lifts to 90, so the result is 123.
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so negative remainders must be moved
                // back into 0..93 by hand.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // The assembled text becomes the error message.
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is CallBizInfo) return false
        // unknownFields take part in equality, so two values with identical known fields but
        // different retained unknown bytes are unequal.
        return (unknownFields == other.unknownFields
                && deduct_per_minute == other.deduct_per_minute && profit_per_minute == other.profit_per_minute && display_deduct_per_minute == other.display_deduct_per_minute && opposite_user_info == other.opposite_user_info && style_protrude == other.style_protrude && call_free_secs == other.call_free_secs && combo_call == other.combo_call && last_call_time == other.last_call_time)
    }

    override fun hashCode(): Int {
        // 0 means not yet computed. A hash that really comes out as 0 is recomputed on every call,
        // but stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deduct_per_minute.hashCode()
            result = result * 37 + profit_per_minute.hashCode()
            result = result * 37 + display_deduct_per_minute.hashCode()
            // A null nested record adds 0, so null and a record whose own hash is 0 mix in the
            // same way.
            result = result * 37 + (opposite_user_info?.hashCode() ?: 0)
            result = result * 37 + style_protrude.hashCode()
            result = result * 37 + call_free_secs.hashCode()
            result = result * 37 + combo_call.hashCode()
            result = result * 37 + last_call_time.hashCode()
            // Caching is safe only because every field is a val and cannot change after
            // construction.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Each entry is a decoded label followed by the field's value. The opposite user record is
        // left out when null, while the other seven fields are always listed.
        val result = mutableListOf<String>()
        result += StringTable.decodeString("hihygxctivcqmryxiA") + deduct_per_minute
        result += StringTable.decodeString("tvsjmxctivcqmryxiA") + profit_per_minute
        result += StringTable.decodeString("hmwtpe}chihygxctivcqmryxiA") + display_deduct_per_minute
        if (opposite_user_info != null) result += StringTable.decodeString("sttswmxicywivcmrjsA") + opposite_user_info
        result += StringTable.decodeString("wx}pictvsxvyhiA") + style_protrude
        result += StringTable.decodeString("geppcjviicwigwA") + call_free_secs
        result += StringTable.decodeString("gsqfscgeppA") + combo_call
        result += StringTable.decodeString("pewxcgeppcxmqiA") + last_call_time
        // Prefix, separator and suffix are also fetched from StringTable, so the output shape
        // depends on that table's decoding.
        return result.joinToString(prefix = StringTable.decodeString("GeppFm~Mrjs!"), separator = StringTable.decodeString("0 "), postfix = StringTable.decodeString("#"))
    }

    // Only the nested record and the unknown bytes can be replaced. The seven scalar fields are
    // carried over unchanged. redact relies on this.
    fun copy(opposite_user_info: UserInfo2?, unknownFields: ByteString): CallBizInfo = CallBizInfo(
            deduct_per_minute,
            profit_per_minute,
            display_deduct_per_minute,
            opposite_user_info,
            style_protrude,
            call_free_secs,
            combo_call,
            last_call_time,
            unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED means an instance is written as a length-prefixed field when it is
        // nested inside another message.
        @JvmField
        val ADAPTER: ProtoAdapter<CallBizInfo> = object : ProtoAdapter<CallBizInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                CallBizInfo::class,
                StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2GeppFm~Mrjs"),
                Syntax.PROTO_3,
                null,
                StringTable.decodeString("etm3gepp2tvsxs")
        ) {
            // Must skip exactly the same default values as both encode methods, or the reserved
            // length will not match the bytes written. Example: deduct_per_minute = 5 costs one
            // tag byte and one varint byte, so 2. A negative INT64 always needs a 10-byte varint,
            // so 11.
            override fun encodedSize(value: CallBizInfo): Int = with(value) {
                var size = unknownFields.size
                if (deduct_per_minute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, deduct_per_minute)
                if (profit_per_minute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, profit_per_minute)
                if (display_deduct_per_minute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, display_deduct_per_minute)
                // Size for the nested record includes its own length prefix.
                if (opposite_user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(20, opposite_user_info)
                if (style_protrude != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(30, style_protrude)
                if (call_free_secs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(31, call_free_secs)
                if (combo_call != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(32, combo_call)
                if (last_call_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(33, last_call_time)
                size
            }

            // Fields go out in ascending tag order and retained unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: CallBizInfo) {
                if (value.deduct_per_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deduct_per_minute)
                if (value.profit_per_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.profit_per_minute)
                if (value.display_deduct_per_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.display_deduct_per_minute)
                if (value.opposite_user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 20, value.opposite_user_info)
                if (value.style_protrude != false) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.style_protrude)
                if (value.call_free_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.call_free_secs)
                if (value.combo_call != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.combo_call)
                if (value.last_call_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.last_call_time)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer prepends, so calls run from the last field to the first. Unknown
            // bytes are written first here so they still end up at the tail, matching the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: CallBizInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.last_call_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.last_call_time)
                if (value.combo_call != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.combo_call)
                if (value.call_free_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.call_free_secs)
                if (value.style_protrude != false) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.style_protrude)
                if (value.opposite_user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 20, value.opposite_user_info)
                if (value.display_deduct_per_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.display_deduct_per_minute)
                if (value.profit_per_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.profit_per_minute)
                if (value.deduct_per_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deduct_per_minute)
            }

            // Every local starts at the proto3 default, so any tag missing from the input yields
            // 0, false or null.
            override fun decode(reader: ProtoReader): CallBizInfo {
                var deductPerMinute = 0L
                var profitPerMinute = 0L
                var displayDeductPerMinute = 0L
                var oppositeUserInfo: UserInfo2? = null
                var styleProtrude = false
                var callFreeSecs = 0L
                var comboCall = false
                var lastCallTime = 0L
                // forEachTag loops until the message ends and returns whatever bytes
                // readUnknownField stored, so tags this code does not know survive a decode and
                // re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deductPerMinute = ProtoAdapter.INT64.decode(reader)
                        2 -> profitPerMinute = ProtoAdapter.INT64.decode(reader)
                        3 -> displayDeductPerMinute = ProtoAdapter.INT64.decode(reader)
                        // Each occurrence replaces the previous value, so if tag 20 appears twice
                        // only the last nested record is kept, with no merging.
                        20 -> oppositeUserInfo = UserInfo2.ADAPTER.decode(reader)
                        30 -> styleProtrude = ProtoAdapter.BOOL.decode(reader)
                        31 -> callFreeSecs = ProtoAdapter.INT64.decode(reader)
                        32 -> comboCall = ProtoAdapter.BOOL.decode(reader)
                        33 -> lastCallTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallBizInfo(
                        deduct_per_minute = deductPerMinute,
                        profit_per_minute = profitPerMinute,
                        display_deduct_per_minute = displayDeductPerMinute,
                        opposite_user_info = oppositeUserInfo,
                        style_protrude = styleProtrude,
                        call_free_secs = callFreeSecs,
                        combo_call = comboCall,
                        last_call_time = lastCallTime,
                        unknownFields = unknownFields
                )
            }

            // Removes unknown bytes and redacts the nested record through its own adapter, while
            // every scalar field is kept as-is.
            override fun redact(value: CallBizInfo): CallBizInfo =
                    value.copy(opposite_user_info = value.opposite_user_info?.let { UserInfo2.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
        }
    }
}
