/*
 * Wraps a single signed 64-bit uid under tag 1 in a proto3 message, together with any unknown
 * field bytes. ADAPTER handles sizing, encoding, decoding and redaction. A uid of 0 is never
 * written, so decoding an empty payload gives uid 0, and equality, hashing and copy all use uid
 * and the unknown bytes.
 */
package app.publish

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
 * uid uses INT64, a plain varint, so a negative value takes the full 10 bytes, while 0L is omitted
 * under OMIT_IDENTITY.
 */
class UserIdMessage(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserIdMessage, Nothing>(ADAPTER, unknownFields) {
    fun copy(uid: Long = this.uid, unknownFields: ByteString = this.unknownFields): UserIdMessage =
            UserIdMessage(uid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserIdMessage) return false
        if (unknownFields != other.unknownFields) return false
        // Unknown bytes are compared before uid, so two messages with the same uid but different
        // extra fields are unequal.
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash is cached in the inherited field, and a result of 0 is recomputed on every
            // call.
            result = result * 37 + uid.hashCode()
            hashCode = result
        }
        return result
    }

    // Decodes the message text, then always throws.
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr".get(i).code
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
        val result = mutableListOf<String>()
        // uid is printed as a decoded label followed by the number, and the unknown bytes are left
        // out.
        result += StringDecoder.decode("ymhA") + this.uid
        return result.joinToString(prefix = StringDecoder.decode("Rsxmj}KeqiRi{YwivGlerki!"), separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserIdMessage> = object : ProtoAdapter<UserIdMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserIdMessage::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}KeqiRi{YwivGlerki"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3rsxmj}2tvsxs")
        ) {
            override fun encodedSize(value: UserIdMessage): Int {
                var size = value.unknownFields.size
                // For example, uid 300 adds one tag byte and two varint bytes, for 3 in total, and
                // uid -1 adds 1 + 10 = 11.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserIdMessage) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                // The known field comes first, then the unknown bytes, matching the order the
                // reverse overload produces.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserIdMessage) {
                writer.writeBytes(value.unknownFields)
                // Writing the unknown bytes first makes them land last, because this writer builds
                // its output from the end.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): UserIdMessage {
                var uid = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 repeats, the later value overwrites the earlier one, and other
                        // tags are kept as unknown bytes.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserIdMessage(
                    uid = uid,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction clears only the unknown bytes and leaves uid unchanged.
            override fun redact(value: UserIdMessage): UserIdMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
