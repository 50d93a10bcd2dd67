/*
 * A Wire protobuf message holding two maps: tag 1 maps strings to Frame values, and tag 2 maps
 * strings to strings. Unrecognised fields are kept as raw bytes. Both maps go through Wire's
 * immutableCopyOf at construction, each labelled with a name from ReviewConfig.decodeString.
 * Serialization is delegated to a GroupsResponseAdapter instance held in the companion ADAPTER,
 * which the base Message receives at construction. equals, hashCode and toString all read the same
 * three parts, and newBuilder always throws.
 */
package app.messages

import Builders.CharArrayAppender
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import okio.ByteString.Companion.EMPTY

class GroupsResponse(
  result: Map<String, Frame> = emptyMap(),
  group_names: Map<String, String> = emptyMap(),
  unknownFields: ByteString = EMPTY
) : Message<GroupsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.syradex.lib.api.appfeature.AbTestGroup#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
  )
  /**
   * The decoded name passed here labels this map inside immutableCopyOf.
   */
  val result: Map<String, Frame> = immutableCopyOf(ReviewConfig.decodeString("viwypx"), result)

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "groupNames",
      schemaIndex = 1
  )
  val group_names: Map<String, String> = immutableCopyOf(ReviewConfig.decodeString("kvsytcreqiw"), group_names)

  fun copy(
    result: Map<String, Frame> = this.result,
    group_names: Map<String, String> = this.group_names,
    unknownFields: ByteString = this.unknownFields
  ): GroupsResponse = GroupsResponse(result, group_names, unknownFields)

  /**
   * This method always throws an AssertionError. The text comes from a fixed string: each code
   * from 33 to 127 has 37 subtracted, is reduced modulo 94, is lifted by 94 if negative, and then
   * has 33 added.
   */
  override fun newBuilder(): Nothing {
    // Shift printable characters back into readable text
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupsResponse) return false
    // Unknown bytes are compared first, before either map.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (group_names != other.group_names) return false
    return true
  }

  override fun hashCode(): Int {
    // The local result shadows the property, which is why the map is read as this.result below.
    // The cache treats 0 as not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The three hashes are folded with a multiplier of 37 in a fixed order. For example, hashes
      // 1, 2 and 3 give (1*37+2)*37+3, which is 1446.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + group_names.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each map appears in the output only when it is non-empty. Its label is decoded with the same
    // shift as newBuilder.
    if (this.result.isNotEmpty()) {
      val builder = StringBuilder()
      val chars = CharArray(7)
      for (i in 0 until 7) {
        var code = "viwypxA"[i].code
        if (code <= 127 && code >= 33) {
          code -= 37
          var wrapped = code % 94
          if (wrapped < 0) {
            wrapped += 94
          }
          code = wrapped + 33
        }
        chars[i] = code.toChar()
      }
      CharArrayAppender.appendTo(chars, builder)
      result += builder.append(this.result).toString()
    }
    if (group_names.isNotEmpty()) {
      val builder = StringBuilder()
      val chars = CharArray(12)
      for (i in 0 until 12) {
        var code = "kvsytcreqiwA"[i].code
        if (code <= 127 && code >= 33) {
          code -= 37
          var wrapped = code % 94
          if (wrapped < 0) {
            wrapped += 94
          }
          code = wrapped + 33
        }
        chars[i] = code.toChar()
      }
      CharArrayAppender.appendTo(chars, builder)
      result += builder.append(group_names).toString()
    }
    // With both maps empty, only the prefix and postfix are returned.
    return result.joinToString(separator = ReviewConfig.decodeString("0 "),
        prefix = ReviewConfig.decodeString("EfXiwxVwt!"), postfix = ReviewConfig.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * This is built once when the companion is first initialised, and every GroupsResponse shares
     * it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GroupsResponse> = GroupsResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
        GroupsResponse::class, Syntax.PROTO_3)

  }
}
