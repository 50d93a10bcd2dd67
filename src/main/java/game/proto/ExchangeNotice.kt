/*
 * Models a proto3 notice about a currency rate and total change with an optional nested user,
 * pop-up text and a flag, and converts it to and from wire bytes. The companion ADAPTER drives all
 * serialization. encodedSize and both encode methods skip each field at its default value. decode
 * rebuilds a new instance from locals. Unrecognised tags and unknown enum numbers are carried in
 * unknownFields, so re-encoding keeps them. Instances are immutable: copy and redact return new
 * ones, and newBuilder always throws.
 */
package game.proto

import app.decoration.CurrencyType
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import java.util.ArrayList

/**
 * Every field is labelled OMIT_IDENTITY, so its default (null, CURRENCY_TYPE_NONE, 0, 0.0f, empty
 * string, false) is never written. A decoded notice therefore cannot tell a field sent at its
 * default from one left out.
 */
class ExchangeNotice(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val user: UserInfo2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.mcommon.CurrencyType#ADAPTER",
        jsonName = "currencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "oldRate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val old_rate: Float = 0.0f,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "newRate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val new_rate: Float = 0.0f,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "oldTotalSpecie",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val old_total_specie: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "newTotalSpecie",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val new_total_specie: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "popContent",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val pop_content: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "popTitle",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val pop_title: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "canStartLive",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val can_start_live: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExchangeNotice, Nothing>(ADAPTER, unknownFields) {

    // Always throws, because the return type is Nothing. Use copy or the constructor to derive a
    // changed notice.
    override fun newBuilder(): Nothing {
        val encoded =
            "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Shift each printable ASCII character back within the 33..126 range
        for (i in 0 until 122) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Same shift as the other loops: subtract 37, reduce mod 94, raise a negative
                // remainder by 94, then add 33.
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) wrapped += 94
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    // Only user and unknownFields can be replaced. The eight other fields are always carried over
    // from this instance, which is all redact needs.
    fun copy(
        user: UserInfo2? = this.user,
        unknownFields: ByteString = this.unknownFields
    ): ExchangeNotice = ExchangeNotice(
        user, currency_type, old_rate, new_rate, old_total_specie, new_total_specie, pop_content, pop_title,
        can_start_live, unknownFields
    )

    // unknownFields is compared first, so two notices whose declared fields match but whose kept
    // unknown bytes differ are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExchangeNotice) return false
        if (unknownFields != other.unknownFields) return false
        if (user != other.user) return false
        if (currency_type != other.currency_type) return false
        if (old_rate != other.old_rate) return false
        if (new_rate != other.new_rate) return false
        if (old_total_specie != other.old_total_specie) return false
        if (new_total_specie != other.new_total_specie) return false
        if (pop_content != other.pop_content) return false
        if (pop_title != other.pop_title) return false
        if (can_start_live != other.can_start_live) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message. A value of 0 means not yet
        // computed, so a notice whose combined hash is exactly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash in declaration order, with
            // a null user adding 0. For example, a running 5 and a user hash of 2 give 5 * 37 + 2
            // = 187.
            result = result * 37 + (user?.hashCode() ?: 0)
            result = result * 37 + currency_type.hashCode()
            result = result * 37 + old_rate.hashCode()
            result = result * 37 + new_rate.hashCode()
            result = result * 37 + old_total_specie.hashCode()
            result = result * 37 + new_total_specie.hashCode()
            result = result * 37 + pop_content.hashCode()
            result = result * 37 + pop_title.hashCode()
            result = result * 37 + can_start_live.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // user is listed only when non-null. Every other field is listed even at its default
        // value.
        if (user != null) {
            val encoded = "ywivA"
            val chars = CharArray(5)
            // Shift each printable ASCII character back within the 33..126 range
            for (i in 0 until 5) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) wrapped += 94
                    code = wrapped + 33
                }
                chars[i] = code.toChar()
            }
            result += String(chars) + user
        }
        // Each entry is a decoded label followed by the field's value, in declaration order.
        result += StringTable.decode("gyvvirg}cx}tiA") + currency_type
        result += StringTable.decode("sphcvexiA") + old_rate
        result += StringTable.decode("ri{cvexiA") + new_rate
        result += StringTable.decode("sphcxsxepcwtigmiA") + old_total_specie
        result += StringTable.decode("ri{cxsxepcwtigmiA") + new_total_specie
        // Both string fields pass through Wire's sanitize before joining, unlike the numeric, enum
        // and boolean fields.
        result += StringTable.decode("tstcgsrxirxA") + sanitize(pop_content)
        result += StringTable.decode("tstcxmxpiA") + sanitize(pop_title)
        result += StringTable.decode("gercwxevxcpmziA") + can_start_live
        // Entries are joined with the decoded separator and wrapped in the decoded prefix and
        // postfix.
        return result.joinToString(
            prefix = StringTable.decode("KeqiWtigmiKymhiVwt!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }

    companion object {
        /**
         * Type URL and source path are given through StringTable.decode. PROTO_3 syntax matches
         * the default-omitting checks used in every method below.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ExchangeNotice> = object : ProtoAdapter<ExchangeNotice>(
            FieldEncoding.LENGTH_DELIMITED,
            ExchangeNotice::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqi2KeqiWtigmiKymhiVwt"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3keqi2tvsxs")
        ) {

            // Must total exactly what encode writes, using the same default checks, because a
            // writer relies on this size when this notice is nested with a length prefix. Example:
            // with only new_total_specie = 1000 set, tag 6 needs a 1-byte key and 1000 needs a
            // 2-byte varint, giving 3 bytes plus any unknown bytes. A non-zero rate costs 1 + 4 =
            // 5 bytes.
            override fun encodedSize(value: ExchangeNotice): Int {
                var size = value.unknownFields.size
                // The nested user adds its key, length prefix and body, as computed by its own
                // adapter.
                if (value.user != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.user)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(
                    2,
                    value.currency_type
                )
                // Float.equals is used rather than !=, so -0.0f counts as different from 0.0f and
                // is still sized and written.
                if (!value.old_rate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(
                    3,
                    value.old_rate
                )
                if (!value.new_rate.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(
                    4,
                    value.new_rate
                )
                if (value.old_total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    5,
                    value.old_total_specie
                )
                if (value.new_total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    6,
                    value.new_total_specie
                )
                if (value.pop_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    7,
                    value.pop_content
                )
                if (value.pop_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    8,
                    value.pop_title
                )
                // A false flag adds nothing. A true one costs a 1-byte key and a 1-byte varint.
                if (value.can_start_live) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    9,
                    value.can_start_live
                )
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ExchangeNotice) {
                // Fields are written in ascending tag order, each only when off its default, and
                // the kept unknown bytes go last.
                value.user?.let { UserInfo2.ADAPTER.encodeWithTag(writer, 1, it) }
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.currency_type
                )
                if (!value.old_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(
                    writer,
                    3,
                    value.old_rate
                )
                if (!value.new_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(
                    writer,
                    4,
                    value.new_rate
                )
                if (value.old_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    5,
                    value.old_total_specie
                )
                if (value.new_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    6,
                    value.new_total_specie
                )
                if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    7,
                    value.pop_content
                )
                if (value.pop_title != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.pop_title
                )
                if (value.can_start_live) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    9,
                    value.can_start_live
                )
                // Unknown bytes are written verbatim after the known fields, so tags this adapter
                // does not recognise survive a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ExchangeNotice) {
                // ReverseProtoWriter fills its buffer from the end backwards. Writing unknown
                // bytes first and then tags 9 down to 1 therefore yields the same byte order as
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.can_start_live) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    9,
                    value.can_start_live
                )
                if (value.pop_title != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.pop_title
                )
                if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    7,
                    value.pop_content
                )
                if (value.new_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    6,
                    value.new_total_specie
                )
                if (value.old_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    5,
                    value.old_total_specie
                )
                if (!value.new_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(
                    writer,
                    4,
                    value.new_rate
                )
                if (!value.old_rate.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(
                    writer,
                    3,
                    value.old_rate
                )
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.currency_type
                )
                // The user goes in last here, so it ends up first in the output, matching tag 1
                // leading in the forward encode.
                value.user?.let { UserInfo2.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ExchangeNotice {
                // Locals start at the same defaults as the constructor, so any tag missing from
                // the input leaves its field at that default.
                var user: UserInfo2? = null
                var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var oldRate = 0.0f
                var newRate = 0.0f
                var oldTotalSpecie = 0L
                var newTotalSpecie = 0L
                var popContent = ""
                var popTitle = ""
                var canStartLive = false
                // forEachTag runs the block for each tag until the message ends. It returns the
                // bytes gathered by readUnknownField and addUnknownField as the unknown-field set;
                // tags above 9 take the readUnknownField branch.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag occurs more than once, the later value replaces the earlier
                        // one. Two user entries are not merged; only the last is kept.
                        1 -> user = UserInfo2.ADAPTER.decode(reader)
                        // An enum number with no matching CurrencyType constant does not fail the
                        // decode. It is kept as a VARINT unknown field, so re-encoding still emits
                        // it, while currencyType keeps what it held before (CURRENCY_TYPE_NONE if
                        // tag 2 appeared only once).
                        2 -> try {
                            currencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        3 -> oldRate = ProtoAdapter.FLOAT.decode(reader)
                        4 -> newRate = ProtoAdapter.FLOAT.decode(reader)
                        5 -> oldTotalSpecie = ProtoAdapter.INT64.decode(reader)
                        6 -> newTotalSpecie = ProtoAdapter.INT64.decode(reader)
                        // Strings are read as UTF-8 from a length-delimited field. An empty string
                        // on the wire decodes to the same value as an absent field.
                        7 -> popContent = ProtoAdapter.STRING.decode(reader)
                        8 -> popTitle = ProtoAdapter.STRING.decode(reader)
                        9 -> canStartLive = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Arguments are passed by position in constructor order. Adding a field means
                // inserting it at the matching place here, in copy, and in encodedSize and both
                // encode methods.
                return ExchangeNotice(
                    user,
                    currencyType,
                    oldRate,
                    newRate,
                    oldTotalSpecie,
                    newTotalSpecie,
                    popContent,
                    popTitle,
                    canStartLive,
                    unknownFields
                )
            }

            // The user is replaced by its own redacted form (null stays null) and unknownFields is
            // cleared. The rates, totals, texts and flag are copied unchanged.
            override fun redact(value: ExchangeNotice): ExchangeNotice = value.copy(
                user = value.user?.let { UserInfo2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
