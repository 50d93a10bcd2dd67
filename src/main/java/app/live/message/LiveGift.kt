/*
 * Pairs a live session id with a gift id in an immutable proto3 message that the companion ADAPTER
 * converts to and from bytes. live_id is written only when it is not "" and gift_id only when it
 * is not 0, so an instance built with no arguments encodes to its unknown fields alone. Decoding
 * starts from those same defaults and fills in each tag it meets, saving the rest for re-encoding.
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
class LiveGift(
  /**
   * liveID
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "liveId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val live_id: String = "",
  /**
   * 礼物Id
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "giftId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val gift_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGift, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, since the return type is Nothing; copy takes the place of a builder.
   */
  override public fun newBuilder(): Nothing {
    // The message text is stored shifted; printable ASCII characters are rotated back.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (c <= 127 && c >= 33) {
        c -= 37
        var rotated = c % 94
        if (rotated < 0) rotated += 94
        // Because the remainder is now in 0 to 93, every shifted code lands in the printable range
        // 33 to 126.
        c = rotated + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveGift) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (gift_id != other.gift_id) return false
    return true
  }

  override public fun hashCode(): Int {
    // Folds in unknownFields, live_id and gift_id in that order with multiplier 37, and stores the
    // total back so later calls skip the work.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + gift_id.hashCode()
      hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.decode("pmzicmhA") + sanitize(live_id)
    result += StringTable.decode("kmjxcmhA") + gift_id
    return result.joinToString(prefix = StringTable.decode("MrzmxiEyhmirgiKmziWytivPygo}KmjxViu!"),
        separator = StringTable.decode("0 "), postfix = StringTable.decode("#"))
  }

  public fun copy(
    live_id: String = this.live_id,
    gift_id: Long = this.gift_id,
    unknownFields: ByteString = this.unknownFields,
  ): LiveGift = LiveGift(live_id, gift_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveGift> = object : ProtoAdapter<LiveGift>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveGift::class, 
      StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2MrzmxiEyhmirgiKmziWytivPygo}KmjxViu"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decode("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: LiveGift): Int {
        var size = value.unknownFields.size
        // With live_id L1 and gift_id 300 this gives 4 bytes (key, length, two chars) plus 3 (key
        // and two varint bytes), 7 in all; it must agree with what encode writes.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.gift_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveGift) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LiveGift) {
        // Runs in reverse tag order because this writer prepends, which leaves the unknown bytes
        // last in the final output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): LiveGift {
        var live_id: String = ""
        var gift_id: Long = 0L
        // A live_id tag that appears twice keeps the later string; unrecognised tags are read by
        // readUnknownField and returned here as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            2 -> gift_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveGift(
          live_id = live_id,
          gift_id = gift_id,
          unknownFields = unknownFields
        )
      }

      // Drops retained unknown bytes and keeps live_id and gift_id.
      override fun redact(value: LiveGift): LiveGift = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
