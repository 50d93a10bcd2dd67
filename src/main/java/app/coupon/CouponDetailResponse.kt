/*
 * Defines an immutable Wire protobuf message that holds one repeated list of Coupon entries under
 * tag 1, plus any unrecognised fields kept as raw bytes. The companion ADAPTER does the wire work.
 * encodedSize and both encode methods walk the same field and must stay in step, decode rebuilds
 * an instance tag by tag, and redact drops the unknown bytes. Equality and the cached hash compare
 * both the unknownFields bytes and the list. Builders are not supported.
 */
package app.coupon

import androidx.appcompat.widget.DB
import app.strings.TextDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CouponDetailResponse(
  coupon_detail_list: List<Coupon> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CouponDetailResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "couponDetailList",
    schemaIndex = 0
  )
  /**
   * The list is stored through Wire's immutableCopyOf, labelled with the field name that the run
   * block restores.
   */
  val coupon_detail_list: List<Coupon> = immutableCopyOf(
    run {
      // The field name is stored shifted; restore it before copying the list.
      val chars = CharArray(18)
      for (i in 0 until 18) {
        var c = "gsytsrchixempcpmwx"[i].code
        // Only codes 33 to 127 are remapped; spaces, control characters and non-ASCII characters
        // pass through unchanged.
        if (c <= 127 && c >= 33) {
          var wrapped = DB.hW(c, 33, 4, 94)
          // A negative remainder is folded into 0..93 before 33 is added back, so a remapped
          // character always lands in 33..126.
          if (wrapped < 0) wrapped += 94
          c = wrapped + 33
        }
        chars[i] = c.toChar()
      }
      String(chars)
    },
    coupon_detail_list
  )

  /**
   * Any call throws an AssertionError whose message is restored by unshift, so instances must come
   * from the constructor, decode or redact.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    unshift("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponDetailResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (coupon_detail_list != other.coupon_detail_list) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, and 0 means not yet computed. A
    // message whose real hash is 0 therefore recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + coupon_detail_list.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a message with no coupons prints only the prefix and
    // postfix.
    if (coupon_detail_list.isNotEmpty()) result += "${unshift("gsytsrchixempcpmwxA")}$coupon_detail_list"
    return result.joinToString(
      prefix = TextDecoder.decode("KixYwivGsytsrVwt!"),
      separator = TextDecoder.decode("0 "),
      postfix = TextDecoder.decode("#")
    )
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponDetailResponse> = object :
        ProtoAdapter<CouponDetailResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponDetailResponse::class, 
      TextDecoder.decode("x}ti2ksskpietmw2gsq3etm2gsytsr2KixYwivGsytsrVwt"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("etm3gsytsr2tvsxs")
    ) {
      // This must report exactly the bytes that encode writes: the unknown bytes plus each coupon
      // as a length-delimited tag-1 entry. An empty list adds nothing.
      override fun encodedSize(`value`: CouponDetailResponse): Int {
        var size = value.unknownFields.size
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupon_detail_list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CouponDetailResponse) {
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon_detail_list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so unknownFields is written first in order
      // to end up after the coupons, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CouponDetailResponse) {
        writer.writeBytes(value.unknownFields)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon_detail_list)
      }

      override fun decode(reader: ProtoReader): CouponDetailResponse {
        val couponDetailList = mutableListOf<Coupon>()
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField for unrecognised tags, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one Coupon, so the list keeps the order in which coupons
            // appear on the wire.
            1 -> couponDetailList.add(Coupon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CouponDetailResponse(
          coupon_detail_list = couponDetailList,
          unknownFields = unknownFields
        )
      }

      // Coupon.ADAPTER redacts each coupon, and the unknown bytes are discarded, since their
      // contents cannot be inspected.
      override fun redact(`value`: CouponDetailResponse): CouponDetailResponse = CouponDetailResponse(
        coupon_detail_list = value.coupon_detail_list.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /** Shifts every printable ASCII character back by four places, wrapping within the printable range. */
    private fun unshift(encoded: String): String {
      val chars = CharArray(encoded.length)
      for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
          // For example, '!' (33) becomes -4 here, and the remainder on the next line stays -4,
          // because Kotlin's % keeps the sign.
          c -= 37
          var wrapped = c % 94
          // Continuing the example, -4 + 94 = 90, and 90 + 33 = 123 ('{'). Without this step,
          // codes below 37 would fall out of the printable range.
          if (wrapped < 0) wrapped += 94
          c = wrapped + 33
        }
        chars[i] = c.toChar()
      }
      return String(chars)
    }

    private const val serialVersionUID: Long = 0L
  }
}
