/*
 * Defines an immutable proto3 message with a callee id, a PrivateRoomCallScene and a caller
 * string, plus the Wire adapter that sizes, writes, reads and redacts it. A field equal to its
 * default (0, the NONE scene or an empty string) is left out of the encoded bytes, and decoding
 * restores that default when the tag is missing. Tags the adapter does not recognise are kept as
 * raw unknownFields. They are written back after the known fields and count in equals and
 * hashCode, so a decode-then-encode round trip keeps them. newBuilder always throws, so instances
 * are built only through constructors or copy.
 */
package app.publish

import app.strings.StringTable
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
 * Field values are fixed once constructed; copy can swap only unknownFields, so any other change
 * means building a new instance.
 */
class CallInvite(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "calleeUid",
      schemaIndex = 0
    )
    val callee_uid: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.syradex.lib.api.hiiu.PrivateRoomCallScene#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val scene: PrivateRoomCallScene = PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "callFrom",
      schemaIndex = 2
    )
    val call_from: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallInvite, Nothing>(ADAPTER, unknownFields) {
  /** The form the Java caller uses: bit 3 of the default-argument mask leaves unknownFields empty. */
  constructor(callee_uid: Long, scene: PrivateRoomCallScene, call_from: String, @Suppress("UNUSED_PARAMETER") defaults: Int) :
    this(callee_uid, scene, call_from, ByteString.EMPTY)

  /**
   * Never returns: it assembles a message from the literal below and throws it as an
   * AssertionError.
   */
  override fun newBuilder(): Nothing {
    // Shift each printable ASCII character back by 37 within the 94-character range
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Only codes 33 through 127 are shifted; spaces and anything outside that range are copied
      // unchanged.
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        // Kotlin's % keeps the sign of the dividend, so a code below 37 gives a negative remainder
        // that is wrapped here; for code 33: 33 - 37 = -4, -4 + 94 = 90, 90 + 33 = 123.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * Keeps the three field values and replaces only unknownFields; redact uses this to drop
   * unrecognised data.
   */
  fun copy(unknownFields: ByteString): CallInvite =
      CallInvite(callee_uid, scene, call_from, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallInvite) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    return unknownFields == other.unknownFields && callee_uid == other.callee_uid && scene ==
        other.scene && call_from == other.call_from
  }

  override fun hashCode(): Int {
    // Reads the cache held in the inherited hashCode field; 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so field order changes the
      // result.
      result = result * 37 + callee_uid.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + call_from.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each entry is a label from StringTable.ReviewConfig.decodeString followed by the value;
    // call_from goes through Wire's sanitize first.
    result += StringTable.ReviewConfig.decodeString("geppiicymhA") + callee_uid
    result += StringTable.ReviewConfig.decodeString("wgiriA") + scene
    result += StringTable.ReviewConfig.decodeString("geppcjvsqA") + sanitize(call_from)
    return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("MrmxmexiViu!"),
        separator = StringTable.ReviewConfig.decodeString("0 "), postfix =
    StringTable.ReviewConfig.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CallInvite> = object : ProtoAdapter<CallInvite>(
      FieldEncoding.LENGTH_DELIMITED,
      CallInvite::class,
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2MrmxmexiViu"),
      Syntax.PROTO_3,
      null,
      StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
    ) {
      // Must total exactly the bytes encode writes, unknownFields included, or a length prefix
      // built from this size would not match the payload.
      override fun encodedSize(value: CallInvite): Int {
        var size = value.unknownFields.size
        if (value.callee_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.callee_uid)
        if (value.scene != PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE) size +=
            PrivateRoomCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        if (value.call_from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.call_from)
        return size
      }

      // Writes tags in ascending order 1, 2, 3 and appends unknownFields last.
      override fun encode(writer: ProtoWriter, value: CallInvite) {
        if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.callee_uid)
        if (value.scene != PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE) PrivateRoomCallScene.ADAPTER.encodeWithTag(writer,
            2, value.scene)
        if (value.call_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.call_from)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
      // forward encode: unknownFields written first land last and tag 1 written last lands first,
      // giving the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: CallInvite) {
        writer.writeBytes(value.unknownFields)
        if (value.call_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.call_from)
        if (value.scene != PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE) PrivateRoomCallScene.ADAPTER.encodeWithTag(writer,
            2, value.scene)
        if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.callee_uid)
      }

      // Locals start at the proto3 defaults so absent tags decode to the constructor's defaults;
      // if a tag repeats, the later value wins.
      override fun decode(reader: ProtoReader): CallInvite {
        var callee_uid: Long = 0
        var scene: PrivateRoomCallScene = PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE
        var call_from: String = ""
        // forEachTag visits every tag and returns the bytes of the fields stored as unknown during
        // the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> callee_uid = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              scene = PrivateRoomCallScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> call_from = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallInvite(
          callee_uid = callee_uid,
          scene = scene,
          call_from = call_from,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction clears only unknownFields and keeps
      // callee_uid, scene and call_from.
      override fun redact(value: CallInvite): CallInvite = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
