/*
 * Defines an immutable Wire protobuf message that groups coupons into three repeated lists under
 * tags 1, 2 and 3, plus a rules string under tag 100 and any unrecognised fields kept as raw
 * bytes. The companion ADAPTER sizes, writes and reads these fields. encodedSize and both encode
 * methods must agree on which fields appear, and rules is left off the wire while it is empty.
 * decode collects entries tag by tag into local lists before building the instance, and redact
 * goes through copy, which carries rules over unchanged. Builders are not supported.
 */
package app.coupon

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * rules is declared directly as a constructor property. The three lists are passed in as plain
 * parameters and reassigned in the body through immutableCopyOf.
 */
class CouponSummary(
  unused_coupon_detail_list: List<Coupon> = emptyList(),
  used_detail_list: List<Coupon> = emptyList(),
  expire_detail_list: List<Coupon> = emptyList(),
  @field:WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val rules: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CouponSummary, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "unusedCouponDetailList",
    schemaIndex = 0
  )
  /**
   * Each list is stored through Wire's immutableCopyOf, labelled with its restored field name. The
   * used and expire lists below follow the same pattern.
   */
  val unused_coupon_detail_list: List<Coupon> =
    immutableCopyOf(TextDecoder.decode("yrywihcgsytsrchixempcpmwx"), unused_coupon_detail_list)

  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "usedDetailList",
    schemaIndex = 1
  )
  val used_detail_list: List<Coupon> =
    immutableCopyOf(TextDecoder.decode("ywihchixempcpmwx"), used_detail_list)

  @field:WireField(
    tag = 3,
    adapter = "com.syradex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "expireDetailList",
    schemaIndex = 2
  )
  val expire_detail_list: List<Coupon> =
    immutableCopyOf(TextDecoder.decode("i|tmvichixempcpmwx"), expire_detail_list)

  /**
   * Any call throws an AssertionError whose message is restored by unshift, so instances must come
   * from the constructor, copy or decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    unshift("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
  )

  /**
   * copy has no rules parameter and always reuses this instance's rules. That is how redact keeps
   * rules while it replaces the lists and clears the unknown bytes.
   */
  fun copy(
    unused_coupon_detail_list: List<Coupon>,
    used_detail_list: List<Coupon>,
    expire_detail_list: List<Coupon>,
    unknownFields: ByteString
  ): CouponSummary = CouponSummary(unused_coupon_detail_list, used_detail_list, expire_detail_list, rules, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (unused_coupon_detail_list != other.unused_coupon_detail_list) return false
    if (used_detail_list != other.used_detail_list) return false
    if (expire_detail_list != other.expire_detail_list) return false
    if (rules != other.rules) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value is (((u*37 + a)*37 + b)*37 + c)*37 + r, from the hashes of the unknown
    // bytes, the three lists in tag order, and rules. A computed 0 is indistinguishable from not
    // cached and is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unused_coupon_detail_list.hashCode()
      result = result * 37 + used_detail_list.hashCode()
      result = result * 37 + expire_detail_list.hashCode()
      result = result * 37 + rules.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unused_coupon_detail_list.isNotEmpty()) result += "${unshift("yrywihcgsytsrchixempcpmwxA")}$unused_coupon_detail_list"
    if (used_detail_list.isNotEmpty()) result += "${unshift("ywihchixempcpmwxA")}$used_detail_list"
    if (expire_detail_list.isNotEmpty()) result += "${unshift("i|tmvichixempcpmwxA")}$expire_detail_list"
    // rules is always printed, even when empty, and is passed through sanitize first. The lists
    // appear only when they are non-empty.
    result += "${TextDecoder.decode("vypiwA")}${sanitize(rules)}"
    return result.joinToString(
      prefix = TextDecoder.decode("KixYwivGsytsrMrFekVwt!"),
      separator = TextDecoder.decode("0 "),
      postfix = TextDecoder.decode("#")
    )
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponSummary> = object :
        ProtoAdapter<CouponSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponSummary::class, 
      TextDecoder.decode("x}ti2ksskpietmw2gsq3etm2gsytsr2KixYwivGsytsrMrFekVwt"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("etm3gsytsr2tvsxs")
    ) {
      override fun encodedSize(`value`: CouponSummary): Int {
        var size = value.unknownFields.size
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.unused_coupon_detail_list)
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(2, value.used_detail_list)
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(3, value.expire_detail_list)
        // An empty rules string adds no bytes, so a default instance encodes to just its unknown
        // bytes. This check must match the ones in both encode methods.
        if (value.rules != "") size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.rules)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CouponSummary) {
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unused_coupon_detail_list)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.used_detail_list)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.expire_detail_list)
        // The unknown bytes go last so that fields read back by tag number come before them.
        if (value.rules != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.rules)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CouponSummary) {
        // Because the reverse writer prepends, fields are written in descending order starting
        // with the unknown bytes. The finished output then reads tags 1, 2, 3 and 100, followed by
        // the unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.rules != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.rules)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.expire_detail_list)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.used_detail_list)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unused_coupon_detail_list)
      }

      override fun decode(reader: ProtoReader): CouponSummary {
        val unusedCouponDetailList = mutableListOf<Coupon>()
        val usedDetailList = mutableListOf<Coupon>()
        val expireDetailList = mutableListOf<Coupon>()
        // rules starts empty, so a message without tag 100 decodes to the same value that an
        // omitted empty string would give.
        var rules: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tags 1 to 3 appends one Coupon to its list, in wire order, and
            // the tags may be interleaved.
            1 -> unusedCouponDetailList.add(Coupon.ADAPTER.decode(reader))
            2 -> usedDetailList.add(Coupon.ADAPTER.decode(reader))
            3 -> expireDetailList.add(Coupon.ADAPTER.decode(reader))
            // If tag 100 occurs more than once, each occurrence overwrites the last, so the final
            // one wins.
            100 -> rules = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CouponSummary(
          unused_coupon_detail_list = unusedCouponDetailList,
          used_detail_list = usedDetailList,
          expire_detail_list = expireDetailList,
          rules = rules,
          unknownFields = unknownFields
        )
      }

      // Each coupon is redacted by Coupon.ADAPTER and the unknown bytes are cleared. rules is kept
      // as it is, because copy reuses it.
      override fun redact(`value`: CouponSummary): CouponSummary = value.copy(
        unused_coupon_detail_list = value.unused_coupon_detail_list.redactElements(Coupon.ADAPTER),
        used_detail_list = value.used_detail_list.redactElements(Coupon.ADAPTER),
        expire_detail_list = value.expire_detail_list.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /** Shifts every printable ASCII character back by four places, wrapping within the printable range. */
    private fun unshift(encoded: String): String {
      val chars = CharArray(encoded.length)
      for (i in encoded.indices) {
        var c = encoded[i].code
        // Codes outside 33 to 127, such as the space (32), are copied through unchanged.
        if (c <= 127 && c >= 33) {
          // For example, '#' (35) becomes -2 here, and Kotlin's % leaves the remainder at -2.
          c -= 37
          var wrapped = c % 94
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
