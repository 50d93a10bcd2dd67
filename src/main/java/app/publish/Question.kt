/*
 * Holds one question as two proto3 strings, msgId under tag 1 and question under tag 2, and
 * converts it to and from bytes through ADAPTER. Empty strings are not written, so they read back
 * as empty. Unknown tags are carried in unknownFields, placed after the known fields on encode.
 * equals, hashCode, toString and copy all use both strings plus those bytes.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * One suggested question of a private room call: its message id and text.
 * The tags are not seen: the fields are numbered in the order PrivateRoomMapper.toPriceList reads them.
 */
class Question(
    val msgId: String = "",
    val question: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Question, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Both strings and the unknown bytes must match. Two questions with the same text but
     * different msgId are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Question) return false
        if (unknownFields != other.unknownFields) return false
        if (msgId != other.msgId) return false
        if (question != other.question) return false
        return true
    }

    /**
     * The hash is ((unknown hash * 37) + msgId hash) * 37 + question hash, cached in the slot
     * where 0 means not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + msgId.hashCode()
            result = result * 37 + question.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "msgId=" + msgId
        result += "question=" + question
        return result.joinToString(", ", "Question{", "}")
    }

    fun copy(msgId: String = this.msgId, question: String = this.question, unknownFields: ByteString = this.unknownFields): Question =
        Question(msgId, question, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Question> = object : ProtoAdapter<Question>(
            FieldEncoding.LENGTH_DELIMITED, Question::class, null, Syntax.PROTO_3, null, null
        ) {
            // The size is in UTF-8 bytes, not characters. For msgId "ab" it is 1 tag byte + 1
            // length byte + 2 = 4. A text longer than 127 bytes needs a two-byte length prefix.
            override fun encodedSize(value: Question): Int {
                var size = value.unknownFields.size
                if (value.msgId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgId)
                if (value.question != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.question)
                return size
            }

            // An empty msgId or question writes nothing. This has to match the skips in
            // encodedSize, or the length that a parent list writes for this question would be
            // wrong.
            override fun encode(writer: ProtoWriter, value: Question) {
                if (value.msgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgId)
                if (value.question != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.question)
                writer.writeBytes(value.unknownFields)
            }

            // Either tag may be missing or come in any order. A repeated tag keeps its last
            // string.
            override fun decode(reader: ProtoReader): Question {
                var msgId: String = ""
                var question: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> msgId = ProtoAdapter.STRING.decode(reader)
                        2 -> question = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Question(msgId = msgId, question = question, unknownFields = unknownFields)
            }

            // Both strings are kept, and only the unknown bytes are removed.
            override fun redact(value: Question): Question = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
