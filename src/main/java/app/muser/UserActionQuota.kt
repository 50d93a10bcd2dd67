/*
 * Holds a quota message with a scalar int64 availableAmount at tag 1 and a packed list of int64
 * notAllowAnchor values at tag 4. The constructor takes the list first, and the init block stores
 * it through immutableCopyOf. Under proto3 rules ADAPTER writes availableAmount only when it is
 * non-zero, so a 0 value and an absent field decode the same. decode creates the list only when
 * tag 4 first appears. redact keeps both fields and drops only unknownFields, through copy.
 */
package app.muser

import app.strings.ReviewConfig
import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import java.util.ArrayList

class UserActionQuota(
  notAllowAnchor: List<Long> = emptyList(),
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "availableAmount",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val availableAmount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionQuota, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "notAllowAnchor",
      label = WireField.Label.PACKED,
      schemaIndex = 1
  )
  val notAllowAnchor: List<Long>

  /**
   * Produces the name argument for immutableCopyOf with the DB.hW-based loop before assigning
   * notAllowAnchor. The list property is set nowhere else.
   */
  init {
    val chars = CharArray(16)
    for (i in 0 until 16) {
      var code = "rsxcepps{cerglsv"[i].code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    this.notAllowAnchor = immutableCopyOf(String(chars), notAllowAnchor)
  }

  /**
   * Always throws AssertionError. Codes in 33..127 are shifted by -37 modulo 94 so they stay
   * within that printable range.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    val message = String(chars)
    throw AssertionError(message)
  }

  /**
   * Keeps both known fields and swaps in the given unknownFields. redact calls it with an empty
   * ByteString.
   */
  fun copy(unknownFields: ByteString): UserActionQuota =
      UserActionQuota(notAllowAnchor, availableAmount, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserActionQuota) return false
    if (unknownFields != other.unknownFields) return false
    if (availableAmount != other.availableAmount) return false
    if (notAllowAnchor != other.notAllowAnchor) return false
    return true
  }

  /**
   * A 0 in super.hashCode means not yet computed, so a hash that really equals 0 is recomputed
   * each time. The fields are folded in the order unknownFields, availableAmount, notAllowAnchor,
   * with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + availableAmount.hashCode()
      result = result * 37 + notAllowAnchor.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // availableAmount is always listed, even when it is 0, while notAllowAnchor appears only when
    // the list is non-empty.
    result += ReviewConfig.decode("ezempefpiceqsyrxA") + availableAmount
    if (notAllowAnchor.isNotEmpty()) result += ReviewConfig.decode("rsxcepps{cerglsvA") + notAllowAnchor
    return result.joinToString(
        prefix = ReviewConfig.decode("We}LmMrjs!"), separator = ReviewConfig.decode("0 "),
        postfix = ReviewConfig.decode("#")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserActionQuota> = object :
        ProtoAdapter<UserActionQuota>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionQuota::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qywiv2We}LmMrjs"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3ywiv2tvsxs")
        ) {
      // Example: availableAmount = 5 and notAllowAnchor = [1, 2] give 2 bytes for tag 1 (key plus
      // a one-byte varint) and 4 bytes for packed tag 4 (key, length, and two one-byte values).
      // That totals 6 plus the unknown bytes. An empty list adds 0.
      override fun encodedSize(`value`: UserActionQuota): Int {
        var size = value.unknownFields.size
        if (value.availableAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.availableAmount)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.notAllowAnchor)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserActionQuota) {
        if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.availableAmount)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.notAllowAnchor)
        writer.writeBytes(value.unknownFields)
      }

      // Writing in reverse order (unknown bytes, then tag 4, then tag 1) is what places tag 1
      // first in the finished output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserActionQuota) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.notAllowAnchor)
        if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.availableAmount)
      }

      override fun decode(reader: ProtoReader): UserActionQuota {
        var availableAmount: Long = 0L
        var notAllowAnchor: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> availableAmount = ProtoAdapter.INT64.decode(reader)
            4 -> {
              if (notAllowAnchor == null) {
                // Every int64 varint takes at least one byte, so the field's minimum length
                // divided by 1 is an upper bound on the element count. It is capped to the Int
                // range before being used as the capacity.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                notAllowAnchor = ArrayList(initialCapacity)
              }
              // The reader reports tag 4 once per element, so each pass adds exactly one value.
              notAllowAnchor!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 4 never appears, the list stays null and is replaced by emptyList().
        return UserActionQuota(
            notAllowAnchor = notAllowAnchor ?: emptyList(),
            availableAmount = availableAmount,
            unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UserActionQuota): UserActionQuota = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
