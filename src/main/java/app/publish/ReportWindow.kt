/*
 * Holds two int64 values, a report time and a begin time, as a proto3 message, together with its
 * Wire adapter. Each value that is 0 is left out of the encoded bytes, and decoding treats a
 * missing tag as 0, so 0 and "not sent" cannot be told apart. Unrecognised tags survive a round
 * trip in unknownFields and take part in equality and hashing. newBuilder always throws, so
 * instances come only from the constructor or copy.
 */
package app.publish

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
 * Both longs default to 0, which is also the value the adapter omits when encoding.
 */
class ReportWindow(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "reportAt",
      schemaIndex = 0
    )
    val report_at: Long = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "beginAt",
      schemaIndex = 1
    )
    val begin_at: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportWindow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always ends in an AssertionError carrying text rebuilt from the literal; no builder exists for
   * this message.
   */
  override fun newBuilder(): Nothing {
    // Shift each printable ASCII character back by 37 within the 94-character range
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Code points outside 33..127, such as spaces, are left as they are.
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
   * Replaces only the unknown bytes; the two timestamps are copied over unchanged.
   */
  fun copy(unknownFields: ByteString): ReportWindow =
      ReportWindow(report_at, begin_at, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportWindow) return false
    // Equality needs matching unknownFields as well as both longs.
    return unknownFields == other.unknownFields && report_at == other.report_at && begin_at ==
        other.begin_at
  }

  override fun hashCode(): Int {
    // The inherited cache means the hash is computed once per instance, except when it comes out
    // as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + report_at.hashCode()
      result = result * 37 + begin_at.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Labels come from StringTable.ReviewConfig.decodeString and the longs are appended as
    // numbers, so unlike the string messages nothing needs sanitize.
    result += StringTable.ReviewConfig.decodeString("vitsvxcexA") + report_at
    result += StringTable.ReviewConfig.decodeString("fikmrcexA") + begin_at
    return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("PsgepXmqiMrjs!"),
        separator = StringTable.ReviewConfig.decodeString("0 "),
        postfix = StringTable.ReviewConfig.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ReportWindow> = object : ProtoAdapter<ReportWindow>(
      FieldEncoding.LENGTH_DELIMITED,
      ReportWindow::class,
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2PsgepXmqiMrjs"),
      Syntax.PROTO_3,
      null,
      StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
    ) {
      // With both fields 0 and no unknown bytes the size is 0, matching encode writing nothing.
      override fun encodedSize(value: ReportWindow): Int {
        var size = value.unknownFields.size
        if (value.report_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.report_at)
        if (value.begin_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.begin_at)
        return size
      }

      // Writes tag 1 then tag 2, then any preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ReportWindow) {
        if (value.report_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.report_at)
        if (value.begin_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.begin_at)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode because the writer prepends, yielding the
      // same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: ReportWindow) {
        writer.writeBytes(value.unknownFields)
        if (value.begin_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.begin_at)
        if (value.report_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.report_at)
      }

      // A tag seen more than once overwrites the earlier value; tags other than 1 and 2 become
      // unknown fields.
      override fun decode(reader: ProtoReader): ReportWindow {
        var report_at: Long = 0
        var begin_at: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> report_at = ProtoAdapter.INT64.decode(reader)
            2 -> begin_at = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportWindow(
          report_at = report_at,
          begin_at = begin_at,
          unknownFields = unknownFields
        )
      }

      // Nothing is marked for redaction, so both timestamps stay and only the unknown bytes are
      // cleared.
      override fun redact(value: ReportWindow): ReportWindow = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
