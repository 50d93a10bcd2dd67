/*
 * Carries one gift-sending event as a proto3 Wire message with six optional nested messages:
 * sender, receiver, send details, gift kind, intimacy level and member info. The companion ADAPTER
 * does all the wire work, measuring size, writing forward or in reverse, reading, and redacting,
 * and each method checks the same six fields in the same way. A field left null is omitted from
 * the output and comes back as null when read. Field tags the adapter does not know are kept in
 * unknownFields so that a decode followed by an encode returns them unchanged.
 */
package app.publish

import app.account.BuilderUtil
import app.decoration.UserInfo2
import app.gift2.GiftSpecie
import app.gift2.SendGiftRequest
import app.member.IntimacyLevelInfo
import app.member.MemberInfo
import app.strings.ReviewConfig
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
 * @Description:    赠送礼物消息
 */
class GiftNotice(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "fromUser",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val fromUser: UserInfo2?,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "toUser",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    ) val toUser: UserInfo2?,
    @field:WireField(
        tag = 3,
        adapter = "com.syradex.lib.hiiu.api.gift.SendGiftDetail#ADAPTER",
        jsonName = "sendGiftDetail",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    ) val sendGiftDetail: SendGiftRequest?,
    @field:WireField(
        tag = 4,
        adapter = "com.syradex.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER",
        jsonName = "specieInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    ) val specieInfo: GiftSpecie?,
    @field:WireField(
        tag = 5,
        adapter = "com.syradex.lib.hiiu.api.relation.SimpleIntimacyDetail#ADAPTER",
        jsonName = "intimacyDetail",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    ) val intimacyDetail: IntimacyLevelInfo?,
    @field:WireField(
        tag = 6,
        adapter = "com.syradex.lib.hiiu.api.relation.LiveMemberInfo#ADAPTER",
        jsonName = "memberInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    ) val memberInfo: MemberInfo?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftNotice, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so a GiftNotice cannot be changed through a builder and must be built with a
    // constructor; the error text is decoded by decodeChars when the exception is created.
    override fun newBuilder(): Builder<GiftNotice, Nothing> = throw AssertionError(
        String(
            decodeChars(
                "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
            )
        )
    )

    // Builds the empty message with every field null and no unknown fields; encoding it writes
    // zero bytes.
    constructor() : this(null, null, null, null, null, null)

    // Two notices are equal only when their unknown fields and all six nested messages are equal.
    // This means a message that kept extra unknown tags differs from one that did not.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftNotice) return false
        if (unknownFields != other.unknownFields) return false
        if (fromUser != other.fromUser) return false
        if (toUser != other.toUser) return false
        if (sendGiftDetail != other.sendGiftDetail) return false
        if (specieInfo != other.specieInfo) return false
        if (intimacyDetail != other.intimacyDetail) return false
        if (memberInfo != other.memberInfo) return false
        return true
    }

    // The result is cached in the base class's hashCode slot, with 0 meaning not yet computed. A
    // message whose hash really is 0 is recomputed on every call. Each null field adds 0 before
    // the next multiply by 37, so an all-null message with empty unknownFields hashes to that
    // ByteString's hash times 37 six times.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (fromUser?.hashCode() ?: 0)
            result = result * 37 + (toUser?.hashCode() ?: 0)
            result = result * 37 + (sendGiftDetail?.hashCode() ?: 0)
            result = result * 37 + (specieInfo?.hashCode() ?: 0)
            result = result * 37 + (intimacyDetail?.hashCode() ?: 0)
            result = result * 37 + (memberInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, each as a decoded label followed by the value's own
    // toString. Those entries are joined between a decoded prefix and postfix, so an empty message
    // prints just the prefix and postfix.
    override fun toString(): String = mutableListOf<String>().apply {
        fromUser?.let {
            add(StringBuilder().apply { BuilderUtil.appendChars(decodeChars("jvsqcywivA"), this) }.append(it).toString())
        }
        toUser?.let {
            add(StringBuilder().apply { BuilderUtil.appendChars(decodeChars("xscywivA"), this) }.append(it).toString())
        }
        sendGiftDetail?.let {
            add(StringBuilder().apply { BuilderUtil.appendChars(decodeChars("wirhckmjxchixempA"), this) }.append(it).toString())
        }
        specieInfo?.let {
            add(StringBuilder().apply { BuilderUtil.appendChars(decodeChars("wtigmicmrjsA"), this) }.append(it).toString())
        }
        intimacyDetail?.let {
            add(StringBuilder().apply { BuilderUtil.appendChars(decodeChars("mrxmqeg}chixempA"), this) }.append(it).toString())
        }
        memberInfo?.let {
            add(StringBuilder().apply { BuilderUtil.appendChars(decodeChars("qiqfivcmrjsA"), this) }.append(it).toString())
        }
    }.joinToString(
        separator = ReviewConfig.decode("0 "),
        prefix = ReviewConfig.decode("Rsxmj}KmjxQiwweki!"),
        postfix = ReviewConfig.decode("#"))

    companion object {
        private const val serialVersionUID: Long = 0L

        /** Shifts each printable character of [encoded] back by 37 within the range 33..126. */
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Only codes 33 through 127 are shifted, and space and control characters pass
                // through. For example, code 33 becomes 33 - 37 = -4, wraps to 90 and ends at 123,
                // so every shifted result lands back in 33..126.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    // Kotlin's % keeps the sign of the dividend, so a code below 37 gives a
                    // negative remainder that must be lifted by 94 to stay in range.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }

        // A single shared adapter serves both Message serialization and the nested-message fields
        // of other types. The type URL and source file names passed here are decoded through
        // ReviewConfig.decode when the companion is initialized.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftNotice> = object :
            ProtoAdapter<GiftNotice>(
                FieldEncoding.LENGTH_DELIMITED,
                GiftNotice::class,
                ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}KmjxQiwweki"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decode("etm3rsxmj}2tvsxs")
            ) {
            // The size is the raw unknown-field bytes plus, for each non-null field, the tag, the
            // length prefix and the body as measured by that field's own adapter. It must match
            // what encode writes, because length-delimited parents use it as the length prefix.
            override fun encodedSize(value: GiftNotice): Int {
                var size = value.unknownFields.size
                if (value.fromUser != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(
                    1,
                    value.fromUser
                )
                if (value.toUser != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(2, value.toUser)
                if (value.sendGiftDetail != null) size += SendGiftRequest.ADAPTER.encodedSizeWithTag(
                    3,
                    value.sendGiftDetail
                )
                if (value.specieInfo != null) size += GiftSpecie.ADAPTER.encodedSizeWithTag(
                    4,
                    value.specieInfo
                )
                if (value.intimacyDetail != null) size +=
                    IntimacyLevelInfo.ADAPTER.encodedSizeWithTag(5, value.intimacyDetail)
                if (value.memberInfo != null) size += MemberInfo.ADAPTER.encodedSizeWithTag(
                    6,
                    value.memberInfo
                )
                return size
            }

            // Writes the fields in ascending tag order and appends the kept unknown bytes last,
            // which is the order decode expects to read back.
            override fun encode(writer: ProtoWriter, value: GiftNotice) {
                if (value.fromUser != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.fromUser)
                if (value.toUser != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.toUser)
                if (value.sendGiftDetail != null) SendGiftRequest.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.sendGiftDetail
                )
                if (value.specieInfo != null) GiftSpecie.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.specieInfo
                )
                if (value.intimacyDetail != null) IntimacyLevelInfo.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.intimacyDetail
                )
                if (value.memberInfo != null) MemberInfo.ADAPTER.encodeWithTag(
                    writer,
                    6,
                    value.memberInfo
                )
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backward, so the steps run in the
            // reverse order of the forward encode to produce the same byte layout: unknown fields
            // are written first and end up last, and tag 1 is written last and ends up first.
            override fun encode(
                writer: ReverseProtoWriter,
                value: GiftNotice
            ) {
                writer.writeBytes(value.unknownFields)
                if (value.memberInfo != null) MemberInfo.ADAPTER.encodeWithTag(
                    writer,
                    6,
                    value.memberInfo
                )
                if (value.intimacyDetail != null) IntimacyLevelInfo.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.intimacyDetail
                )
                if (value.specieInfo != null) GiftSpecie.ADAPTER.encodeWithTag(
                    writer,
                    4,
                    value.specieInfo
                )
                if (value.sendGiftDetail != null) SendGiftRequest.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.sendGiftDetail
                )
                if (value.toUser != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.toUser)
                if (value.fromUser != null) UserInfo2.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.fromUser
                )
            }

            // Every field starts as null, so any tag missing from the input stays null in the
            // result.
            override fun decode(reader: ProtoReader): GiftNotice {
                var fromUser: UserInfo2? = null
                var toUser: UserInfo2? = null
                var sendGiftDetail: SendGiftRequest? = null
                var specieInfo: GiftSpecie? = null
                var intimacyDetail: IntimacyLevelInfo? = null
                var memberInfo: MemberInfo? = null
                // forEachTag reads each field header in turn and gives back the bytes that
                // readUnknownField saved as a ByteString. If a known tag appears twice, the later
                // value replaces the earlier one, because each branch assigns rather than merges.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fromUser = UserInfo2.ADAPTER.decode(reader)
                        2 -> toUser = UserInfo2.ADAPTER.decode(reader)
                        3 -> sendGiftDetail = SendGiftRequest.ADAPTER.decode(reader)
                        4 -> specieInfo = GiftSpecie.ADAPTER.decode(reader)
                        5 -> intimacyDetail = IntimacyLevelInfo.ADAPTER.decode(reader)
                        6 -> memberInfo = MemberInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftNotice(
                    fromUser = fromUser,
                    toUser = toUser,
                    sendGiftDetail = sendGiftDetail,
                    specieInfo = specieInfo,
                    intimacyDetail = intimacyDetail,
                    memberInfo = memberInfo,
                    unknownFields = unknownFields
                )
            }

            // Returns a new message with each non-null nested message redacted by its own adapter
            // and with unknown fields dropped, because their content cannot be checked for
            // sensitive data.
            override fun redact(value: GiftNotice): GiftNotice = GiftNotice(
                fromUser = value.fromUser?.let(UserInfo2.ADAPTER::redact),
                toUser = value.toUser?.let(UserInfo2.ADAPTER::redact),
                sendGiftDetail = value.sendGiftDetail?.let(SendGiftRequest.ADAPTER::redact),
                specieInfo = value.specieInfo?.let(GiftSpecie.ADAPTER::redact),
                intimacyDetail = value.intimacyDetail?.let(IntimacyLevelInfo.ADAPTER::redact),
                memberInfo = value.memberInfo?.let(MemberInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
