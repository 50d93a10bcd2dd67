/*
 * Holds a proto3 user record with an int64 uid and score and a string nickname and avatarUrl, plus
 * the Wire ProtoAdapter that converts it to and from bytes; MelraRaTopUsers nests it under tags 1
 * and 2. Zero numbers and empty strings count as absent: encodedSize and both encode overloads
 * skip them, and decode starts from those same defaults. Unrecognised tags are kept in
 * unknownFields and written back after the known fields. The constructor lists score before
 * nickname although their tags are 3 and 2, so positional calls must follow the constructor order,
 * not the tag order.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MelraRaUserInfo2(
    @field:WireField(1, adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(3, adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2
    )

    val score: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val nickname: String = "",

    @field:WireField(4, adapter = "com.squareup.wire.ProtoAdapter#STRING",
         label = WireField.Label.OMIT_IDENTITY, jsonName = "avatarUrl", schemaIndex = 3
    )
    val avatarUrl: String = "",

    unknown: ByteString = ByteString.EMPTY,
) : Message<MelraRaUserInfo2, Nothing>(ADAPTER, unknown) {
    /**
     * Always throws, so instances are derived with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaUserInfo2) return false
        // Equality includes the retained unknown bytes as well as all four fields.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (score != other.score) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode and recomputed only while the cached value is 0.
        // Fields are folded in tag order (uid, nickname, score, avatarUrl), and each step
        // multiplies by 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + score.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Both strings go through sanitize, while the two numbers are appended as plain decimal.
        result.add(StringDecoder.decodeString("ymhA") + uid)
        result.add(StringDecoder.decodeString("rmgoreqiA") + sanitize(nickname))
        result.add(StringDecoder.decodeString("wgsviA") + score)
        result.add(StringDecoder.decodeString("ezexevcyvpA") + sanitize(avatarUrl))
        return result.joinToString(
            separator = StringDecoder.decodeString("0 "),
            prefix = StringDecoder.decodeString("TmgoQiYwivMrjs!"),
            postfix = StringDecoder.decodeString("#")
        )
    }

    /**
     * The parameter order matches the constructor (uid, score, nickname, avatarUrl), so the
     * positional call below passes nickname third.
     */
    fun copy(
        uid: Long = this.uid,
        score: Long = this.score,
        nickname: String = this.nickname,
        avatarUrl: String = this.avatarUrl,
        unknownFields: ByteString = this.unknownFields
    ): MelraRaUserInfo2 = MelraRaUserInfo2(uid, score, nickname, avatarUrl, unknownFields)

    // Rotates each printable ASCII character (33..127) within the 94-character printable range.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes from 37 up to 127 need no wrap. Example: 127 gives 90 and then 123, and 37
            // gives 0 and then 33, the bottom of the range.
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
        val ADAPTER: ProtoAdapter<MelraRaUserInfo2> = object : ProtoAdapter<MelraRaUserInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            MelraRaUserInfo2::class,
            StringDecoder.decodeString("x}ti2ksskpietmw2gsq3etm2tmgoqi2TmgoQiYwivMrjs"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decodeString("etm3tmgoqi2tvsxs")
        ) {
            override fun encodedSize(value: MelraRaUserInfo2): Int {
                var size = value.unknownFields.size
                // Example: uid 1 adds 2 bytes, a key byte and one varint byte, while any negative
                // uid adds 11, because int64 writes negative values as 10-byte varints.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.score)
                if (value.avatarUrl != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatarUrl)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaUserInfo2) {
                // Fields are written in ascending tag order with the unknown bytes appended last,
                // and a field holding its default writes nothing.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MelraRaUserInfo2) {
                // The reverse writer builds its output from the end, so after the unknown bytes
                // the fields are pushed from tag 4 down to tag 1. This produces the same bytes as
                // the forward overload.
                writer.writeBytes(value.unknownFields)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): MelraRaUserInfo2 {
                var uid = 0L
                var score = 0L
                var nickname = ""
                var avatarUrl = ""
                val token = reader.beginMessage()
                while (true) {
                    // Tags may arrive in any order, and a repeated tag keeps its last value.
                    // Unrecognised tags are stored by readUnknownField instead of failing the
                    // decode.
                    when (val tag = reader.nextTag()) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> score = ProtoAdapter.INT64.decode(reader)
                        4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep the score and nickname values from being swapped, since tag
                // order and constructor order differ.
                return MelraRaUserInfo2(
                    uid = uid,
                    nickname = nickname,
                    score = score,
                    avatarUrl = avatarUrl,
                    unknown = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields are cleared, so nickname and avatarUrl stay in the redacted copy,
            // as no field carries a redaction mark.
            override fun redact(value: MelraRaUserInfo2): MelraRaUserInfo2 =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0
    }
}
