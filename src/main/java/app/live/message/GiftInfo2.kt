/*
 * Holds one gift's id, name and icon as an immutable proto3 message, turned into bytes and back by
 * the companion ADAPTER. The size and encode methods skip each field still at its default. decode
 * keeps tags it does not recognise in unknownFields, so they are written out again unchanged.
 * equals and hashCode cover those unknown bytes as well as the three fields. There is no builder,
 * so copy is how a changed instance is made.
 */
package app.live.message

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
 * 礼物
 */
class GiftInfo2(
  /**
   * 礼物Id
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "giftId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val gift_id: Long = 0L,
  /**
   * 礼物名称
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "giftName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val gift_name: String = "",
  /**
   * 礼物图标
   */
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "giftIcon",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  public val gift_icon: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared to return Nothing, so every call ends in the AssertionError below and no builder can
   * be obtained for this message.
   */
  override public fun newBuilder(): Nothing {
    // The message text is stored shifted; printable ASCII characters are rotated back.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (c <= 127 && c >= 33) {
        // Codes 37 to 127 move down by four, so 40 becomes 36, while 33 to 36 wrap to 123 to 126;
        // characters outside 33 to 127 are copied as they are.
        c -= 37
        var rotated = c % 94
        // Kotlin's % keeps the dividend's sign, so a negative remainder is raised by 94 into the
        // range 0 to 93.
        if (rotated < 0) rotated += 94
        c = rotated + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftInfo2) return false
    // Retained unknown bytes take part, so two gifts with the same id, name and icon but different
    // unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (gift_id != other.gift_id) return false
    if (gift_name != other.gift_name) return false
    if (gift_icon != other.gift_icon) return false
    return true
  }

  override public fun hashCode(): Int {
    // The cached value from Message is used while it is non-zero; a hash that works out to 0 is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gift_id.hashCode()
      result = result * 37 + gift_name.hashCode()
      result = result * 37 + gift_icon.hashCode()
      hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.decode("kmjxcmhA") + gift_id
    result += StringTable.decode("kmjxcreqiA") + sanitize(gift_name)
    result += StringTable.decode("kmjxcmgsrA") + sanitize(gift_icon)
    return result.joinToString(prefix = StringTable.decode("MrzmxiKmjxw!"),
        separator = StringTable.decode("0 "), postfix = StringTable.decode("#"))
  }

  public fun copy(
    gift_id: Long = this.gift_id,
    gift_name: String = this.gift_name,
    gift_icon: String = this.gift_icon,
    unknownFields: ByteString = this.unknownFields,
  ): GiftInfo2 = GiftInfo2(gift_id, gift_name, gift_icon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftInfo2> = object : ProtoAdapter<GiftInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftInfo2::class, 
      StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2MrzmxiKmjxw"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decode("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: GiftInfo2): Int {
        var size = value.unknownFields.size
        // Counts only the fields that encode will write. For example, gift_id 5 adds 2 bytes (key
        // and one varint byte) and gift_name abc adds 5 (key, length, three bytes), giving 7 when
        // there are no unknown fields.
        if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gift_id)
        if (value.gift_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.gift_name)
        if (value.gift_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.gift_icon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftInfo2) {
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
        if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GiftInfo2) {
        // ReverseProtoWriter builds its output from the end backwards, so writing unknown bytes
        // first and tags 3 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
        if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
      }

      override fun decode(reader: ProtoReader): GiftInfo2 {
        var gift_id: Long = 0L
        var gift_name: String = StringTable.decode("")
        var gift_icon: String = StringTable.decode("")
        // forEachTag returns the bytes saved by readUnknownField; a tag that repeats keeps its
        // last value, and an absent tag keeps its starting value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gift_id = ProtoAdapter.INT64.decode(reader)
            2 -> gift_name = ProtoAdapter.STRING.decode(reader)
            3 -> gift_icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftInfo2(
          gift_id = gift_id,
          gift_name = gift_name,
          gift_icon = gift_icon,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; id, name and icon are kept.
      override fun redact(value: GiftInfo2): GiftInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
