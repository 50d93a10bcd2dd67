/*
 * Wraps one GuideTipScene in a proto3 message and converts it to and from protobuf bytes with the
 * Wire library. The companion ADAPTER writes the scene only when it is not GUIDE_TIP_SCENE_NONE,
 * so a message for the none scene is empty apart from unknown bytes. Decoding keeps scene numbers
 * this build does not list as unknown fields rather than failing.
 */
package api.activation_giftbag

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks whether to show the gift-bag guide tip in a scene.
 */
public class GuideTipSceneMessage(
  @field:WireField(
    tag = 1,
    adapter = "api.activation_giftbag.GuideTipScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val scene: GuideTipScene = GuideTipScene.GUIDE_TIP_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideTipSceneMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and Java callers that reach it get an AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideTipSceneMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "scene=${scene}"
    return result.joinToString(prefix = "GuideTipSceneMessage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    scene: GuideTipScene = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): GuideTipSceneMessage = GuideTipSceneMessage(scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GuideTipSceneMessage> = object : ProtoAdapter<GuideTipSceneMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      GuideTipSceneMessage::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GuideTipSceneMessage): Int {
        var size = value.unknownFields.size
    // An enum is sent as its number, so GUIDE_TIP_SCENE_IM costs 2 bytes (the key and varint 1).
    if (value.scene != GuideTipScene.GUIDE_TIP_SCENE_NONE) size += GuideTipScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GuideTipSceneMessage) {
        if (value.scene != GuideTipScene.GUIDE_TIP_SCENE_NONE) GuideTipScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GuideTipSceneMessage) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer prepends, so unknown bytes are written first to end up after the
        // scene.
        if (value.scene != GuideTipScene.GUIDE_TIP_SCENE_NONE) GuideTipScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): GuideTipSceneMessage {
    var scene: GuideTipScene = GuideTipScene.GUIDE_TIP_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // An unlisted number, say 9, makes the enum adapter throw. The number is then stored as
          // a varint unknown field under tag 1 and scene stays NONE, so re-encoding still sends 9
          // under tag 1.
          1 -> try { scene = GuideTipScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideTipSceneMessage(
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Only unrecognised bytes are dropped, including any unlisted scene number that decode kept
      // there.
      override fun redact(`value`: GuideTipSceneMessage): GuideTipSceneMessage = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
