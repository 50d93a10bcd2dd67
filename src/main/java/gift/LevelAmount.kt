/*
 * Holds a proto3 message of two numbers, an int64 under tag 1 and an int32 under tag 2, as an
 * immutable value with field-wise equality, a cached hash and a text form. The companion ADAPTER
 * does all wire work. Its encodedSize and both encode overloads skip any field still at zero,
 * decode rebuilds an instance and keeps unrecognised tags as raw bytes, and redact drops those
 * bytes. Changes go through copy, because newBuilder always throws.
 */
package gift

import app.account.BuilderUtil
import app.strings.StringTable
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
 * The constructor lists level (tag 2) before amount (tag 1), so positional calls are easy to get
 * wrong; the code inside this file passes named arguments.
 */
public class LevelAmount(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val level: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val amount: Long = 0L,
) : Message<LevelAmount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared to return Nothing: every call builds a message from the shifted string and throws
   * AssertionError with it, so this type has no usable builder.
   */
  override fun newBuilder(): Nothing {
    // Shifts each printable character back by 37 within the 94-character printable range.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = encoded[i].code
      // Codes outside 33..127 are copied through unchanged.
      if (code <= 127 && code >= 33) {
        code -= 37
        // Kotlin's % keeps the sign of the dividend, hence the fix-up below. For input code 33: 33
        // - 37 = -4, -4 % 94 = -4, plus 94 is 90, and 90 + 33 = 123.
        var shifted = code % 94
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LevelAmount) return false
    // Retained unknown bytes count toward equality, so equal amount and level with different
    // unknown fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (level != other.level) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that works out to
    // 0 is recomputed on every call. With u as the unknown-fields hash, amount = 5 and level = 2
    // give (u * 37 + 5) * 37 + 2.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + level.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += BuilderUtil.addLongEntry(StringBuilder().append(StringTable.decode("eqsyrxA")), amount, result)
      .append(StringTable.decode("pizipA")).append(level).toString()
    return result.joinToString(
      prefix = StringTable.decode("KmjxEqsyrxPizip!"),
      separator = StringTable.decode("0 "),
      postfix = StringTable.decode("#")
    )
  }

  public fun copy(
    amount: Long = this.amount,
    level: Int = this.level,
    unknownFields: ByteString = this.unknownFields,
  ): LevelAmount = LevelAmount(level = level, unknownFields = unknownFields, amount = amount)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LevelAmount> = object : ProtoAdapter<LevelAmount>(
      FieldEncoding.LENGTH_DELIMITED, 
      LevelAmount::class, 
      StringTable.decode("x}ti2ksskpietmw2gsq3tfviziryi2KmjxEqsyrxPizip"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decode("tvsxsfyj3etm3viziryi3kmjx2tvsxs")
    ) {
      override fun encodedSize(value: LevelAmount): Int {
        var size = value.unknownFields.size
        // Identity values are not written. amount = 150 costs 1 tag byte plus a 2-byte varint, 3
        // bytes in all; a negative level costs 11 bytes, because int32 negatives are sign-extended
        // to a 10-byte varint.
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
        if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.level)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LevelAmount) {
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
        // Unknown bytes go after the known fields, so data from a newer schema survives a decode
        // and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LevelAmount) {
        // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
        // to the forward encode to produce the same byte sequence.
        writer.writeBytes(value.unknownFields)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
      }

      override fun decode(reader: ProtoReader): LevelAmount {
        var amount: Long = 0
        var level: Int = 0
        // forEachTag returns the bytes collected by readUnknownField. A tag seen twice overwrites
        // the earlier value, and an absent tag leaves 0.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> level = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LevelAmount(level = level, unknownFields = unknownFields, amount = amount)
      }

      // Only the unknown bytes are cleared; amount and level are kept as they are.
      override fun redact(`value`: LevelAmount): LevelAmount = value.copy(unknownFields = okio.ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
