/*
 * Holds an ordered list of Question messages as a proto3 repeated field under tag 1. Each element
 * is written and read through Question.ADAPTER as its own length-delimited record, and unknown
 * tags are carried in unknownFields. The list is copied when the message is built, so equals,
 * hashCode, toString and copy all see the same fixed contents.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A group of suggested questions (QuestionGroupList.question_group_list).
 */
class QuestionList(
    questionList: List<Question> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuestionList, Nothing>(ADAPTER, unknownFields) {

    /**
     * The caller's list is copied into one this message owns, so changes the caller makes to its
     * list after construction do not reach the message.
     */
    val questionList: List<Question> = immutableCopyOf("questionList", questionList)

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuestionList) return false
        if (unknownFields != other.unknownFields) return false
        if (questionList != other.questionList) return false
        return true
    }

    /**
     * List hashing depends on element order, so the same questions in a different order give a
     * different hash and are not equal.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + questionList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty group prints as QuestionList{}.
        if (questionList.isNotEmpty()) result += "questionList=" + questionList
        return result.joinToString(", ", "QuestionList{", "}")
    }

    fun copy(questionList: List<Question> = this.questionList, unknownFields: ByteString = this.unknownFields): QuestionList =
        QuestionList(questionList, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QuestionList> = object : ProtoAdapter<QuestionList>(
            FieldEncoding.LENGTH_DELIMITED, QuestionList::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: QuestionList): Int {
                var size = value.unknownFields.size
                // Each question gets its own tag-1 record, and an empty list adds 0. Two questions
                // whose bodies are 4 bytes each cost (1 tag + 1 length + 4) * 2 = 12.
                size += Question.ADAPTER.asRepeated().encodedSizeWithTag(1, value.questionList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: QuestionList) {
                Question.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.questionList)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): QuestionList {
                val questionList = mutableListOf<Question>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record adds one question in the order read, and duplicates
                        // are kept. Unknown tags between the records go to unknownFields without
                        // breaking the list.
                        1 -> questionList.add(Question.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QuestionList(questionList = questionList, unknownFields = unknownFields)
            }

            // Every question is passed through Question.ADAPTER.redact, which drops its unknown
            // bytes, and the list's own unknown bytes are dropped too.
            override fun redact(value: QuestionList): QuestionList = value.copy(
                questionList = value.questionList.redactElements(Question.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
