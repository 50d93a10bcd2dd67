/*
 * Defines Coupon, an immutable proto3 message with eleven fields on tags 1–7 and 11–14, built on
 * Wire's Message and ProtoAdapter. The companion ADAPTER turns a Coupon into wire bytes and back,
 * and its encodedSize, both encode methods and decode must all use the same tag-to-field mapping
 * and the same rule that empty strings and zero ints are skipped. Tags that decode does not
 * recognise are kept in unknownFields and written out again on encode, and equals, hashCode and
 * copy all take them into account. newBuilder always throws, so values are built with the
 * constructor, copy or decode.
 */
package app.coupon

import app.strings.StringDecoder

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
 * 优惠券信息.
 */
class Coupon(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "couponId",
    schemaIndex = 0
  )
  val coupon_id: String = "",

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "couponName",
    schemaIndex = 1
  )
  val coupon_name: String = "",

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "couponDescription",
    schemaIndex = 2
  )
  val coupon_description: String = "",

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validSeconds",
    schemaIndex = 3
  )
  val valid_seconds: Int = 0,

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createTime",
    schemaIndex = 4
  )
  val create_time: Int = 0,

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expireTime",
    schemaIndex = 5
  )
  val expire_time: Int = 0,

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 6
  )
  val item_id: String = "",

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countryCode",
    schemaIndex = 7
  )
  val country_code: String = "",

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val amount: String = "",

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val currency: String = "",

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencySymbol",
    schemaIndex = 10
  )
  val currency_symbol: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Coupon, Nothing>(ADAPTER, unknownFields) {
  // The builder type parameter is Nothing, so this override can never return. Every call ends in
  // the AssertionError thrown below, carrying the text produced by the loop.
  override fun newBuilder(): Nothing {
    // The message text is stored shifted and is decoded here character by character.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    // The loop reads exactly 122 characters, so the array size and the bound must not exceed the
    // length of the encoded text, or encoded[i] throws.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = encoded[i].code
      // Only character codes 33 through 127 are rotated. A space (32) or any code above 127 is
      // copied to the output unchanged.
      if (c <= 127 && c >= 33) {
        c -= 37
        // Kotlin's % keeps the sign of the left operand, so a code below 37 leaves a negative
        // remainder that is lifted back into 0..93. For example, 33 goes to -4, then 90, then 123
        // after adding 33, while 40 goes to 3 and then 36.
        var shifted = c % 94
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
    if (other !is Coupon) return false
    // unknownFields is compared as well, so two coupons with equal declared fields but different
    // preserved unknown bytes are not equal.
    return unknownFields == other.unknownFields
        && coupon_id == other.coupon_id
        && coupon_name == other.coupon_name
        && coupon_description == other.coupon_description
        && valid_seconds == other.valid_seconds
        && create_time == other.create_time
        && expire_time == other.expire_time
        && item_id == other.item_id
        && country_code == other.country_code
        && amount == other.amount
        && currency == other.currency
        && currency_symbol == other.currency_symbol
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning it has not been computed yet.
    // A coupon whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each field is folded in with a factor of 37 in declaration order. Every field compared in
    // equals must also be hashed here, or equal coupons could get different hashes.
    result = result * 37 + coupon_id.hashCode()
    result = result * 37 + coupon_name.hashCode()
    result = result * 37 + coupon_description.hashCode()
    result = result * 37 + valid_seconds.hashCode()
    result = result * 37 + create_time.hashCode()
    result = result * 37 + expire_time.hashCode()
    result = result * 37 + item_id.hashCode()
    result = result * 37 + country_code.hashCode()
    result = result * 37 + amount.hashCode()
    result = result * 37 + currency.hashCode()
    result = result * 37 + currency_symbol.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Each entry joins a label from StringDecoder with the field's value. String fields pass
    // through Wire's sanitize, and Int fields are appended as decimal text.
    result += StringDecoder.decodeString("gsytsrcmhA") + sanitize(coupon_id)
    result += StringDecoder.decodeString("gsytsrcreqiA") + sanitize(coupon_name)
    result += StringDecoder.decodeString("gsytsrchiwgvmtxmsrA") + sanitize(coupon_description)
    result += StringDecoder.decodeString("zepmhcwigsrhwA") + valid_seconds
    result += StringDecoder.decodeString("gviexicxmqiA") + create_time
    result += StringDecoder.decodeString("i|tmvicxmqiA") + expire_time
    result += StringDecoder.decodeString("mxiqcmhA") + sanitize(item_id)
    result += StringDecoder.decodeString("gsyrxv}cgshiA") + sanitize(country_code)
    result += StringDecoder.decodeString("eqsyrxA") + sanitize(amount)
    result += StringDecoder.decodeString("gyvvirg}A") + sanitize(currency)
    result += StringDecoder.decodeString("gyvvirg}cw}qfspA") + sanitize(currency_symbol)
    // The separator, prefix and postfix also come from StringDecoder, so the exact output depends
    // on what it returns.
    return result.joinToString(
      separator = StringDecoder.decodeString("0 "),
      prefix = StringDecoder.decodeString("GsytsrHixemp!"),
      postfix = StringDecoder.decodeString("#")
    )
  }

  // Only unknownFields can be replaced. Every declared field is carried over as it is, which is
  // what redact relies on.
  fun copy(unknownFields: ByteString = this.unknownFields): Coupon = Coupon(
    coupon_id = coupon_id,
    coupon_name = coupon_name,
    coupon_description = coupon_description,
    valid_seconds = valid_seconds,
    create_time = create_time,
    expire_time = expire_time,
    item_id = item_id,
    country_code = country_code,
    amount = amount,
    currency = currency,
    currency_symbol = currency_symbol,
    unknownFields = unknownFields
  )

  companion object {
    // @JvmField exposes ADAPTER as a plain static field instead of a getter, so Java code can read
    // Coupon.ADAPTER directly.
    @JvmField
    val ADAPTER: ProtoAdapter<Coupon> = object : ProtoAdapter<Coupon>(
      FieldEncoding.LENGTH_DELIMITED, 
      Coupon::class, 
      StringDecoder.decodeString("x}ti2ksskpietmw2gsq3etm2gsytsr2GsytsrHixemp"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decodeString("etm3gsytsr2tvsxs")
    ) {
      // The size is the preserved unknown bytes plus each non-default field, counting its key, any
      // length prefix and its payload. For example, a coupon with only valid_seconds = 5 gives 1
      // key byte for tag 4 and 1 varint byte, so 2 in total.
      override fun encodedSize(value: Coupon): Int {
        var size = value.unknownFields.size
        if (value.coupon_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
        if (value.coupon_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.coupon_name)
        if (value.coupon_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.coupon_description)
        // A negative INT32 is written as a sign-extended varint, so a negative time here costs 10
        // payload bytes instead of at most 5.
        if (value.valid_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.valid_seconds)
        if (value.create_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.create_time)
        if (value.expire_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.expire_time)
        if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.item_id)
        if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.country_code)
        if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.currency)
        if (value.currency_symbol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.currency_symbol)
        return size
      }

      // Fields are written in ascending tag order, with unknown bytes last. The set of fields
      // skipped here must match encodedSize exactly, or the length written ahead of an embedded
      // coupon would be wrong.
      override fun encode(writer: ProtoWriter, value: Coupon) {
        if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
        if (value.coupon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_name)
        if (value.coupon_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coupon_description)
        if (value.valid_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.valid_seconds)
        if (value.create_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.create_time)
        if (value.expire_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expire_time)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_id)
        if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.country_code)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.currency)
        if (value.currency_symbol != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currency_symbol)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end towards the front, so calls run in the
      // opposite order. Writing unknownFields first and tag 1 last produces the same byte layout
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Coupon) {
        writer.writeBytes(value.unknownFields)
        if (value.currency_symbol != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currency_symbol)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.currency)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount)
        if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.country_code)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_id)
        if (value.expire_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expire_time)
        if (value.create_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.create_time)
        if (value.valid_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.valid_seconds)
        if (value.coupon_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coupon_description)
        if (value.coupon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_name)
        if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
      }

      // Every local starts at its proto3 default, so a tag that is missing from the input leaves
      // the matching field empty or zero.
      override fun decode(reader: ProtoReader): Coupon {
        var couponId = ""
        var couponName = ""
        var couponDescription = ""
        var validSeconds = 0
        var createTime = 0
        var expireTime = 0
        var itemId = ""
        var countryCode = ""
        var amount = ""
        var currency = ""
        var currencySymbol = ""
        // forEachTag reads tags until the message ends and returns whatever readUnknownField
        // collected. This covers tags 8–10 and any tag above 14, which are then kept for
        // re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each assignment overwrites the last, so the final
            // occurrence wins.
            1 -> couponId = ProtoAdapter.STRING.decode(reader)
            2 -> couponName = ProtoAdapter.STRING.decode(reader)
            3 -> couponDescription = ProtoAdapter.STRING.decode(reader)
            4 -> validSeconds = ProtoAdapter.INT32.decode(reader)
            5 -> createTime = ProtoAdapter.INT32.decode(reader)
            6 -> expireTime = ProtoAdapter.INT32.decode(reader)
            7 -> itemId = ProtoAdapter.STRING.decode(reader)
            11 -> countryCode = ProtoAdapter.STRING.decode(reader)
            12 -> amount = ProtoAdapter.STRING.decode(reader)
            13 -> currency = ProtoAdapter.STRING.decode(reader)
            14 -> currencySymbol = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes captured by forEachTag go straight into the new coupon, so they are
        // written back out whenever it is encoded again.
        return Coupon(
          coupon_id = couponId,
          coupon_name = couponName,
          coupon_description = couponDescription,
          valid_seconds = validSeconds,
          create_time = createTime,
          expire_time = expireTime,
          item_id = itemId,
          country_code = countryCode,
          amount = amount,
          currency = currency,
          currency_symbol = currencySymbol,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields. Every declared field, including amount and currency,
      // is kept unchanged.
      override fun redact(value: Coupon): Coupon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This constant gives the class a fixed version number for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
