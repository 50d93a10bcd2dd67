/*
 * Wraps a repeated list of UserActionConfig messages at tag 1 as a Wire message. The init block
 * stores the constructor list through immutableCopyOf. ADAPTER writes each element as its own
 * tag-1 record followed by any kept unknown bytes, and decode gathers tag-1 records back into a
 * list. equals and the cached hashCode cover both actions and unknownFields. redact also passes
 * every element through UserActionConfig.ADAPTER's redaction.
 */
package app.muser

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class UserActionConfigList2(
  actions: List<UserActionConfig> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionConfigList2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.syradex.lib.api.muser.UserActionConfig#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.REPEATED
  )
  val actions: List<UserActionConfig>

  /**
   * Rebuilds the name argument for immutableCopyOf with the shifting loop, sending in-range codes
   * through DB.hW. actions is assigned only here, so it always holds that call's result.
   */
  init {
    val chars = CharArray(7)
    for (i in 0 until 7) {
      var code = "egxmsrw"[i].code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    this.actions = immutableCopyOf(String(chars), actions)
  }

  /**
   * Always throws AssertionError, with a message rebuilt by the same subtract-37, mod-94 shift
   * used in the other members.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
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
    val message = String(chars)
    throw AssertionError(message)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserActionConfigList2) return false
    if (unknownFields != other.unknownFields) return false
    if (actions != other.actions) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
   * comes out as 0 is recomputed on every call. It is combined as the unknownFields hash times 37
   * plus the list hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + actions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds no entry, so a message without actions prints only the prefix and
    // postfix.
    if (actions.isNotEmpty()) {
      val chars = CharArray(8)
      for (i in 0 until 8) {
        var code = "egxmsrwA"[i].code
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
      result += String(chars) + actions
    }
    return result.joinToString(
        prefix = ReviewConfig.decode("VitsvxYwivEgxmsrViu!"), separator = ReviewConfig.decode("0 "),
        postfix = ReviewConfig.decode("#")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserActionConfigList2> = object :
        ProtoAdapter<UserActionConfigList2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionConfigList2::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qywiv2VitsvxYwivEgxmsrViu"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3ywiv2tvsxs")
        ) {
      override fun encodedSize(`value`: UserActionConfigList2): Int {
        var size = value.unknownFields.size
        // Repeated message fields are not packed: each element costs a tag-1 key, a length varint
        // and its own encoded size. An empty list adds 0 bytes.
        size += UserActionConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.actions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserActionConfigList2) {
        UserActionConfig.ADAPTER.asRepeated().encodeWithTag(
            writer, 1,
            value.actions
        )
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
      // actions second gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserActionConfigList2) {
        writer.writeBytes(value.unknownFields)
        UserActionConfig.ADAPTER.asRepeated().encodeWithTag(
            writer, 1,
            value.actions
        )
      }

      override fun decode(reader: ProtoReader): UserActionConfigList2 {
        val actions = mutableListOf<UserActionConfig>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence holds one element, so repeated tags are appended in the order
            // they appear on the wire.
            1 -> actions.add(UserActionConfig.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserActionConfigList2(
            actions = actions,
            unknownFields = unknownFields
        )
      }

      // Besides clearing unknownFields, redaction rebuilds the list with every element redacted by
      // its own adapter.
      override fun redact(`value`: UserActionConfigList2): UserActionConfigList2 = UserActionConfigList2(
          actions =
          value.actions.redactElements(UserActionConfig.ADAPTER), unknownFields =
              ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
