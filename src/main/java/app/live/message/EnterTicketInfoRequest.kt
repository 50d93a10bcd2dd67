/*
 * Defines a proto3 request that pairs a live_id string with a scene value of type CardLoader, plus
 * the Wire adapter that sizes, writes and reads it. Fields at their defaults, the empty string and
 * GET_ENTER_TICKET_INFO_SCENE_NONE, are left off the wire and restored by decode, and unrecognised
 * tags are kept in unknownFields and written back after the known fields. A scene number that
 * CardLoader.ADAPTER cannot match is preserved as an unknown varint instead of failing the decode.
 */
package app.live.message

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

public class EnterTicketInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val live_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.api.live.GetEnterTicketInfoScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val scene: CardLoader = CardLoader.GET_ENTER_TICKET_INFO_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterTicketInfoRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    live_id: String = this.live_id,
    scene: CardLoader = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): EnterTicketInfoRequest = EnterTicketInfoRequest(live_id, scene, unknownFields)

  /**
   * Equality requires matching unknown bytes, live_id and scene, checked in that order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterTicketInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * Hashes unknownFields, then live_id, then scene with the multiply-by-37 step and caches the
   * result in the inherited field; a result of 0 is not cached and is recomputed each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Never returns a builder: each call throws an AssertionError whose 122-character message is
   * rebuilt with the same rotation over codes 33..127.
   */
  public override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      // Printable ASCII characters are rotated back by 37 places within the 94-character range.
      if (code <= 127 && code >= 33) {
        code -= 37
        var rotated = code % 94
        if (rotated < 0) {
          rotated += 94
        }
        code = rotated + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * Lists live_id through sanitize and scene through its own toString, wrapped in a prefix,
   * separator and postfix from ReviewConfig.decode.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${ReviewConfig.decode("pmzicmhA")}${sanitize(live_id)}"""
    result += """${ReviewConfig.decode("wgiriA")}$scene"""
    return result.joinToString(prefix = ReviewConfig.decode("KixIrxivXmgoixMrjsViu!"), separator =
        ReviewConfig.decode("0 "), postfix = ReviewConfig.decode("#"), transform = null)
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnterTicketInfoRequest> = object :
        ProtoAdapter<EnterTicketInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      EnterTicketInfoRequest::class,
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2pmzi2KixIrxivXmgoixMrjsViu"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decode("etm3pmzi2tvsxs")
    ) {
      // The scene is sized with CardLoader.ADAPTER only when it is not the NONE constant, matching
      // the skip in both encode methods so size and written bytes agree.
      public override fun encodedSize(`value`: EnterTicketInfoRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.scene != CardLoader.GET_ENTER_TICKET_INFO_SCENE_NONE) size +=
            CardLoader.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EnterTicketInfoRequest): Unit {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.scene != CardLoader.GET_ENTER_TICKET_INFO_SCENE_NONE)
            CardLoader.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward encode in reverse order, unknown bytes, then scene, then live_id, because
      // ReverseProtoWriter fills its output from the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: EnterTicketInfoRequest): Unit
          {
        writer.writeBytes(value.unknownFields)
        if (value.scene != CardLoader.GET_ENTER_TICKET_INFO_SCENE_NONE)
            CardLoader.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): EnterTicketInfoRequest {
        var live_id: String = ""
        var scene: CardLoader = CardLoader.GET_ENTER_TICKET_INFO_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            // An unmatched number raises EnumConstantNotFoundException; the catch records that
            // number under tag 2 as a VARINT unknown field so it is written out again on encode.
            // scene keeps its prior value, which is NONE unless an earlier tag 2 in the same input
            // set it. For example, a number CardLoader does not define leaves scene at NONE, yet
            // the number still reaches the output with the unknown bytes.
            2 -> try {
              scene = CardLoader.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterTicketInfoRequest(
          live_id = live_id,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields also drops any unmatched scene number that decode stored there,
      // while live_id and scene stay as they are.
      public override fun redact(`value`: EnterTicketInfoRequest): EnterTicketInfoRequest =
          value.copy(unknownFields = ByteString.EMPTY,
          )
    }

    private const val serialVersionUID: Long = 0
  }
}
