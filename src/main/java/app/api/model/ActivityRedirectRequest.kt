/*
 * Wire proto3 message with one enum field, the scene whose activity entries are requested, plus
 * its adapter. Under OMIT_IDENTITY, scene is left off the wire when it equals
 * ACTIVITY_REDIRECT_SCENE_NONE. Decoding starts from that same value, so a missing field and NONE
 * read back alike. A scene number this build has no constant for is kept among the unknown fields
 * rather than failing the decode.
 */
package app.api.model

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
 * Asks for the activity entries of a scene.
 */
public class ActivityRedirectRequest(
  @field:WireField(
    tag = 1,
    adapter = "app.api.model.ActivityRedirectScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val scene: ActivityRedirectScene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityRedirectRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers use copy instead; calling this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * Cached like the other Wire messages: a stored 0 counts as not computed yet, so a real hash of
   * 0 is recomputed each time.
   */
  override fun hashCode(): Int {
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
    return result.joinToString(prefix = "ActivityRedirectRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    scene: ActivityRedirectScene = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): ActivityRedirectRequest = ActivityRedirectRequest(scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityRedirectRequest> = object : ProtoAdapter<ActivityRedirectRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityRedirectRequest::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: ActivityRedirectRequest): Int {
        var size = value.unknownFields.size
    // For ACTIVITY_REDIRECT_SCENE_IM (1) this adds 2 bytes, one tag byte and a one-byte varint;
    // NONE adds nothing.
    if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE) size += ActivityRedirectScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityRedirectRequest) {
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE) ActivityRedirectScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: the unknown fields go in first so they end up after the scene, as
      // in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivityRedirectRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE) ActivityRedirectScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectRequest {
    var scene: ActivityRedirectScene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // An unknown enum number, such as 7, leaves scene at NONE and is stored as a varint
          // unknown field on tag 1, so re-encoding still sends 7.
          1 -> try { scene = ActivityRedirectScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectRequest(
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; scene is kept.
      override fun redact(`value`: ActivityRedirectRequest): ActivityRedirectRequest = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
