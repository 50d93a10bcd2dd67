/*
 * Carries a repeated list of UserActionScene values at tag 1. When decode meets a number that
 * matches no known constant, it keeps that raw number as a varint unknown field instead of
 * failing, so the number survives in unknownFields and is written out again on encode. The init
 * block stores the list through immutableCopyOf. equals and the cached hashCode cover scenes and
 * unknownFields, and redact clears only unknownFields.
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
import okio.ByteString

class UserActionSceneList(
  scenes: List<UserActionScene> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionSceneList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.syradex.lib.api.muser.UserActionScene#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.REPEATED
  )
  val scenes: List<UserActionScene>

  /**
   * Builds the name argument for immutableCopyOf with the DB.hW loop. scenes is assigned only
   * here.
   */
  init {
    val chars = CharArray(6)
    for (i in 0 until 6) {
      var code = "wgiriw"[i].code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    this.scenes = immutableCopyOf(String(chars), scenes)
  }

  /**
   * Always throws AssertionError, carrying text rebuilt by the subtract-37, mod-94 shift.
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

  /**
   * Keeps scenes and replaces unknownFields. redact uses it to strip the unknown bytes.
   */
  fun copy(unknownFields: ByteString): UserActionSceneList = UserActionSceneList(scenes, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserActionSceneList) return false
    if (unknownFields != other.unknownFields) return false
    if (scenes != other.scenes) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and a hash that really equals 0 is recomputed on each
   * call. It is combined as the unknownFields hash times 37 plus the scenes hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenes.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty scenes list adds nothing, leaving only the prefix and postfix in the output.
    if (scenes.isNotEmpty()) {
      val chars = CharArray(7)
      for (i in 0 until 7) {
        var code = "wgiriwA"[i].code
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
      result += String(chars) + scenes
    }
    return result.joinToString(
        prefix = ReviewConfig.decode("KixYwivEgxmsrGsrjmkViu!"), separator = ReviewConfig.decode("0 "),
        postfix = ReviewConfig.decode("#")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserActionSceneList> = object :
        ProtoAdapter<UserActionSceneList>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionSceneList::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qywiv2KixYwivEgxmsrGsrjmkViu"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3ywiv2tvsxs")
        ) {
      override fun encodedSize(`value`: UserActionSceneList): Int {
        var size = value.unknownFields.size
        // An empty list contributes 0 bytes. Otherwise the repeated adapter sizes every element
        // together with its tag-1 key.
        size += UserActionScene.ADAPTER.asRepeated().encodedSizeWithTag(1, value.scenes)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserActionSceneList) {
        UserActionScene.ADAPTER.asRepeated().encodeWithTag(
            writer, 1,
            value.scenes
        )
        writer.writeBytes(value.unknownFields)
      }

      // Written back-to-front: unknownFields goes first so that it ends up after the scenes in the
      // final bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserActionSceneList) {
        writer.writeBytes(value.unknownFields)
        UserActionScene.ADAPTER.asRepeated().encodeWithTag(
            writer, 1,
            value.scenes
        )
      }

      override fun decode(reader: ProtoReader): UserActionSceneList {
        val scenes = mutableListOf<UserActionScene>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // tryDecode adds the decoded value into scenes. An unrecognised number throws
              // EnumConstantNotFoundException, which carries that number in e.value.
              UserActionScene.ADAPTER.tryDecode(reader, scenes)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Recording the number again as a varint under the same tag keeps it in
              // unknownFields, so encoding the message still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserActionSceneList(
            scenes = scenes,
            unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UserActionSceneList): UserActionSceneList = value.copy(
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
