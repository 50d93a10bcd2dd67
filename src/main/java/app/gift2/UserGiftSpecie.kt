/*
 * Defines a proto3 Wire message that pairs an optional UserInfo2 with an optional GiftSpecie, plus
 * the adapter that sizes, writes, reads and redacts it. Each field is written only when it is
 * non-null, so an absent field decodes back to null. Bytes under unknown tags are carried in
 * unknownFields and written back out. toString and newBuilder build their text from literals one
 * character at a time, and the hash is cached in the base class after the first computation.
 */
package app.gift2

import Builders.CharArrayAppender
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

class UserGiftSpecie(
    @field:WireField(
            tag = 1,
            adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    ) val user: UserInfo2? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.syradex.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER",
            jsonName = "specieInfo",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    ) val specie_info: GiftSpecie? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserGiftSpecie, Nothing>(ADAPTER, unknownFields) {

    /**
     * Unknown bytes are compared first, then both nested messages by their own equals. Two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserGiftSpecie) return false
        if (unknownFields != other.unknownFields) return false
        if (user != other.user) return false
        if (specie_info != other.specie_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 marks the cache as empty, and a null field adds 0. With both fields
        // null, the result is unknownFields.hashCode() * 37 * 37.
        if (result == 0) {
            val seed = unknownFields.hashCode() * 37
            val user = this.user
            val withUser = (seed + (user?.hashCode() ?: 0)) * 37
            val specieInfo = this.specie_info
            result = withUser + (specieInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Every call throws AssertionError. Example of the shift: code 40 gives 40 - 37 = 3, then 3 %
     * 94 = 3, and 3 + 33 = 36.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back to build the error message
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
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
        throw AssertionError(String(chars))
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        val user = this.user
        // The labelled part for user is added only when user is set, so a message with both fields
        // null prints only the prefix and postfix.
        if (user != null) {
            val builder = StringBuilder()
            // Shifts each printable character back before appending it
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var code = "ywivA"[i].code
                // Codes outside 33 to 127 are copied unchanged. Inside that range, subtracting 37
                // and wrapping modulo 94, with the fix for negative remainders, keeps the result
                // between 33 and 126.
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
            // The label characters and the builder go to CharArrayAppender.append, and the user
            // value is then appended through its toString.
            CharArrayAppender.append(chars, builder)
            result.add(builder.append(this.user).toString())
        }
        // specie_info gets the same treatment with a twelve-character label.
        if (specie_info != null) {
            val builder = StringBuilder()
            val chars = CharArray(12)
            for (i in 0 until 12) {
                var code = "wtigmicmrjsA"[i].code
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
            CharArrayAppender.append(chars, builder)
            result.add(builder.append(specie_info).toString())
        }
        // The non-null parts are joined with a separator, prefix and postfix, all taken from
        // StringTable.decode.
        return result.joinToString(
                separator = StringTable.decode("0 "),
                prefix = StringTable.decode("KmjxVigimzivHixemp!"),
                postfix = StringTable.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserGiftSpecie> = object : ProtoAdapter<UserGiftSpecie>(
                FieldEncoding.LENGTH_DELIMITED,
                UserGiftSpecie::class,
                StringTable.decode("x}ti2ksskpietmw2gsq3etm2kmjx2KmjxVigimzivHixemp"),
                Syntax.PROTO_3,
                null,
                StringTable.decode("etm3kmjx2tvsxs")
        ) {
            // Each nested message counts its tag and length only when it is non-null, which
            // matches what encode writes.
            override fun encodedSize(value: UserGiftSpecie): Int {
                var size = value.unknownFields.size
                if (value.user != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.user)
                if (value.specie_info != null) size += GiftSpecie.ADAPTER.encodedSizeWithTag(2, value.specie_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserGiftSpecie) {
                if (value.user != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user)
                if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 2, value.specie_info)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknown bytes, then tag 2, then tag 1, so the finished
            // bytes read tag 1, tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: UserGiftSpecie) {
                writer.writeBytes(value.unknownFields)
                if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 2, value.specie_info)
                if (value.user != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user)
            }

            override fun decode(reader: ProtoReader): UserGiftSpecie {
                var user: UserInfo2? = null
                var specieInfo: GiftSpecie? = null
                // If a tag appears more than once, the last decoded message replaces the earlier
                // one. Any other tag is kept as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> user = UserInfo2.ADAPTER.decode(reader)
                        2 -> specieInfo = GiftSpecie.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserGiftSpecie(
                        user = user,
                        specie_info = specieInfo,
                        unknownFields = unknownFields
                )
            }

            // Each nested message that is present is redacted by its own adapter, a null stays
            // null, and the unknown bytes are dropped.
            override fun redact(value: UserGiftSpecie): UserGiftSpecie = UserGiftSpecie(
                    user = value.user?.let(UserInfo2.ADAPTER::redact),
                    specie_info = value.specie_info?.let(GiftSpecie.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
