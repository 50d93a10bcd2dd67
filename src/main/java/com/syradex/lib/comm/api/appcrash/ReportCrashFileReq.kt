/*
 * Defines a proto3 request message with three string fields, plus the Wire adapter that converts
 * it to and from bytes. Instances come from the constructor, copy or ADAPTER.decode, because
 * newBuilder always throws. A field holding an empty string is left off the wire. Tags the adapter
 * does not know are kept in unknownFields, so they survive a decode and re-encode. CREATOR reuses
 * ADAPTER for Android parcelling.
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
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString
import app.strings.ReviewConfig

class ReportCrashFileReq(
  anm: String = "",
  report_id: String = "",
  file_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReportCrashFileReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY an empty value is not written, so encodedSize and both encode methods test
   * each field against an empty string before handling it.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val anm: String = anm

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "reportId",
      schemaIndex = 1,
  )
  val report_id: String = report_id

  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fileUrl",
      schemaIndex = 2,
  )
  val file_url: String = file_url

  override fun newBuilder(): Nothing {
    // Restores the obfuscated message character by character before throwing.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = encoded[i].code
      // Codes 33 through 127 are moved back four places in a 94-wide cycle that starts at 33.
      // Other characters, such as spaces, are copied unchanged.
      if (c <= 127 && c >= 33) {
        var shifted = (c - 37) % 94
        // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give a negative remainder;
        // adding 94 wraps it to the top of the cycle.
        if (shifted < 0) shifted += 94
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportCrashFileReq) return false
    // unknownFields take part in equality, so two requests with equal strings but different extra
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (anm != other.anm) return false
    if (report_id != other.report_id) return false
    if (file_url != other.file_url) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache slot of the Wire message base, and 0 means not yet computed. A hash
    // that works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anm.hashCode()
      result = result * 37 + report_id.hashCode()
      result = result * 37 + file_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String = ArrayList<String>().apply {
    add("anm=${sanitize(anm)}")
    add("report_id=${sanitize(report_id)}")
    add("file_url=${sanitize(file_url)}")
  }.joinToString(prefix = ReviewConfig.decodeString("VitsvxGvewlJmpiViu!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))

  fun copy(
    anm: String = this.anm,
    report_id: String = this.report_id,
    file_url: String = this.file_url,
    unknownFields: ByteString = this.unknownFields
  ): ReportCrashFileReq = ReportCrashFileReq(anm, report_id, file_url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportCrashFileReq> = object : ProtoAdapter<ReportCrashFileReq>(
      FieldEncoding.LENGTH_DELIMITED,
      ReportCrashFileReq::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3gsqq2etm2ettgvewl2VitsvxGvewlJmpiViu"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("tvsxsfyj3etm3ettgvewl3ettgvewl2tvsxs")
    ) {
      override fun encodedSize(`value`: ReportCrashFileReq): Int {
        // Each non-empty string adds its tag, length prefix and bytes on top of the unknown bytes,
        // matching exactly what encode writes.
        var size = value.unknownFields.size
        if (value.anm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.anm)
        if (value.report_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.report_id)
        if (value.file_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_url)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ReportCrashFileReq) {
        if (value.anm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anm)
        if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.report_id)
        if (value.file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_url)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: ReportCrashFileReq) {
        // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and the
        // tags in descending order gives the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_url)
        if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.report_id)
        if (value.anm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anm)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReportCrashFileReq {
        // A field whose tag never appears in the input keeps the value returned here by
        // ReviewConfig.decodeString.
        var anm: String = ReviewConfig.decodeString("")
        var report_id: String = ReviewConfig.decodeString("")
        var file_url: String = ReviewConfig.decodeString("")
        // forEachTag calls the block once per tag and returns the bytes kept by readUnknownField.
        // A repeated tag overwrites the earlier value, so its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anm = ProtoAdapter.STRING.decode(reader)
            2 -> report_id = ProtoAdapter.STRING.decode(reader)
            3 -> file_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportCrashFileReq(
          anm = anm,
          report_id = report_id,
          file_url = file_url,
          unknownFields = unknownFields
        )
      }

      // Keeps all three strings, since none is marked redacted, and clears only unknownFields.
      override fun redact(`value`: ReportCrashFileReq): ReportCrashFileReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReportCrashFileReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
