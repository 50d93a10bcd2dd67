/*
 * Defines a proto3 response message with no declared fields, so its whole content is whatever tags
 * arrive, kept in unknownFields. ADAPTER sizes, encodes and decodes only those bytes. Equality and
 * hashing rest on them alone, and CREATOR reuses ADAPTER for Android parcelling.
 */
package com.syradex.lib.comm.api.appcrash

import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString
import app.strings.ReviewConfig

class ReportCrashFileRsp(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReportCrashFileRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances come only from the constructor or from
   * ADAPTER.decode.
   */
  override fun newBuilder(): Nothing {
    // Restores the obfuscated message character by character before throwing.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = encoded[i].code
      // Only codes 33 through 127 are changed; spaces and any other characters are copied
      // unchanged.
      if (c <= 127 && c >= 33) {
        var shifted = (c - 37) % 94
        if (shifted < 0) shifted += 94
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportCrashFileRsp) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns a fixed 20-character text rebuilt on each call. Unlike equals and hashCode, it shows
   * nothing of unknownFields.
   */
  override fun toString(): String {
    // Restores the obfuscated text character by character.
    val encoded = "VitsvxGvewlJmpiVwt!#"
    val chars = CharArray(20)
    for (i in 0 until 20) {
      var c = encoded[i].code
      if (c <= 127 && c >= 33) {
        var shifted = DB.hW(c, 33, 4, 94)
        // A negative result from DB.hW is raised by 94 before the shift by 33, which keeps the
        // code inside the printable cycle.
        if (shifted < 0) shifted += 94
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    return String(chars)
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportCrashFileRsp> = object :
        ProtoAdapter<ReportCrashFileRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportCrashFileRsp::class, 
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3gsqq2etm2ettgvewl2VitsvxGvewlJmpiVwt"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decodeString("tvsxsfyj3etm3ettgvewl3ettgvewl2tvsxs")
    ) {
      override fun encodedSize(`value`: ReportCrashFileRsp): Int {
        // With no known fields, the size is just the length of the unknown bytes, matching what
        // both encode methods write.
        var size = value.unknownFields.size
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ReportCrashFileRsp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ReportCrashFileRsp) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReportCrashFileRsp {
        // Every tag is passed to readUnknownField, so all input bytes end up in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReportCrashFileRsp(
          unknownFields = unknownFields
        )
      }

      // Returns a new empty response, discarding all unknown bytes.
      override fun redact(`value`: ReportCrashFileRsp): ReportCrashFileRsp = ReportCrashFileRsp(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReportCrashFileRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
