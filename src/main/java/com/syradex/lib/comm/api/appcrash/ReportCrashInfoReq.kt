/*
 * Defines a proto3 request message that wraps one optional CrashReport under tag 10, plus the Wire
 * adapter that moves it to and from bytes. A null report means the field is absent. It is skipped
 * when sizing and writing, and it stays null after a decode that never sees tag 10. The nested
 * value is sized, written, read and redacted through CrashReport.ADAPTER. Parcelling runs through
 * ADAPTER as well.
 */
package com.syradex.lib.comm.api.appcrash

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import java.util.ArrayList
import okio.ByteString
import app.strings.ReviewConfig

class ReportCrashInfoReq(
  crash_report: CrashReport? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReportCrashInfoReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 10,
      adapter = "com.syradex.lib.comm.api.appcrash.CrashReport#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "crashReport",
      schemaIndex = 0,
  )
  val crash_report: CrashReport? = crash_report

  /**
   * Always throws AssertionError, so build instances through the constructor.
   */
  override fun newBuilder(): Nothing {
    // Restores the obfuscated message character by character before throwing.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = encoded[i].code
      // Codes 33 through 127 are moved back four places in a 94-wide cycle starting at 33; other
      // characters pass unchanged.
      if (c <= 127 && c >= 33) {
        var shifted = (c - 37) % 94
        // Kotlin's % keeps the dividend's sign, so codes 33 to 36 leave a negative remainder that
        // needs the extra 94 to wrap.
        if (shifted < 0) shifted += 94
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportCrashInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    // Compares reports with CrashReport's own equals, after unknownFields have already matched.
    if (crash_report != other.crash_report) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null report adds 0. The total is cached in hashCode unless it works out to 0.
      result = result * 37 + (crash_report?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String = ArrayList<String>().apply {
    // A null report is left out entirely, so such a request prints only the prefix and postfix.
    if (crash_report != null) add("crash_report=$crash_report")
  }.joinToString(prefix = ReviewConfig.decodeString("VitsvxGvewlMrjsViu!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportCrashInfoReq> = object : ProtoAdapter<ReportCrashInfoReq>(
      FieldEncoding.LENGTH_DELIMITED,
      ReportCrashInfoReq::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3gsqq2etm2ettgvewl2VitsvxGvewlMrjsViu"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("tvsxsfyj3etm3ettgvewl3ettgvewl2tvsxs")
    ) {
      override fun encodedSize(`value`: ReportCrashInfoReq): Int {
        var size = value.unknownFields.size
        // CrashReport.ADAPTER adds the tag and length prefix around the nested message's own size.
        if (value.crash_report != null) size += CrashReport.ADAPTER.encodedSizeWithTag(10, value.crash_report)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ReportCrashInfoReq) {
        if (value.crash_report != null) CrashReport.ADAPTER.encodeWithTag(writer, 10, value.crash_report)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: ReportCrashInfoReq) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so unknownFields are written first here to land
        // after the report, as in the forward encode.
        if (value.crash_report != null) CrashReport.ADAPTER.encodeWithTag(writer, 10, value.crash_report)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReportCrashInfoReq {
        var crash_report: CrashReport? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 10 replaces the earlier report instead of merging with it.
            10 -> crash_report = CrashReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportCrashInfoReq(
          crash_report = crash_report,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested report through its own adapter and drops unknownFields; a null report
      // stays null.
      override fun redact(`value`: ReportCrashInfoReq): ReportCrashInfoReq = ReportCrashInfoReq(
        crash_report = value.crash_report?.let(CrashReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReportCrashInfoReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
