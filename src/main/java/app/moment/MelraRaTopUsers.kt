/*
 * Holds a proto3 message with two optional MelraRaUserInfo2 entries, a top sender under tag 1 and
 * a top receiver under tag 2, plus the Wire ProtoAdapter that sizes, writes and reads it. Sizing,
 * encoding, decoding and redaction of each entry are handed to MelraRaUserInfo2.ADAPTER, so this
 * adapter only adds the two tags around them. Unrecognised tags are carried in unknownFields and
 * written after the known fields. Changed instances come from copy, because newBuilder always
 * throws.
 */
package app.moment

import app.strings.StringDecoder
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
 * Both fields are nullable, and null means the field is absent. A non-null MelraRaUserInfo2 holding
 * only defaults is still written as a zero-length nested field of 2 bytes (tag plus length 0). It
 * therefore decodes back as non-null, not as null.
 */
class MelraRaTopUsers(
    @field:WireField(1, adapter = "com.syradex.lib.api.moment.MelraRaUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY, jsonName = "topSendUser", schemaIndex = 0
    )
    val topSendUser: MelraRaUserInfo2? = null,
    @field:WireField(2, adapter = "com.syradex.lib.api.moment.MelraRaUserInfo#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY, jsonName = "topReceiveUser", schemaIndex = 1
    )
    val topReceiveUser: MelraRaUserInfo2? = null,
    unknown: ByteString = ByteString.EMPTY,
) : Message<MelraRaTopUsers, Nothing>(ADAPTER, unknown) {
    /**
     * Always throws AssertionError with a message decoded at run time, so use copy to get changed
     * instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaTopUsers) return false
        if (unknownFields != other.unknownFields) return false
        // Nested entries are compared with their own equals, which also takes their unknownFields
        // into account.
        if (topSendUser != other.topSendUser) return false
        if (topReceiveUser != other.topReceiveUser) return false
        return true
    }

    override fun hashCode(): Int {
        // The value cached in super.hashCode is reused unless it is 0. An absent entry contributes
        // 0 to the fold, so a null entry and an entry whose own hash is 0 affect the result in the
        // same way.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (topSendUser?.hashCode() ?: 0)
            result = result * 37 + (topReceiveUser?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Null entries are left out of the string rather than printed as null, so an all-null
        // message prints only the prefix and postfix.
        if (topSendUser != null) result.add(decodeShifted("xstcwirhcywivA") + topSendUser)
        if (topReceiveUser != null) result.add(decodeShifted("xstcvigimzicywivA") + topReceiveUser)
        return result.joinToString(
            separator = StringDecoder.decodeString("0 "),
            prefix = StringDecoder.decodeString("TmgoQiViwypx!"),
            postfix = StringDecoder.decodeString("#")
        )
    }

    fun copy(
        topSendUser: MelraRaUserInfo2? = this.topSendUser,
        topReceiveUser: MelraRaUserInfo2? = this.topReceiveUser,
        unknownFields: ByteString = this.unknownFields
    ): MelraRaTopUsers = MelraRaTopUsers(topSendUser, topReceiveUser, unknownFields)

    // Rotates each printable ASCII character (33..127) within the 94-character printable range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes 33 to 36 drop below 0 after subtracting 37 and need the +94 step.
            // Example: 33 gives -4, then 90, then 123, while 100 gives 63 and then 96 with no
            // wrap.
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaTopUsers> = object : ProtoAdapter<MelraRaTopUsers>(
            FieldEncoding.LENGTH_DELIMITED,
            MelraRaTopUsers::class,
                                           StringDecoder.decodeString("x}ti2ksskpietmw2gsq3etm2tmgoqi2TmgoQiViwypx"),
            Syntax.PROTO_3,
            null,
                                                                      StringDecoder.decodeString("etm3tmgoqi2tvsxs")
        ) {
            override fun encodedSize(value: MelraRaTopUsers): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag includes the nested message's length prefix. The nested size
                // itself is computed recursively by MelraRaUserInfo2.ADAPTER.
                if (value.topSendUser != null) size +=
                    MelraRaUserInfo2.ADAPTER.encodedSizeWithTag(1, value.topSendUser)
                if (value.topReceiveUser != null) size +=
                    MelraRaUserInfo2.ADAPTER.encodedSizeWithTag(2, value.topReceiveUser)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaTopUsers) {
                // Tag 1 is written before tag 2 and the unknown bytes come last, and the reverse
                // overload below must produce this same order.
                if (value.topSendUser != null) MelraRaUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.topSendUser)
                if (value.topReceiveUser != null) MelraRaUserInfo2.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.topReceiveUser
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MelraRaTopUsers) {
                // Mirror order of the forward encode, because the reverse writer prepends: unknown
                // bytes first, then tag 2, then tag 1.
                writer.writeBytes(value.unknownFields)
                if (value.topReceiveUser != null) MelraRaUserInfo2.ADAPTER.encodeWithTag(
                    writer, 2, value.topReceiveUser)
                if (value.topSendUser != null) MelraRaUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.topSendUser)
            }

            override fun decode(reader: ProtoReader): MelraRaTopUsers {
                var topSendUser: MelraRaUserInfo2? = null
                var topReceiveUser: MelraRaUserInfo2? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        // Each entry is read by MelraRaUserInfo2.ADAPTER, which consumes only its
                        // own length-delimited bytes. If a tag repeats, the later entry replaces
                        // the earlier one rather than merging with it.
                        1 -> topSendUser = MelraRaUserInfo2.ADAPTER.decode(reader)
                        2 -> topReceiveUser = MelraRaUserInfo2.ADAPTER.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the same token that beginMessage returned,
                // and it hands back the bytes gathered by readUnknownField.
                return MelraRaTopUsers(
                    topSendUser = topSendUser,
                    topReceiveUser = topReceiveUser,
                    unknown = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses into each present entry through MelraRaUserInfo2.ADAPTER. Null
            // entries stay null, and this message's own unknown bytes are cleared.
            override fun redact(value: MelraRaTopUsers): MelraRaTopUsers = value.copy(
                topSendUser = value.topSendUser?.let(MelraRaUserInfo2.ADAPTER::redact),
                topReceiveUser = value.topReceiveUser?.let(MelraRaUserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0
    }
}
