/*
 * Holds an immutable proto3 message with a device id string under tag 1 and a SendOptions enum
 * scene under tag 2, plus unrecognised fields kept as raw bytes. The companion ADAPTER does all
 * the wire work. decode reads each tag into locals and builds the instance, while encodedSize and
 * both encode overloads skip any field left at its default, so defaults never reach the wire.
 * equals, hashCode and toString cover the same three values, and hashCode caches its result in the
 * base Message. No builder exists, so instances come only from the constructor, copy or
 * ADAPTER.decode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class DeviceSceneReport(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deviceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val deviceId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.api.appfeature.ReportBussVercScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val scene: SendOptions = SendOptions.REPORT_BUSS_VERC_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceSceneReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the Nothing builder type means no builder can be returned; the error
   * text is rebuilt from the shifted string below.
   */
  override fun newBuilder(): Nothing {
    // Each printable character is shifted back to rebuild the text
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Each code in 33..127 moves back by 4 and wraps over 94 values. For example, 100 gives
      // 100-37=63, then 63%94=63, then 63+33=96. A code of 34 gives -3, which is lifted to 91 and
      // ends as 124. Codes outside that range, such as space, pass through unchanged.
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
   * Keeps deviceId and scene and swaps only the unknown bytes; redact relies on this to drop them.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): DeviceSceneReport =
      DeviceSceneReport(deviceId, scene, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSceneReport) return false
    // Unknown bytes take part in the comparison, so two reports with equal fields but different
    // preserved extras are not equal.
    if (unknownFields != other.unknownFields) return false
    if (deviceId != other.deviceId) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet. If the mix itself comes out as 0, it is
    // simply recomputed on each call, which still gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before adding each part makes the order of the parts matter.
      result = result * 37 + deviceId.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each part is a label from ReviewConfig.decode followed by its value. deviceId passes through
    // Wire's sanitize first, and the parts are joined with a decoded separator, prefix and
    // postfix.
    result += ReviewConfig.decode("hizmgicmhA") + sanitize(deviceId)
    result += ReviewConfig.decode("wgiriA") + scene
    return result.joinToString(separator = ReviewConfig.decode("0 "),
        prefix = ReviewConfig.decode("VitsvxFywwZivgViu!"), postfix = ReviewConfig.decode("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSceneReport> = object : ProtoAdapter<DeviceSceneReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSceneReport::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2VitsvxFywwZivgViu"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3gpmirx2tvsxs")
    ) {
      // Must match what encode writes: the unknown bytes plus the tagged size of each non-default
      // field. A report with an empty id and a NONE scene sizes to just its unknown bytes.
      override fun encodedSize(value: DeviceSceneReport): Int {
        var size = value.unknownFields.size
        if (value.deviceId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceId)
        if (value.scene != SendOptions.REPORT_BUSS_VERC_SCENE_NONE) size += SendOptions.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceSceneReport) {
        // Default values are skipped to follow OMIT_IDENTITY proto3 rules. The unknown bytes are
        // written last, so they follow the known fields.
        if (value.deviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceId)
        if (value.scene != SendOptions.REPORT_BUSS_VERC_SCENE_NONE) SendOptions.ADAPTER.encodeWithTag(writer,
            2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DeviceSceneReport) {
        // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse of
        // the forward encode to produce the same bytes.
        writer.writeBytes(value.unknownFields)
        if (value.scene != SendOptions.REPORT_BUSS_VERC_SCENE_NONE) SendOptions.ADAPTER.encodeWithTag(writer,
            2, value.scene)
        if (value.deviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceId)
      }

      override fun decode(reader: ProtoReader): DeviceSceneReport {
        var deviceId: String = ""
        var scene: SendOptions = SendOptions.REPORT_BUSS_VERC_SCENE_NONE
        // forEachTag visits every tag and returns the bytes collected by readUnknownField and
        // addUnknownField. A repeated tag overwrites the earlier value, and an absent tag leaves
        // its default in place.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deviceId = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              scene = SendOptions.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number that SendOptions does not know is kept as a varint unknown field
              // instead of failing the decode, so it survives a re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSceneReport(
          deviceId = deviceId,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; deviceId and scene are kept as they are.
      override fun redact(value: DeviceSceneReport): DeviceSceneReport = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
