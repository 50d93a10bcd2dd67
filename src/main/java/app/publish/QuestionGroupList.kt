/*
 * Defines an immutable proto3 Wire message whose only field is a repeated list of QuestionList
 * under tag 1, together with the wire bytes it does not recognise. The companion ADAPTER decodes
 * bytes into instances and encodes them back, and encodedSize gives the matching length. The list
 * passes through ListCopies.copyOf in the constructor, which decode also calls. equals, hashCode
 * and toString look only at the list and the unknown bytes, and newBuilder cannot be used.
 */
package app.publish

import androidx.appcompat.widget.DB
import app.game.FieldFormatter
import app.platform.view.LiveUtils
import app.strings.StringTable
import app.util.ListCopies
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * question_group_list here is a plain parameter. The copy kept by the message lives in the private
 * property of that name and is exposed as questionGroupList.
 */
class QuestionGroupList(
    question_group_list: List<QuestionList> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<QuestionGroupList, Nothing>(ADAPTER, unknownFields) {
    /**
     * With a REPEATED label, each QuestionList is its own tag-1 record, and an empty list
     * contributes no bytes.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.hiiu.WinerQuestionGroup#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "questionGroupList",
        schemaIndex = 0
    )
    private val question_group_list: List<QuestionList>

    /**
     * copyOf receives the 19-character array and the caller's list, and its return value becomes
     * the stored list.
     */
    init {
        // Rotates printable ASCII characters back before passing the field name on
        val chars = CharArray(19)
        for (i in 0 until 19) {
            var c = "uyiwxmsrckvsytcpmwx"[i].code
            // Characters below 33 or above 127 pass through untouched.
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // A negative result from DB.hW is moved into 0..93 before 33 is added back.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        this.question_group_list = ListCopies.copyOf(chars, question_group_list)
    }

    /**
     * The getter hands out the stored list reference on every read.
     */
    val questionGroupList: List<QuestionList>
        get() = question_group_list

    /**
     * Always throws, so callers must build new instances through the constructor instead.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                // Taking away 37 and later adding 33 moves each printable code down by 4 and wraps
                // at the low end. For example, 35 becomes -2, then 92, then 125.
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Equality requires identical unknown bytes and a list with the same elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuestionGroupList) return false
        if (unknownFields != other.unknownFields) return false
        if (question_group_list != other.question_group_list) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field. A real hash of 0 looks uncached and is
     * recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + question_group_list.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list leaves result empty, so the output is just the prefix followed by the postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (question_group_list.isNotEmpty()) {
            val builder = StringBuilder()
            val chars = CharArray(20)
            for (i in 0 until 20) {
                var c = "uyiwxmsrckvsytcpmwxA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            FieldFormatter.appendChars(chars, builder)
            // LiveUtils.appendListAndAdd is given the labelled builder, the list and result, and
            // it is what puts this entry into result.
            LiveUtils.appendListAndAdd(builder, question_group_list, result)
        }
        return result.joinToString(
            separator = StringTable.ReviewConfig.decodeString("0 "),
            prefix = StringTable.ReviewConfig.decodeString("Pmwx[mrivUyiwxmsrKvsytVwt!"),
            postfix = StringTable.ReviewConfig.decodeString("#")
        )
    }

    companion object {
        /**
         * The adapter is built once per class load and shared by every instance through the
         * Message base constructor.
         */
        @JvmField val ADAPTER: ProtoAdapter<QuestionGroupList> = object : ProtoAdapter<QuestionGroupList>(
            FieldEncoding.LENGTH_DELIMITED, 
            QuestionGroupList::class,
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2Pmwx[mrivUyiwxmsrKvsytVwt"),
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
        ) {
            // This has to match encode exactly: the unknown bytes plus each element's tagged size,
            // which is 0 for an empty list.
            override fun encodedSize(value: QuestionGroupList): Int {
                var size = value.unknownFields.size
                size += QuestionList.ADAPTER.asRepeated().encodedSizeWithTag(1, value.question_group_list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: QuestionGroupList) {
                // The list is written before the unknown bytes, so unrecognised fields survive a
                // round trip.
                QuestionList.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.question_group_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the back, so the unknown bytes are written
            // first to end up last.
            override fun encode(writer: ReverseProtoWriter, value: QuestionGroupList) {
                writer.writeBytes(value.unknownFields)
                QuestionList.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.question_group_list)
            }

            override fun decode(reader: ProtoReader): QuestionGroupList {
                val questionGroupList = mutableListOf<QuestionList>()
                // The token opened here is closed by endMessageAndGetUnknownFields once nextTag
                // reports the end.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when {
                        // A tag of -1 ends the loop. Each tag-1 record appends one element in wire
                        // order, and other tags are kept as unknown bytes.
                        tag == -1 -> break
                        tag == 1 -> questionGroupList.add(QuestionList.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QuestionGroupList(
                    questionGroupList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each QuestionList is redacted by its own adapter, and the unknown bytes are dropped.
            override fun redact(value: QuestionGroupList) = QuestionGroupList(
                question_group_list = value.question_group_list.redactElements(QuestionList.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * This fixes the serialized version for the Serializable Wire message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
