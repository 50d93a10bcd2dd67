/*
 * Holds a proto3 message made of three repeated fields: two string lists and one list of
 * VersionRange messages, plus any unknown field bytes. Wire serializes it through the companion
 * ADAPTER, which handles size, both encode directions, decode and redact. Decode, copy and redact
 * all build instances through the primary constructor, so every list passes through
 * immutableCopyOf. equals and hashCode both include unknownFields, and hashCode caches its result
 * in the base class. newBuilder always throws, so copy is the way to make a changed instance, and
 * CREATOR parcels the message through the same ADAPTER.
 */
package com.syradex.lib.scommon

import Builders.CharArrayAppender
import java.lang.Deprecated as ExperimentalApi
import app.camera.layout.HashCombiner
import app.platform.view.LiveUtils
import app.strings.ReviewConfig
import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every constructor argument has an empty default, so NotifyFilter() is the message with no fields
 * set and encodes to zero bytes.
 */
public class NotifyFilter(
  langs: List<String> = emptyList(),
  cous: List<String> = emptyList(),
  ver_range: List<VersionRange> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<NotifyFilter, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Wire's immutableCopyOf stores a read-only list, so later changes to the caller's list do not
   * reach this message.
   */
  public val langs: List<String> = immutableCopyOf(ReviewConfig.decode("perkw"), langs)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * Repeated field with tag 2, handled the same way as langs.
   */
  public val cous: List<String> = immutableCopyOf(ReviewConfig.decode("gsyw"), cous)

  @field:WireField(
    tag = 3,
    adapter = "com.syradex.lib.scommon.VersionRange#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "verRange",
    schemaIndex = 2
  )
  /**
   * Each element is a full VersionRange message, so encoding, decoding and redaction of this list
   * are delegated to VersionRange.ADAPTER.
   */
  public val ver_range: List<VersionRange> = immutableCopyOf(ReviewConfig.decode("zivcverki"), ver_range)

  /**
   * There is no builder type (Nothing), so any call ends in an AssertionError whose text is
   * rebuilt character by character below; use copy instead.
   */
  @ExperimentalApi
  public override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (index in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[index].code
      // Undo the character shift on printable ASCII
      if (code <= 127 && code >= 33) {
        // Printable codes 33..127 are shifted within the 94-character range starting at 33;
        // characters outside that range, such as the spaces, pass through unchanged.
        var shifted = DB.hW(code, 33, 4, 94)
        // A negative remainder is wrapped back into 0..93 before 33 is added back.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[index] = code.toChar()
    }
    val message = String(chars)
    throw AssertionError(message)
  }

  /**
   * Lists are compared element by element, so two filters with equal contents but different list
   * instances are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyFilter) return false
    // Unknown bytes take part in equality, so two messages with identical known fields still
    // differ if one carried unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (langs != other.langs) return false
    if (cous != other.cous) return false
    if (ver_range != other.ver_range) return false
    return true
  }

  /**
   * Uses the hash cached in the base class; zero means not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // If the combined hash happens to come out as 0, it is recomputed on every call, because 0 is
    // also the "not cached" marker.
    if (result == 0) {
      result = unknownFields.hashCode() * 37
      result = HashCombiner.combine(langs, result, 37)
      result = HashCombiner.combine(cous, result, 37) + ver_range.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // Only non-empty lists contribute an entry; an empty message prints just the prefix and
    // postfix.
    if (langs.isNotEmpty()) {
      val builder = StringBuilder()
      val chars = CharArray(6)
      for (index in 0 until 6) {
        var code = "perkwA"[index].code
        // Undo the character shift on printable ASCII
        if (code <= 127 && code >= 33) {
          // Example of the shift: code 40 becomes 3 and then 36; code 34 becomes -3, wraps to 91
          // and then becomes 124.
          code -= 37
          var shifted = code % 94
          if (shifted < 0) {
            shifted += 94
          }
          code = shifted + 33
        }
        chars[index] = code.toChar()
      }
      CharArrayAppender.appendChars(chars, builder)
      // Wire's sanitize escapes the string elements before they are appended after the label.
      result.add(builder.append(sanitize(langs)).toString())
    }
    // Same label-and-values step as for langs, but for tag 2.
    if (cous.isNotEmpty()) {
      val builder = StringBuilder()
      val chars = CharArray(5)
      for (index in 0 until 5) {
        var code = "gsywA"[index].code
        if (code <= 127 && code >= 33) {
          code -= 37
          var shifted = code % 94
          if (shifted < 0) {
            shifted += 94
          }
          code = shifted + 33
        }
        chars[index] = code.toChar()
      }
      CharArrayAppender.appendChars(chars, builder)
      result.add(builder.append(sanitize(cous)).toString())
    }
    // VersionRange elements are printed through LiveUtils.appendListAndAdd rather than through
    // sanitize.
    if (ver_range.isNotEmpty()) {
      val builder = StringBuilder()
      val chars = CharArray(10)
      for (index in 0 until 10) {
        var code = "zivcverkiA"[index].code
        if (code <= 127 && code >= 33) {
          code -= 37
          var shifted = code % 94
          if (shifted < 0) {
            shifted += 94
          }
          code = shifted + 33
        }
        chars[index] = code.toChar()
      }
      CharArrayAppender.appendChars(chars, builder)
      LiveUtils.appendListAndAdd(builder, ver_range, result)
    }
    // Entries are joined in field order, langs, then cous, then ver_range, inside the decoded
    // prefix and postfix.
    return result.joinToString(
      separator = ReviewConfig.decode("0 "),
      prefix = ReviewConfig.decode("Rsxmj}Jmpxiv!"),
      postfix = ReviewConfig.decode("#")
    )
  }

  /**
   * Each omitted argument keeps the current value; unknownFields is carried over too, unless it is
   * passed explicitly.
   */
  public fun copy(
    langs: List<String> = this.langs,
    cous: List<String> = this.cous,
    ver_range: List<VersionRange> = this.ver_range,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyFilter = NotifyFilter(langs, cous, ver_range, unknownFields)

  public companion object {
    // The adapter is created with length-delimited encoding and proto3 syntax; its type URL and
    // source path are both passed through ReviewConfig.decode.
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyFilter> = object : ProtoAdapter<NotifyFilter>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyFilter::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3wgsqqsr2Rsxmj}Jmpxiv"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("tvsxsfyj3etm3gsqqsr3gsqqsr1rix2tvsxs")
    ) {
      // The total must match exactly what encode writes, because Wire uses this size for length
      // prefixes.
      public override fun encodedSize(`value`: NotifyFilter): Int {
        var size = value.unknownFields.size
        // Repeated proto3 strings are never packed, so each element adds its own tag, length and
        // bytes, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.langs)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.cous)
        size += VersionRange.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ver_range)
        return size
      }

      // Fields are written in ascending tag order, and the unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: NotifyFilter): Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.langs)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.cous)
        VersionRange.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ver_range)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields are written in reverse:
      // unknown bytes first, then tag 3, 2 and 1. The finished output still reads in tag order 1,
      // 2, 3.
      public override fun encode(writer: ReverseProtoWriter, `value`: NotifyFilter): Unit {
        writer.writeBytes(value.unknownFields)
        VersionRange.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ver_range)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.cous)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.langs)
      }

      // Each occurrence of a repeated tag appends one element, so elements of the same field may
      // be split across the input and still arrive in order.
      public override fun decode(reader: ProtoReader): NotifyFilter {
        val langs = mutableListOf<String>()
        val cous = mutableListOf<String>()
        val verRange = mutableListOf<VersionRange>()
        // forEachTag returns the bytes of every tag that went to readUnknownField, which keeps
        // unrecognised fields for re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> langs.add(ProtoAdapter.STRING.decode(reader))
            2 -> cous.add(ProtoAdapter.STRING.decode(reader))
            3 -> verRange.add(VersionRange.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, which wraps them with immutableCopyOf.
        return NotifyFilter(
          langs = langs,
          cous = cous,
          ver_range = verRange,
          unknownFields = unknownFields
        )
      }

      // Each VersionRange is redacted by its own adapter and unknown bytes are dropped; the string
      // lists are kept as they are.
      public override fun redact(`value`: NotifyFilter): NotifyFilter = value.copy(
        ver_range = value.ver_range.redactElements(VersionRange.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling goes through ADAPTER, so the parcel holds the proto encoding of the message.
    @JvmField
    public val CREATOR: Parcelable.Creator<NotifyFilter> = AndroidMessage.newCreator(ADAPTER)

    // The fixed serial version of 0 ties Java serialization compatibility to the field layout, not
    // to a generated number.
    private const val serialVersionUID: Long = 0L
  }
}
