/*
 * Represents a notice as a proto3 message with a show flag on tag 1 and a content string on tag 2,
 * plus unknown fields, together with its Wire adapter. Default values (false and the empty string)
 * are left off the wire and come back as defaults when decode does not see their tag. equals and a
 * cached hashCode compare both fields and unknownFields. toString builds its text through the
 * entry appenders and ListJoiner.
 */
package app.messages

import app.collections.ListJoiner
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.strings.ReviewConfig
import text.StringEntryAppender
import unnamed.BooleanEntryAppender

/**
 * A notice with a visibility flag and its text.
 *
 * @param show whether the notice is shown
 * @param content the notice text
 */
public class TranslationNotice(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val show: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationNotice, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps both fields and swaps only the unknown bytes; redact uses this to clear them.
   */
  public fun copy(unknownFields: ByteString): TranslationNotice =
      TranslationNotice(show, content, unknownFields)

  /**
   * Always throws, because the Nothing builder type offers no builder; the AssertionError message
   * comes from the same character rotation used by the other messages.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      // Shifts each printable character back to restore the text.
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationNotice) return false
    if (unknownFields != other.unknownFields) return false
    if (show != other.show) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class's hashCode slot acts as a cache and is recomputed whenever it holds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show.hashCode()
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // show goes in through BooleanEntryAppender and content through StringEntryAppender. Both are
    // handed the same result list, which ListJoiner then joins.
    val builder = BooleanEntryAppender.append(StringBuilder().append(ReviewConfig.decodeString("wls{A")),
        show, result).append(ReviewConfig.decodeString("gsrxirxA"))
    return ListJoiner.join(result, StringEntryAppender.appendLast(content, builder, result, "0 "),
        ReviewConfig.decodeString("KixErglsvMrxvshygiTstMrjsVwt!"), ReviewConfig.decodeString("#"), null,
        56)
  }

  public companion object {
    @JvmField
    @Suppress("RedundantModalityModifier")
    public val ADAPTER: ProtoAdapter<TranslationNotice> = object : ProtoAdapter<TranslationNotice>(
      FieldEncoding.LENGTH_DELIMITED, 
      TranslationNotice::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2KixErglsvMrxvshygiTstMrjsVwt"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("etm3gpmirx2tvsxs")
    ) {
      override fun encodedSize(`value`: TranslationNotice): Int {
        var size = value.unknownFields.size
        if (value.show != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show)
        // Comparing against the empty string means empty content adds nothing. STRING size counts
        // the UTF-8 byte length plus its length prefix and tag, not the number of characters.
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TranslationNotice) {
        if (value.show != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order after the unknown bytes, so the back-to-front
      // buffer ends up with the same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: TranslationNotice) {
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.show != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show)
      }

      override fun decode(reader: ProtoReader): TranslationNotice {
        var isShow: Boolean = false
        var content: String = ""
        // A repeated tag overwrites the earlier value, and any other tag is stored raw in
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isShow = ProtoAdapter.BOOL.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TranslationNotice(
          show = isShow,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as redacted, so show and content survive and only the unknown
      // bytes are dropped.
      override fun redact(`value`: TranslationNotice): TranslationNotice = value.copy(unknownFields
          = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
