/*
 * Wraps a repeated list of AuditDetail messages under tag 1 as an immutable proto3 Wire message.
 * The companion ADAPTER measures, encodes, decodes and redacts it by handing each element to
 * AuditDetail.ADAPTER. The constructor stores the result of immutableCopyOf, so equality and
 * hashing compare list contents together with unknownFields. Decoding appends every tag-1 record
 * in input order.
 */
package audit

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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class AuditOptionList(
  list: List<AuditDetail> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AuditOptionList, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED means each element is written as its own tag-1 record, and an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.admin.AuditOption#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  public val list: List<AuditDetail>

  /**
   * Builds the name argument for immutableCopyOf from a 4-character string through DB.hW and a
   * wrap-by-94 step. It then stores the result, which is the only assignment of list.
   */
  init {
    // Undo the character shift applied to the stored field name.
    val chars = CharArray(4)
    for (i in 0 until 4) {
      var code = "pmwx".get(i).code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        // A negative result is lifted by 94 before 33 is added back.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    this.list = immutableCopyOf(String(chars), list)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditOptionList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  /**
   * Same lazy cache as the other messages: a 0 in the slot triggers recomputation from
   * unknownFields and then list.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always throws, since the builder type is Nothing.
   */
  public override fun newBuilder(): Nothing {
    // Undo the character shift applied to the stored message text.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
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
    throw AssertionError(String(chars))
  }

  /**
   * The list label is added only when the list is non-empty. An empty instance prints just the
   * decoded prefix and postfix.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (list.isNotEmpty()) {
      // Undo the character shift applied to the stored label.
      val chars = CharArray(5)
      for (i in 0 until 5) {
        var code = "pmwxA".get(i).code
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
      result += String(chars) + """$list"""
    }
    return result.joinToString(prefix = ReviewConfig.decode("PmwxEyhmxViewsrVwt!"), separator =
        ReviewConfig.decode("0 "), postfix = ReviewConfig.decode("#"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditOptionList> = object : ProtoAdapter<AuditOptionList>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditOptionList::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ehqmr2PmwxEyhmxViewsrVwt"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3ehqmr2tvsxs")
    ) {
      // asRepeated sizes each element with its own tag and length prefix, and this total must
      // match what encode writes.
      public override fun encodedSize(`value`: AuditOptionList): Int {
        var size = value.unknownFields.size
        size += AuditDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AuditOptionList) {
        AuditDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first so that, in the reversed buffer, they end up after the
      // list.
      public override fun encode(writer: ReverseProtoWriter, `value`: AuditOptionList) {
        writer.writeBytes(value.unknownFields)
        AuditDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      // Each tag-1 record appends one decoded element. The mutable list is then passed through
      // immutableCopyOf in the constructor.
      public override fun decode(reader: ProtoReader): AuditOptionList {
        val list = mutableListOf<AuditDetail>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> list.add(AuditDetail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AuditOptionList(
          list = list,
          unknownFields = unknownFields
        )
      }

      // Builds a new instance with each element redacted by AuditDetail.ADAPTER, and drops
      // unknownFields.
      public override fun redact(`value`: AuditOptionList): AuditOptionList = AuditOptionList(
        list = value.list.redactElements(AuditDetail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
