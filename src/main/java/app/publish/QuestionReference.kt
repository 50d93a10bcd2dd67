/*
 * Defines a proto3 Wire message with a string question_id at tag 1 and a repeated string list at
 * tag 2, and keeps unrecognised wire fields in unknownFields. Its ADAPTER computes the encoded
 * size, writes with either a forward or a reverse writer, and decodes tags back into a new
 * instance. Equality and the cached hash cover both fields and unknownFields. There is no builder,
 * so changes go through copy.
 */
package app.publish

import app.game.ListAppender
import app.strings.ReviewConfig
import androidx.appcompat.widget.DB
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

/**
 * Under OMIT_IDENTITY an empty question_id is not written, so it decodes back as the empty
 * default.
 */
class QuestionReference(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "questionId",
    schemaIndex = 0,
  )
  val question_id: String = "",
  usedquestionidlist: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuestionReference, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "usedQuestionIdList",
    schemaIndex = 1,
  )
  /**
   * The stored list is whatever ListAppender.immutableCopy returns for the decoded name characters
   * and the constructor list.
   */
  val used_question_id_list: List<String> = run {
    // Decodes the shifted field name handed along with the list.
    val nameChars = CharArray(21)
    // For codes from 33 to 127, the DB.hW result is pushed into 0..93 when negative and then
    // offset by 33; other codes pass through unchanged.
    for (index in 0 until 21) {
      var code = "ywihcuyiwxmsrcmhcpmwx"[index].code
      if (code <= 127 && code >= 33) {
        var wrapped = DB.hW(code, 33, 4, 94)
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      nameChars[index] = code.toChar()
    }
    ListAppender.immutableCopy(nameChars,
        usedquestionidlist)
  }

  /**
   * Every call throws AssertionError, so callers must use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing {
    // Decodes the shifted error message.
    val messageChars = CharArray(122)
    for (index in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[index].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      messageChars[index] = code.toChar()
    }
    throw AssertionError(String(messageChars))
  }

  /**
   * Two messages that differ only in their unknown fields compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuestionReference) return false
    if (unknownFields != other.unknownFields) return false
    if (question_id != other.question_id) return false
    if (used_question_id_list != other.used_question_id_list) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a hash that really
    // is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37
      // With hashes of 1, 2 and 3 for unknownFields, question_id and the list, the result is
      // ((1*37)+2)*37+3 = 1446.
      result = (result + question_id.hashCode()) * 37 + used_question_id_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += ReviewConfig.decodeString("uyiwxmsrcmhA") + sanitize(question_id)
    // question_id is always printed, but the list is printed only when it is non-empty; both
    // values pass through sanitize.
    if (used_question_id_list.isNotEmpty()) {
        result +=
            ReviewConfig.decodeString("ywihcuyiwxmsrcmhcpmwxA") +
            sanitize(used_question_id_list)
    }
    return result.joinToString(prefix = ReviewConfig.decodeString("LerhpiJyrKeqiTevqeq!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
  }

  fun copy(
    question_id: String = this.question_id,
    used_question_id_list: List<String> = this.used_question_id_list,
    unknown_fields: ByteString = this.unknownFields,
  ): QuestionReference = QuestionReference(question_id, used_question_id_list, unknown_fields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<QuestionReference> = object : ProtoAdapter<QuestionReference>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuestionReference::class, 
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2LerhpiJyrKeqiTevqeq"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
    ) {
      // The size follows encode exactly: the question field counts only when it is non-empty, and
      // an empty list adds nothing.
      override fun encodedSize(value: QuestionReference): Int {
        var size = value.unknownFields.size
        if (value.question_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.question_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.used_question_id_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: QuestionReference) {
        if (value.question_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.question_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.used_question_id_list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are written in the opposite order to give
      // the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: QuestionReference) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.used_question_id_list)
        if (value.question_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.question_id)
      }

      override fun decode(reader: ProtoReader): QuestionReference {
        var question_id: String = ""
        val used_question_id_list = mutableListOf<String>()
        // If tag 1 repeats, the last value wins; each tag 2 appends one string, and any other tag
        // is stored in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> question_id = ProtoAdapter.STRING.decode(reader)
            2 -> used_question_id_list.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return QuestionReference(
          question_id = question_id,
          usedquestionidlist = used_question_id_list,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown fields and keeps both string fields unchanged.
      override fun redact(value: QuestionReference): QuestionReference = value.copy(
        unknown_fields = ByteString.EMPTY
      )
    }
  }
}
