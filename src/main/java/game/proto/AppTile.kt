/*
 * Defines an immutable proto3 message with seven scalar fields, plus the Wire adapter that
 * converts it to and from protobuf bytes. Decoding goes through ADAPTER.decode, which reads each
 * tag into a local and then builds a new AppTile. Encoding uses encodedSize and one of the two
 * encode overloads, and each of them skips fields that hold their default value. Unknown tags read
 * during decoding are kept in unknownFields, written back after the known fields, counted in
 * equals and hashCode, and dropped by redact. The cached hash lives in the Message base class and
 * is shared by every hashCode call on the same instance.
 */
package game.proto

import app.strings.StringTable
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

/**
 * Tags 1 to 7 are each property's identity on the wire. With OMIT_IDENTITY, an empty string or
 * false is never written, so a decoded message cannot tell a default value from an absent field.
 */
class AppTile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val icon: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "aniIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val ani_icon: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "useAniIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val use_ani_icon: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val deeplink: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cornerIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val corner_icon: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val web_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppTile, Nothing>(ADAPTER, unknownFields) {
  // Never returns: it always throws an AssertionError whose message is the 122 characters of the
  // literal below, after each one passes through the shift.
  override fun newBuilder(): Nothing {
    // Each printable character is shifted back by four within the printable ASCII range
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Only codes 33 through 127 are shifted, and any other code is copied unchanged. Example:
      // code 33 becomes -4, the remainder stays -4, adding 94 gives 90, and adding 33 gives 123,
      // so the shift wraps from the bottom of the range to its top.
      if (c <= 127 && c >= 33) {
        c -= 37
        var shifted = c % 94
        // Kotlin's % keeps the sign of the dividend, so a negative remainder has to be lifted back
        // into 0 to 93 here.
        if (shifted < 0) {
          shifted += 94
        }
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppTile) return false
    // Unknown fields are compared as well, so two messages with equal known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (ani_icon != other.ani_icon) return false
    if (use_ani_icon != other.use_ani_icon) return false
    if (deeplink != other.deeplink) return false
    if (corner_icon != other.corner_icon) return false
    if (web_url != other.web_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the Message base class, where zero means not yet computed, so a
    // message whose hash is zero is recomputed on every call. Each step multiplies by 37 and adds
    // the next field's hash, in the same order that equals checks them.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + ani_icon.hashCode()
      result = result * 37 + use_ani_icon.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + corner_icon.hashCode()
      result = result * 37 + web_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value after its label is a string passed through sanitize, except use_ani_icon, which
    // is appended as true or false.
    result += StringTable.decodeString("reqiA") + sanitize(name)
    result += StringTable.decodeString("mgsrA") + sanitize(icon)
    result += StringTable.decodeString("ermcmgsrA") + sanitize(ani_icon)
    result += StringTable.decodeString("ywicermcmgsrA") + use_ani_icon
    result += StringTable.decodeString("hiitpmroA") + sanitize(deeplink)
    result += StringTable.decodeString("gsvrivcmgsrA") + sanitize(corner_icon)
    result += StringTable.decodeString("{ifcyvpA") + sanitize(web_url)
    // All seven entries always appear, even for empty fields, in tag order between the decoded
    // prefix and postfix.
    return result.joinToString(
      prefix = StringTable.decodeString("KeqiJyrgxmsrIrxvergi!"),
      separator = StringTable.decodeString("0 "),
      postfix = StringTable.decodeString("#")
    )
  }

  // Keeps all seven known fields and replaces only the preserved unknown bytes; redact relies on
  // this.
  fun copy(unknownFields: ByteString): AppTile = AppTile(name, icon, ani_icon, use_ani_icon, deeplink,
      corner_icon, web_url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppTile> = object : ProtoAdapter<AppTile>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppTile::class, 
      StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiJyrgxmsrIrxvergi"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decodeString("etm3keqi2tvsxs")
    ) {
      override fun encodedSize(value: AppTile): Int {
        var size = value.unknownFields.size
        // Must count exactly what encode writes. Example: name "ab" adds one key byte, one length
        // byte and two data bytes, four in all, while an empty name adds nothing.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.ani_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ani_icon)
        if (value.use_ani_icon != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.use_ani_icon)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.deeplink)
        if (value.corner_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.corner_icon)
        if (value.web_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.web_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppTile) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.ani_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ani_icon)
        if (value.use_ani_icon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_ani_icon)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deeplink)
        if (value.corner_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.corner_icon)
        if (value.web_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.web_url)
        // Unknown bytes go last, after fields 1 through 7 in tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AppTile) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first and
        // then tags 7 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.web_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.web_url)
        if (value.corner_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.corner_icon)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deeplink)
        if (value.use_ani_icon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_ani_icon)
        if (value.ani_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ani_icon)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): AppTile {
        var name: String = StringTable.decodeString("")
        var icon: String = StringTable.decodeString("")
        var ani_icon: String = StringTable.decodeString("")
        var use_ani_icon: Boolean = false
        var deeplink: String = StringTable.decodeString("")
        var corner_icon: String = StringTable.decodeString("")
        var web_url: String = StringTable.decodeString("")
        // forEachTag runs the block once per field on the wire and returns the bytes of every
        // field handed to readUnknownField. A tag seen twice overwrites its earlier value, and a
        // tag never seen leaves its local at its initial value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> ani_icon = ProtoAdapter.STRING.decode(reader)
            4 -> use_ani_icon = ProtoAdapter.BOOL.decode(reader)
            5 -> deeplink = ProtoAdapter.STRING.decode(reader)
            6 -> corner_icon = ProtoAdapter.STRING.decode(reader)
            7 -> web_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppTile(
          name = name,
          icon = icon,
          ani_icon = ani_icon,
          use_ani_icon = use_ani_icon,
          deeplink = deeplink,
          corner_icon = corner_icon,
          web_url = web_url,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are cleared; all seven known fields, including deeplink
      // and web_url, pass through unchanged.
      override fun redact(value: AppTile): AppTile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Version identifier for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
