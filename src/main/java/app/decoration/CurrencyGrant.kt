/*
 * Carries a currency grant, made of a CurrencyType, a 64-bit amount and a detail URL, as an
 * immutable protobuf message. A ProtoAdapter in the companion sizes, writes and reads the message.
 * Fields equal to CURRENCY_TYPE_NONE, 0L or "" are left off the wire, and decode restores absent
 * fields as those same defaults. Unknown tags, and enum numbers that CurrencyType.ADAPTER cannot
 * map, end up in unknownFields and are written back on encode. newBuilder always throws, so
 * instances come only from the constructor, copy or decode.
 */
package app.decoration

import app.strings.ReviewConfig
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

class CurrencyGrant(
  currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  amount: Long = 0L,
  detailUrl: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyGrant, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.mcommon.CurrencyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyType",
    schemaIndex = 0,
  )
  val currencyType: CurrencyType = currencyType

  /**
   * INT64 writes amount as a plain varint, so any negative amount takes ten bytes on the wire.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val amount: Long = amount

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "detailUrl",
    schemaIndex = 2,
  )
  val detailUrl: String = detailUrl

  override fun newBuilder(): Nothing {
    // The message text is stored shifted and restored here before throwing.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    // This is the same shift as the text needs: codes 33 to 127 move back 37 and wrap within 94
    // slots, and other codes pass through unchanged. For example, code 100 becomes 63 and then 96.
    for (i in 0 until 122) {
      var charCode = encoded[i].code
      if (charCode <= 127 && charCode >= 33) {
        charCode -= 37
        var shifted = charCode % 94
        if (shifted < 0) {
          shifted += 94
        }
        charCode = shifted + 33
      }
      chars[i] = charCode.toChar()
    }
    // The error is thrown on every call, so no builder is ever produced for this message.
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrencyGrant) return false
    // unknownFields is compared first, then currencyType, amount and detailUrl; any mismatch
    // returns false.
    if (unknownFields != other.unknownFields) return false
    if (currencyType != other.currencyType) return false
    if (amount != other.amount) return false
    if (detailUrl != other.detailUrl) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, and 0 triggers a recompute. The fields
    // are folded with a multiplier of 37 in the same order that equals uses.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currencyType.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + detailUrl.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += ReviewConfig.decode("gyvvirg}cx}tiA") + currencyType
    // currencyType and amount are appended through their own toString, and only detailUrl passes
    // through sanitize.
    result += ReviewConfig.decode("eqsyrxA") + amount
    result += ReviewConfig.decode("hixempcyvpA") + sanitize(detailUrl)
    return result.joinToString(
      separator = ReviewConfig.decode("0 "),
      prefix = ReviewConfig.decode("FepergiMrjs!"),
      postfix = ReviewConfig.decode("#"),
    )
  }

  /**
   * Only unknownFields is swapped; the currency type, amount and URL carry over unchanged.
   */
  fun copy(unknownFields: ByteString): CurrencyGrant = CurrencyGrant(currencyType, amount, detailUrl,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyGrant> = object : ProtoAdapter<CurrencyGrant>(
      FieldEncoding.LENGTH_DELIMITED, 
      CurrencyGrant::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qgsqqsr2FepergiMrjs"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3qgsqqsr2tvsxs")
    ) {
      override fun encodedSize(value: CurrencyGrant): Int {
        var size = value.unknownFields.size
        // Each default value (CURRENCY_TYPE_NONE, 0L or "") adds nothing to the size, so a
        // default-constructed grant has size 0 plus its unknownFields.
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currencyType)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
        if (value.detailUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detailUrl)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CurrencyGrant) {
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.detailUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detailUrl)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CurrencyGrant) {
        // The reverse writer needs the fields in descending order: unknownFields first, then tags
        // 3, 2 and 1, so the final bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.detailUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detailUrl)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
      }

      override fun decode(reader: ProtoReader): CurrencyGrant {
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var amount: Long = 0L
        var detailUrl: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that CurrencyType.ADAPTER does not know throws
            // EnumConstantNotFoundException. Catching it and storing the raw number as a VARINT
            // unknown field leaves currencyType at its default but keeps the value for
            // re-encoding. For example, a wire value of 99 leaves currencyType at NONE and puts
            // tag 1 = 99 in unknownFields.
            1 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> amount = ProtoAdapter.INT64.decode(reader)
            3 -> detailUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CurrencyGrant(
          currencyType = currencyType,
          amount = amount,
          detailUrl = detailUrl,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the preserved unknown bytes, including any unmapped enum value
      // saved there by decode.
      override fun redact(value: CurrencyGrant): CurrencyGrant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
