/*
 * Holds a proto3 message with three int64 fields, one bool and one string, each defaulting to 0,
 * false or empty, plus any unknown field bytes. The companion ADAPTER computes sizes, encodes in
 * both directions, decodes and redacts. Every field is marked OMIT_IDENTITY, so a default value is
 * never written and reads back as the default. equals and hashCode cover all fields and
 * unknownFields, with the hash cached in the base class. newBuilder always throws, so copy is used
 * to make changed instances.
 */
package com.syradex.lib.scommon

import Builders.CharArrayAppender
import java.lang.Deprecated as ExperimentalApi
import app.account.LongFieldAppender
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
import okio.ByteString
import unnamed.BooleanFieldAppender

/**
 * Tags skip from 4 to 10, and decode maps each tag number to its field, so these numbers must not
 * change.
 */
public class Page(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val total: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val offset: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val limit: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasMore",
    schemaIndex = 3
  )
  public val has_more: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val session: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Page, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws an AssertionError; the loop only rebuilds the error text from a
   * shifted string.
   */
  @ExperimentalApi
  public override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (index in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[index].code
      // Undo the character shift on printable ASCII
      if (code <= 127 && code >= 33) {
        // Only codes 33..127 are shifted within the 94-character range starting at 33; other
        // characters are copied unchanged.
        var shifted = DB.hW(code, 33, 4, 94)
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
   * Unknown bytes are compared first, so messages that differ only in unrecognised tags are
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Page) return false
    if (unknownFields != other.unknownFields) return false
    if (total != other.total) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false
    if (has_more != other.has_more) return false
    if (session != other.session) return false
    return true
  }

  /**
   * Standard 37-multiplier hash over unknownFields and then every field in declaration order,
   * cached in the base class.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // A computed hash of 0 is indistinguishable from "not cached", so such a message recomputes
    // the hash on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + total.hashCode()
      result = result * 37 + offset.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + has_more.hashCode()
      // Storing the hash relies on the message being immutable; all fields are vals.
      result = result * 37 + session.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The nested appender calls run from the inside out, so the labelled values are handled in the
   * order total, offset, limit, has_more and then session, each with access to result.
   */
  public override fun toString(): String {
    val result = ArrayList<String>()
    val builder = BooleanFieldAppender.appendBoolean(
      LongFieldAppender.appendLong(
        LongFieldAppender.appendLong(
          LongFieldAppender.appendLong(StringBuilder().append(ReviewConfig.decode("xsxepA")), total, result)
            .append(ReviewConfig.decode("sjjwixA")),
          offset,
          result
        ).append(ReviewConfig.decode("pmqmxA")),
        limit,
        result
      ).append(ReviewConfig.decode("lewcqsviA")),
      has_more,
      result
    ).append(ReviewConfig.decode("wiwwmsrA"))
    // The separator argument is evaluated before joinToString runs, so anything appendStringField
    // adds to result for session is included in the join.
    return result.joinToString(
      separator = CharArrayAppender.appendStringField(session, builder, result, "0 "),
      prefix = ReviewConfig.decode("Teki!"),
      postfix = ReviewConfig.decode("#")
    )
  }

  /**
   * The parameter is named hasMore, not has_more, so named-argument callers must use hasMore here.
   */
  public fun copy(
    total: Long = this.total,
    offset: Long = this.offset,
    limit: Long = this.limit,
    hasMore: Boolean = this.has_more,
    session: String = this.session,
    unknownFields: ByteString = this.unknownFields,
  ): Page = Page(total, offset, limit, hasMore, session, unknownFields)

  public companion object {
    // The adapter is length-delimited proto3; its type URL and source path are passed through
    // ReviewConfig.decode.
    @JvmField
    public val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
      FieldEncoding.LENGTH_DELIMITED, 
      Page::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3wgsqqsr2Teki"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("tvsxsfyj3etm3gsqqsr3gsqqsr2tvsxs")
    ) {
      // Default-valued fields add nothing; for example, Page(total = 5) sizes to 2 bytes, one for
      // the tag and one for the varint 5.
      public override fun encodedSize(`value`: Page): Int {
        var size = value.unknownFields.size
        // A negative int64 is encoded as a 10-byte varint, so negative counts cost much more than
        // small positive ones.
        if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.total)
        if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.offset)
        if (value.limit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.limit)
        if (value.has_more != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_more)
        // An empty session is skipped like the numeric defaults, so Page() encodes to zero bytes.
        if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.session)
        return size
      }

      // The same default checks as in encodedSize must be kept here, or the written length would
      // disagree with the computed size.
      public override fun encode(writer: ProtoWriter, `value`: Page): Unit {
        if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total)
        if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
        if (value.limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.limit)
        if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_more)
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.session)
        // Unknown bytes go after the known fields, which keeps them at the end on re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the fields written last-first, unknown bytes first and tag 1
      // last, so the output ends up in ascending tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: Page): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.session)
        if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_more)
        if (value.limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.limit)
        if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.offset)
        if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total)
      }

      // Missing tags leave the locals at their defaults, which matches how encode omits default
      // values.
      public override fun decode(reader: ProtoReader): Page {
        var total: Long = 0L
        var offset: Long = 0L
        var limit: Long = 0L
        var hasMore: Boolean = false
        var session: String = ""
        // Unrecognised tags are kept through readUnknownField and come back as the returned
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each assignment overwrites the previous one, so if a tag appears more than once, the
            // last value wins.
            1 -> total = ProtoAdapter.INT64.decode(reader)
            2 -> offset = ProtoAdapter.INT64.decode(reader)
            3 -> limit = ProtoAdapter.INT64.decode(reader)
            4 -> hasMore = ProtoAdapter.BOOL.decode(reader)
            10 -> session = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded locals are mapped by name; hasMore goes into has_more.
        return Page(
          total = total,
          offset = offset,
          limit = limit,
          has_more = hasMore,
          session = session,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; none of the declared fields is marked redacted, so all
      // values stay visible.
      public override fun redact(`value`: Page): Page = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // The serial version is fixed at 0.
    private const val serialVersionUID: Long = 0L
  }
}
