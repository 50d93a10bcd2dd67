/*
 * Models a proto3 message that pairs a ContextHolder enum scene under tag 1 with an optional
 * nested SwitchSettings message under tag 2, plus preserved unknown bytes. ADAPTER does all the
 * wire work. decode fills locals from each tag, while encodedSize and both encode overloads leave
 * out a NONE scene and a null switchInfo, passing nested work to SwitchSettings.ADAPTER. equals,
 * the cached hashCode and toString cover the same three values. Redaction recurses into switchInfo
 * through SwitchSettings.ADAPTER.redact.
 */
package app.messages

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TranslationSceneSwitch(
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.appfeature.TranslationScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val scene: ContextHolder = ContextHolder.TRANSLATION_SCENE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.api.appfeature.TranslationSwitchInfo#ADAPTER",
    jsonName = "switchInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val switchInfo: SwitchSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TranslationSceneSwitch, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing; the error text is rebuilt from the shifted
   * string below.
   */
  override fun newBuilder(): Nothing {
    // Each printable character is shifted back to rebuild the text
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Printable codes move back by 4 and wrap over the 94 codes starting at 33. For example, 120
      // becomes 116, and 36 gives -1, which is lifted to 93 and ends as 126.
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        if (shifted < 0) shifted += 94
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * scene is always carried over from this instance; only switchInfo and the unknown bytes can be
   * replaced.
   */
  fun copy(switchInfo: SwitchSettings? = this.switchInfo, unknownFields: ByteString =
      this.unknownFields): TranslationSceneSwitch = TranslationSceneSwitch(scene, switchInfo,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationSceneSwitch) return false
    // Unknown bytes are compared first, then scene, then switchInfo by its own equals, where two
    // nulls count as equal.
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    if (switchInfo != other.switchInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash is not yet computed; a mix that itself comes to 0 is recomputed on
    // each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      // A null switchInfo counts as 0, so without it the hash comes only from the unknown bytes
      // and scene.
      result = result * 37 + (switchInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += ReviewConfig.decode("wgiriA") + scene
    // switchInfo is listed only when present, while scene is always listed, even at NONE. Labels,
    // separator, prefix and postfix come from ReviewConfig.decode.
    if (switchInfo != null) result += ReviewConfig.decode("w{mxglcmrjsA") + switchInfo
    return result.joinToString(separator = ReviewConfig.decode("0 "),
        prefix = ReviewConfig.decode("StivexiXverwpexmsrJyrgxmsrVwt!"), postfix = ReviewConfig.decode("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TranslationSceneSwitch> = object : ProtoAdapter<TranslationSceneSwitch>(
      FieldEncoding.LENGTH_DELIMITED, 
      TranslationSceneSwitch::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2StivexiXverwpexmsrJyrgxmsrVwt"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3gpmirx2tvsxs")
    ) {
      override fun encodedSize(value: TranslationSceneSwitch): Int {
        var size = value.unknownFields.size
        if (value.scene != ContextHolder.TRANSLATION_SCENE_NONE) size += ContextHolder.ADAPTER.encodedSizeWithTag(1, value.scene)
        // The nested size comes from SwitchSettings.ADAPTER and includes the tag and the length
        // prefix around the nested bytes.
        if (value.switchInfo != null) size += SwitchSettings.ADAPTER.encodedSizeWithTag(2, value.switchInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TranslationSceneSwitch) {
        // Fields are written in tag order, and the unknown bytes are written last.
        if (value.scene != ContextHolder.TRANSLATION_SCENE_NONE) ContextHolder.ADAPTER.encodeWithTag(writer,
            1, value.scene)
        if (value.switchInfo != null) SwitchSettings.ADAPTER.encodeWithTag(writer, 2, value.switchInfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TranslationSceneSwitch) {
        // ReverseProtoWriter builds its output from the end, so unknown bytes go first and tag 1
        // goes last to match the forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        if (value.switchInfo != null) SwitchSettings.ADAPTER.encodeWithTag(writer, 2, value.switchInfo)
        if (value.scene != ContextHolder.TRANSLATION_SCENE_NONE) ContextHolder.ADAPTER.encodeWithTag(writer,
            1, value.scene)
      }

      override fun decode(reader: ProtoReader): TranslationSceneSwitch {
        var scene: ContextHolder = ContextHolder.TRANSLATION_SCENE_NONE
        var switchInfo: SwitchSettings? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              scene = ContextHolder.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A scene number that ContextHolder does not know is kept as a varint unknown field,
              // so decoding goes on and the value survives re-encoding.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last decoded message replaces the earlier ones
            // instead of merging with them.
            2 -> switchInfo = SwitchSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TranslationSceneSwitch(
          scene = scene,
          switchInfo = switchInfo,
          unknownFields = unknownFields
        )
      }

      // The nested settings are redacted through their own adapter and the unknown bytes are
      // dropped; a null switchInfo stays null and scene is kept.
      override fun redact(value: TranslationSceneSwitch): TranslationSceneSwitch = value.copy(
        switchInfo = value.switchInfo?.let(SwitchSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
