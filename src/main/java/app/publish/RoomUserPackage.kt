/*
 * Pairs an optional user record with an optional decoration set, and converts the pair to and from
 * protobuf through the companion ADAPTER. Both fields are nested messages encoded by their own
 * adapters under tags 1 and 2. A null field is left out of the output and decodes back to null.
 * Decoding, equality, hashing and redaction all delegate to the nested types, and bytes with
 * unrecognized tags are kept in unknownFields so that re-encoding preserves them.
 */
package app.publish

import app.strings.StringTable
import app.decoration.DecorationSet
import app.decoration.UserInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RoomUserPackage(
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
    jsonName = "userInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val userInfo: UserInfo2? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.api.mcommon.PackageItem#ADAPTER",
    jsonName = "packageItem",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val packageItem: DecorationSet? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomUserPackage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws an AssertionError; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
  )

  /**
   * Nested messages are compared with their own equals, so equality is structural down through
   * userInfo and packageItem.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is app.publish.RoomUserPackage) return false
    if (unknownFields != other.unknownFields) return false
    if (userInfo != other.userInfo) return false
    if (packageItem != other.packageItem) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0. For example, with an unknownFields hash h and both fields
      // null, the result is h*37*37.
      result = result * 37 + (userInfo?.hashCode() ?: 0)
      result = result * 37 + (packageItem?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed. Their labels come from decodeShifted in this file, while
    // the prefix, separator and postfix come from StringTable.
    if (userInfo != null) result += """${decodeShifted("ywivcmrjsA")}$userInfo"""
    if (packageItem != null) result += """${decodeShifted("tegoekicmxiqA")}$packageItem"""
    return result.joinToString(
      prefix = StringTable.ReviewConfig.decodeString("TvmzexiVssqYwivMrjs!"),
      separator = StringTable.ReviewConfig.decodeString("0 "),
      postfix = StringTable.ReviewConfig.decodeString("#")
    )
  }

  /**
   * Keeps the nested message references unless they are replaced; redact uses this to swap in
   * redacted copies.
   */
  fun copy(
    userInfo: UserInfo2? = this.userInfo,
    packageItem: DecorationSet? = this.packageItem,
    unknownFields: ByteString = this.unknownFields,
  ): app.publish.RoomUserPackage = app.publish.RoomUserPackage(
    userInfo = userInfo,
    packageItem = packageItem,
    unknownFields = unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<app.publish.RoomUserPackage> = object : ProtoAdapter<app.publish.RoomUserPackage>(
      FieldEncoding.LENGTH_DELIMITED, 
      app.publish.RoomUserPackage::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqYwivMrjs"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
    ) {
      // Each present nested message adds its tag, its length prefix and its own encoded size
      // through encodedSizeWithTag. Null fields add nothing, matching the checks in both encode
      // methods.
      override fun encodedSize(value: app.publish.RoomUserPackage): Int {
        var size = value.unknownFields.size
        if (value.userInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.userInfo)
        if (value.packageItem != null) size += DecorationSet.ADAPTER.encodedSizeWithTag(2, value.packageItem)
        return size
      }

      // Writes in forward order: tag 1, then tag 2, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: app.publish.RoomUserPackage) {
        if (value.userInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
        if (value.packageItem != null) DecorationSet.ADAPTER.encodeWithTag(writer, 2, value.packageItem)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes go first and userInfo last, which
      // produces the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: app.publish.RoomUserPackage) {
        writer.writeBytes(value.unknownFields)
        if (value.packageItem != null) DecorationSet.ADAPTER.encodeWithTag(writer, 2, value.packageItem)
        if (value.userInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
      }

      // Each nested field is decoded in full by its own adapter. If a tag appears twice, the
      // second decoded message replaces the first rather than being merged with it.
      override fun decode(reader: ProtoReader): app.publish.RoomUserPackage {
        var userInfo: UserInfo2? = null
        var packageItem: DecorationSet? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> userInfo = UserInfo2.ADAPTER.decode(reader)
            2 -> packageItem = DecorationSet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return app.publish.RoomUserPackage(
          userInfo = userInfo,
          packageItem = packageItem,
          unknownFields = unknownFields
        )
      }

      // Passes each present nested message through its adapter's redact, so that type decides what
      // is removed inside it. This message's unknownFields are dropped, and null fields stay null.
      override fun redact(value: app.publish.RoomUserPackage): app.publish.RoomUserPackage = value.copy(
        userInfo = value.userInfo?.let(UserInfo2.ADAPTER::redact),
        packageItem = value.packageItem?.let(DecorationSet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable; fixing serialVersionUID at 0 stops the JVM from computing a class
    // version from the class shape.
    private const val serialVersionUID: Long = 0L
  }
}

// Undoes the character shift applied to the embedded text: printable characters move back by 37 within a 94-character range.
private fun decodeShifted(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (index in encoded.indices) {
    var code = encoded[index].code
    // The check includes 127, which lies above the 94-character span and so moves to 123 instead
    // of passing through.
    if (code <= 127 && code >= 33) {
      code -= 37
      var shifted = code % 94
      // Negative remainders occur for codes 33 to 36; for example, 36 becomes -1, then 93, then
      // 126 after adding 33.
      if (shifted < 0) {
        shifted += 94
      }
      code = shifted + 33
    }
    chars[index] = code.toChar()
  }
  return String(chars)
}
