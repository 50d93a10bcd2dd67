/*
 * Models a proto3 message with two string ids and a 64-bit coin count, together with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The constructor lists play_coins (tag
 * 3) first, but the encoders, equals and hashCode handle the fields in tag order 1, 2, 3. Default
 * values are left off the wire, and the decoder restores them when a tag is missing. newBuilder
 * always throws, so instances come only from the constructor, decode or copy.
 */
package game.proto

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
import strings.StringTable

class ItemPlayCoins(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playCoins",
    schemaIndex = 2
  )
  val play_coins: Long = 0L,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 0
  )
  val item_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemResKey",
    schemaIndex = 1
  )
  val item_res_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemPlayCoins, Nothing>(ADAPTER, unknownFields) {
  /**
   * Only unknownFields can be replaced; the three field values always carry over, and redact uses
   * this to clear the unknown bytes.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ItemPlayCoins =
      ItemPlayCoins(play_coins, item_id, item_res_key, unknownFields)

  /**
   * Fields are compared in tag order after unknownFields, so messages that differ only in
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemPlayCoins) return false
    if (unknownFields != other.unknownFields) return false
    if (item_id != other.item_id) return false
    if (item_res_key != other.item_res_key) return false
    if (play_coins != other.play_coins) return false
    return true
  }

  /**
   * This reuses the cache field inherited from Message, where 0 means not computed, so a result of
   * 0 is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_id.hashCode()
      result = result * 37 + item_res_key.hashCode()
      // Long.hashCode XORs the high and low 32 bits, so 5L contributes 5, while -1L contributes 0.
      result = result * 37 + play_coins.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The return type is Nothing because this method always throws AssertionError.
   */
  override fun newBuilder(): Nothing {
    // Decodes the error message for the unsupported builder.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
        // remainder here, and the branch below adds 94 to correct it.
        var wrapped = code % 94
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.decodeString("mxiqcmhA") +
        sanitize(item_id)
    result += StringTable.decodeString("mxiqcviwcoi}A") +
        sanitize(item_res_key)
    // The coin count is formatted in decimal through the string template and, unlike the string
    // fields, is not passed through sanitize.
    result += StringTable.decodeString("tpe}cgsmrwA") + "$play_coins"
    return result.joinToString(StringTable.decodeString("0 "),
        StringTable.decodeString("Tpe}Mxiq!"),
        StringTable.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ItemPlayCoins> = object : ProtoAdapter<ItemPlayCoins>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemPlayCoins::class, 
      StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2Tpe}Mxiq"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decodeString("etm3keqi2tvsxs")
    ) {
      // This must match the encoders: a zero count and empty strings add nothing. For example,
      // play_coins 5 costs 2 bytes (key 24, then a one-byte varint), while any negative count
      // takes a 10-byte varint, 11 bytes in all.
      override fun encodedSize(value: ItemPlayCoins): Int {
        var size = value.unknownFields.size
        if (value.play_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.play_coins)
        if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id)
        if (value.item_res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_res_key)
        return size
      }

      // Fields are written in ascending tag order, with the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: ItemPlayCoins) {
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
        if (value.item_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.item_res_key)
        if (value.play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.play_coins)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so this mirrors the forward encoder in
      // reverse and gives identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ItemPlayCoins) {
        writer.writeBytes(value.unknownFields)
        if (value.play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.play_coins)
        if (value.item_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_res_key)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
      }

      override fun decode(reader: ProtoReader): ItemPlayCoins {
        var item_id: String = StringTable.decodeString("")
        var item_res_key: String = StringTable.decodeString("")
        var play_coins: Long = 0L
        // A tag that is missing leaves its initial value in place, and a tag that repeats is
        // overwritten, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_id = ProtoAdapter.STRING.decode(reader)
            2 -> item_res_key = ProtoAdapter.STRING.decode(reader)
            3 -> play_coins = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        
        }
        return ItemPlayCoins(
          play_coins = play_coins,
          item_id = item_id,
          item_res_key = item_res_key,
          unknownFields = unknownFields
        )
      }

      // Neither the ids nor the count are redacted; only the unknown bytes are cleared.
      override fun redact(`value`: ItemPlayCoins): ItemPlayCoins = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
