/*
 * Holds two Long counters and one Float value as an immutable proto3 Wire message under tags 1 to
 * 3. The companion ADAPTER is passed to Message, so sizing, encoding in both writer directions,
 * decoding and redaction of any instance all go through it. Fields left at zero are skipped on the
 * wire and come back as zero on decode, so a default instance encodes to only its unknown fields.
 * Tags the decoder does not know are kept in unknownFields and written back after the known
 * fields.
 */
package audit

import app.strings.ReviewConfig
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
 * OMIT_IDENTITY means a field equal to its default (0L or 0f) is left out when encoding. The
 * adapter below does this with an explicit zero check per field.
 */
class AuditCounters(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "auditCnt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val audit_cnt: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "systemPushAuditCnt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val system_push_audit_cnt: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "avgResponseSecond",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val avg_response_second: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AuditCounters, Nothing>(ADAPTER, unknownFields) {
  /**
   * Two instances are equal only when unknownFields and all three fields match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditCounters) return false
    if (unknownFields != other.unknownFields) return false
    if (audit_cnt != other.audit_cnt) return false
    if (system_push_audit_cnt != other.system_push_audit_cnt) return false
    if (avg_response_second != other.avg_response_second) return false
    return true
  }

  /**
   * Caches the hash in Message's hashCode slot, where 0 means not yet computed, so a hash that
   * happens to be 0 is recomputed on every call. Each step multiplies by 37 before adding the next
   * field's hash, in declaration order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + audit_cnt.hashCode()
      result = result * 37 + system_push_audit_cnt.hashCode()
      result = result * 37 + avg_response_second.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always throws AssertionError. The builder type parameter is Nothing, so new values come only
   * from the constructor or copy.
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
        // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative remainder
        // that 94 lifts back. For example, 33 becomes -4, then 90, then 123 after adding 33. Codes
        // outside 33 to 127, such as space, are copied unchanged.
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
   * Joins a ReviewConfig.decode label and value for each field between a decoded prefix and
   * postfix. All three fields are always shown, even when zero.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += ReviewConfig.decode("eyhmxcgrxA") + """$audit_cnt"""
    result += ReviewConfig.decode("w}wxiqctywlceyhmxcgrxA") +
        """$system_push_audit_cnt"""
    result += ReviewConfig.decode("ezkcviwtsrwicwigsrhA") + """$avg_response_second"""
    return result.joinToString(prefix = ReviewConfig.decode("Uyiv}Hemp}EyhmxHexeVwt!"), separator =
        ReviewConfig.decode("0 "), postfix = ReviewConfig.decode("#"))
  }

  /**
   * Only unknownFields can be replaced; the three counters are carried over unchanged.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): AuditCounters =
      AuditCounters(audit_cnt, system_push_audit_cnt, avg_response_second, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field for Java callers. The type name and source file
    // arguments are passed through ReviewConfig.decode.
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditCounters> = object : ProtoAdapter<AuditCounters>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditCounters::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ehqmr2Uyiv}Hemp}EyhmxHexeVwt"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3ehqmr2tvsxs")
    ) {
      // Starts from the unknown bytes and adds the tagged size of each nonzero field. It must skip
      // exactly the fields encode skips, or the declared length would not match the written bytes.
      // The float test uses equals, so -0f counts as nonzero and is written.
      public override fun encodedSize(`value`: AuditCounters): Int {
        var size = value.unknownFields.size
        if (value.audit_cnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.audit_cnt)
        if (value.system_push_audit_cnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.system_push_audit_cnt)
        if (!value.avg_response_second.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3,
            value.avg_response_second)
        return size
      }

      // Writes tags 1, 2 and 3 in order, then the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: AuditCounters) {
        if (value.audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audit_cnt)
        if (value.system_push_audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.system_push_audit_cnt)
        if (!value.avg_response_second.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.avg_response_second)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run backwards. This gives
      // the same byte order as the forward encode: known fields by ascending tag, then unknown
      // bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: AuditCounters) {
        writer.writeBytes(value.unknownFields)
        if (!value.avg_response_second.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.avg_response_second)
        if (value.system_push_audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.system_push_audit_cnt)
        if (value.audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audit_cnt)
      }

      // Fields absent from the input stay zero. If a tag appears more than once, the last value
      // wins. Any other tag is read into the unknownFields that forEachTag returns.
      public override fun decode(reader: ProtoReader): AuditCounters {
        var auditCnt: Long = 0L
        var systemPushAuditCnt: Long = 0L
        var avgResponseSecond: Float = 0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> auditCnt = ProtoAdapter.INT64.decode(reader)
            2 -> systemPushAuditCnt = ProtoAdapter.INT64.decode(reader)
            3 -> avgResponseSecond = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuditCounters(
          audit_cnt = auditCnt,
          system_push_audit_cnt = systemPushAuditCnt,
          avg_response_second = avgResponseSecond,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so all three values are kept and only unknownFields is
      // dropped.
      public override fun redact(`value`: AuditCounters): AuditCounters = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
