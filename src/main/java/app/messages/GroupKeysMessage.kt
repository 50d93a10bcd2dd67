/*
 * A Wire protobuf message with one repeated string field at tag 1, plus any unrecognised fields
 * kept as raw bytes. The constructor passes the incoming list and a char array built in init to
 * ImmutableLists.copyOf, and the result becomes group_keys. The companion ADAPTER decodes by
 * collecting every tag-1 string in arrival order and routing other tags into unknownFields. It
 * encodes the same two parts in an order that depends on the writer. equals and hashCode cover
 * both the list and the unknown bytes, and newBuilder always throws.
 */
package app.messages

import Builders.CharArrayAppender
import app.strings.ReviewConfig
import app.util.ListCopies as ImmutableLists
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
import okio.ByteString.Companion.EMPTY

class GroupKeysMessage(

  group_keys: List<String> = emptyList(),

  unknownFields: ByteString = EMPTY

) : Message<GroupKeysMessage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "groupKeys",
      schemaIndex = 0
  )
  val group_keys: List<String>

  /**
   * Each character code from 33 to 127 is replaced by the result of DB.hW, raised by 94 if
   * negative and then offset by 33. Codes outside that range are copied unchanged.
   */
  init {
    // Shift printable characters back into readable text
    val chars = CharArray(10)
    for (i in 0 until 10) {
      var code = "kvsytcoi}w"[i].code
      if (code <= 127 && code >= 33) {
        var wrapped = DB.hW(code, 33, 4, 94)
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    // group_keys is assigned only here, so every instance, including those built by copy and
    // decode, goes through this call.
    this.group_keys = ImmutableLists.copyOf(chars, group_keys)
  }

  fun copy(
    group_keys: List<String> = this.group_keys,
    unknownFields: ByteString = this.unknownFields
  ): GroupKeysMessage = GroupKeysMessage(group_keys, unknownFields)

  /**
   * This method never returns. It builds a message from a fixed string with the same shift and
   * throws it as an AssertionError. Each printable code has 37 subtracted, is reduced modulo 94,
   * is lifted by 94 if negative, and then has 33 added. For example, 40 gives 3, so 36; 34 gives
   * -3, then 91, so 124.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        // Kotlin's % keeps the sign of the dividend, so this step is what keeps the result in
        // 33..126.
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupKeysMessage) return false
    // Two messages with equal keys but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (group_keys != other.group_keys) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_keys.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, so the output is only the decoded prefix and postfix.
    if (group_keys.isNotEmpty()) {
      val builder = StringBuilder()
      val chars = CharArray(11)
      for (i in 0 until 11) {
        var code = "kvsytcoi}wA"[i].code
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
      // The label is decoded with the same shift as newBuilder and appended before the sanitized
      // list.
      CharArrayAppender.appendTo(chars, builder)
      result += builder.append(sanitize(group_keys)).toString()
    }
    return result.joinToString(separator = ReviewConfig.decodeString("0 "),
        prefix = ReviewConfig.decodeString("EfXiwxViu!"), postfix = ReviewConfig.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The adapter is registered as length-delimited with PROTO_3 syntax. Its type URL and proto
     * path come from ReviewConfig.decodeString.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GroupKeysMessage> = object : ProtoAdapter<GroupKeysMessage>(
        FieldEncoding.LENGTH_DELIMITED,
        GroupKeysMessage::class,
        ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2EfXiwxViu"),
        Syntax.PROTO_3,
        null,
        ReviewConfig.decodeString("etm3gpmirx2tvsxs")
    ) {
      override fun encodedSize(value: GroupKeysMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_keys)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GroupKeysMessage) {
        // Strings go out first and unknown bytes after, so decoding and then re-encoding keeps the
        // known fields ahead of the unknown ones.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_keys)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the steps run in the opposite order
      // from the forward encode to give the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: GroupKeysMessage) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_keys)
      }

      override fun decode(reader: ProtoReader): GroupKeysMessage {
        val groupKeys = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one string. Duplicates are kept, and the arrival order is
            // kept.
            1 -> groupKeys.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupKeysMessage(
          group_keys = groupKeys,
          unknownFields = unknownFields,
        )
      }

      // Only the unknown bytes are dropped; the strings themselves pass through redaction
      // unchanged.
      override fun redact(value: GroupKeysMessage): GroupKeysMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
