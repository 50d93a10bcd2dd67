/*
 * Holds translation feature state as a proto3 message with four fields on tags 1, 2, 3 and 10 plus
 * unknown fields, paired with a Wire adapter that sizes, encodes, decodes and redacts it. Fields
 * at their defaults (false, null, 0) are skipped on the wire, and decode restores those defaults
 * for tags that never appear. The nested TranslationSwitchInfo and TranslationFunctionScene values
 * go through their own adapters. equals and a cached hashCode cover all four fields and
 * unknownFields.
 */
package app.messages

import app.collections.ListJoiner
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import formatting.LongEntryAppender
import okio.ByteString
import app.strings.ReviewConfig

/**
 * State of the translation feature.
 *
 * @param have whether the translation feature is available
 * @param switch_info the translation switch settings
 * @param special_have_scenes the scenes that belong to the feature
 * @param remain_num the remaining number of translations
 */
public class TranslationFeature(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val have: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.api.appfeature.TranslationSwitchInfo#ADAPTER",
    jsonName = "switchInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val switch_info: TranslationSwitchInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.syradex.lib.api.appfeature.TranslationFunctionScene#ADAPTER",
    jsonName = "specialHaveScenes",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val special_have_scenes: TranslationFunctionScene? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "remainNum",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val remain_num: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationFeature, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps have and remain_num from this instance and takes the other three values from the
   * arguments; redact relies on this to replace the nested messages and clear unknownFields while
   * the scalars stay unchanged.
   */
  public fun copy(
    switch_info: TranslationSwitchInfo?,
    special_have_scenes: TranslationFunctionScene?,
    unknownFields: ByteString,
  ): TranslationFeature = TranslationFeature(have, switch_info, special_have_scenes, remain_num,
      unknownFields)

  /**
   * As in the other messages here, no builder is offered, so each call throws an AssertionError
   * whose message comes from the character rotation.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      // Shifts each printable character back to restore the text.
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

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationFeature) return false
    if (unknownFields != other.unknownFields) return false
    if (have != other.have) return false
    if (switch_info != other.switch_info) return false
    if (special_have_scenes != other.special_have_scenes) return false
    return remain_num == other.remain_num
  }

  override fun hashCode(): Int {
    // super.hashCode serves as a cache in which 0 means not yet computed, so a hash that really
    // works out to 0 is recomputed on each call; because the fields are vals, it gives the same
    // value each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37 in declaration order, so reordering the steps
      // changes the hash, and null nested messages add 0.
      result = result * 37 + have.hashCode()
      result = result * 37 + (switch_info?.hashCode() ?: 0)
      result = result * 37 + (special_have_scenes?.hashCode() ?: 0)
      result = result * 37 + remain_num.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result.add(ReviewConfig.decodeString("leziA") + have)
    // Nested messages are listed only when set, while have is always listed, so even a default
    // instance prints its have entry.
    if (switch_info != null) {
      result.add(ReviewConfig.decodeString("w{mxglcmrjsA") + switch_info)
    }
    if (special_have_scenes != null) {
      result.add(ReviewConfig.decodeString("wtigmepclezicwgiriwA") + special_have_scenes)
    }
    // remain_num is added last through LongEntryAppender, and ListJoiner then joins the collected
    // entries together with the decoded strings passed alongside.
    return ListJoiner.join(result,
        LongEntryAppender.appendLast(StringBuilder().append(ReviewConfig.decodeString("viqemrcryqA")),
        remain_num, result, "0 "),
        ReviewConfig.decodeString("LeziXverwpexmsrJyrgxmsrVwt!"), ReviewConfig.decodeString("#"), null,
        56)
  }

  public companion object {
    @JvmField
    @Suppress("RedundantModalityModifier")
    public val ADAPTER: ProtoAdapter<TranslationFeature> = object : ProtoAdapter<TranslationFeature>(
      FieldEncoding.LENGTH_DELIMITED, 
      TranslationFeature::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2LeziXverwpexmsrJyrgxmsrVwt"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("etm3gpmirx2tvsxs")
    ) {
      override fun encodedSize(`value`: TranslationFeature): Int {
        var size = value.unknownFields.size
        // The != false check mirrors proto3 implicit presence. The size must count exactly the
        // fields the encoders write, or the length prefix of any enclosing message would be wrong.
        if (value.have != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.have)
        if (value.switch_info != null) size += TranslationSwitchInfo.ADAPTER.encodedSizeWithTag(2,
            value.switch_info)
        if (value.special_have_scenes != null) size +=
            TranslationFunctionScene.ADAPTER.encodedSizeWithTag(3, value.special_have_scenes)
        // INT64 is a varint, so a negative remain_num costs ten bytes plus the tag, and zero costs
        // nothing.
        if (value.remain_num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.remain_num)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TranslationFeature) {
        if (value.have != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.have)
        if (value.switch_info != null) TranslationSwitchInfo.ADAPTER.encodeWithTag(writer, 2,
            value.switch_info)
        if (value.special_have_scenes != null) TranslationFunctionScene.ADAPTER.encodeWithTag(writer,
            3, value.special_have_scenes)
        if (value.remain_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.remain_num)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Fields are therefore written in the
      // opposite order, unknown bytes first and tag 1 last, to produce the same byte sequence as
      // the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: TranslationFeature) {
        writer.writeBytes(value.unknownFields)
        if (value.remain_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.remain_num)
        if (value.special_have_scenes != null) TranslationFunctionScene.ADAPTER.encodeWithTag(writer,
            3, value.special_have_scenes)
        if (value.switch_info != null) TranslationSwitchInfo.ADAPTER.encodeWithTag(writer, 2,
            value.switch_info)
        if (value.have != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.have)
      }

      override fun decode(reader: ProtoReader): TranslationFeature {
        var isHave: Boolean = false
        var switchInfo: TranslationSwitchInfo? = null
        var specialHaveScenes: TranslationFunctionScene? = null
        var remainNum: Long = 0L
        // Unknown tags are kept in unknownFields. A repeated known tag overwrites the earlier
        // value, so the last occurrence wins, and that includes the nested messages on tags 2 and
        // 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isHave = ProtoAdapter.BOOL.decode(reader)
            2 -> switchInfo = TranslationSwitchInfo.ADAPTER.decode(reader)
            3 -> specialHaveScenes = TranslationFunctionScene.ADAPTER.decode(reader)
            10 -> remainNum = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TranslationFeature(
          have = isHave,
          switch_info = switchInfo,
          special_have_scenes = specialHaveScenes,
          remain_num = remainNum,
          unknownFields = unknownFields
        )
      }

      // Only the nested messages are redacted, each through its own adapter. have and remain_num
      // pass through copy unchanged, and the unknown bytes are dropped.
      override fun redact(`value`: TranslationFeature): TranslationFeature = value.copy(
        switch_info = value.switch_info?.let(TranslationSwitchInfo.ADAPTER::redact),
        special_have_scenes = value.special_have_scenes?.let(TranslationFunctionScene.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
