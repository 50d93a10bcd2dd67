/*
 * Holds one call-evaluation entry as an immutable proto3 message of five fields and converts it to
 * and from the wire format through the companion ADAPTER. Encoding writes each field only when it
 * differs from its default, then any unknown bytes kept from an earlier decode. Decoding reads
 * tags in any order and gathers unrecognised ones into unknownFields, so they survive a round
 * trip. equals and hashCode cover the five fields plus unknownFields, while toString leaves the
 * unknown bytes out. newBuilder always throws, so instances come only from the constructor or
 * copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 通话评价
 */
class CallEvaluation(
  /** 评价内容 */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val content: String = "",
  /** 图标 */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val icon: String = "",
  /** 评价类型 */
  @field:WireField(
    tag = 3,
    adapter = "com.syradex.lib.api.hiiu.CallEvaluationType#ADAPTER",
    jsonName = "evaluationType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val evaluationType: CallEvaluationType = CallEvaluationType.CALL_EVALUATION_TYPE_NONE,
  /** 是否选中 */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSelected",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val isSelected: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallEvaluation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError whose text is rebuilt from the literal below, one character at
   * a time.
   */
  public override fun newBuilder(): Nothing {
    // Shift each printable character back to build the error message
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Only codes 33 to 127 are shifted; spaces and any other characters keep their value.
      if (ch <= 127 && ch >= 33) {
        ch -= 37
        var shifted = ch % 94
        // Kotlin's % keeps the sign of the dividend, so a negative remainder needs 94 added. For
        // code 40: 40-37=3, 3%94=3, 3+33=36. For code 34: 34-37=-3, then -3+94=91, then 91+33=124.
        if (shifted < 0) {
          shifted += 94
        }
        ch = shifted + 33
      }
      chars[i] = ch.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * Unknown bytes take part in equality, so two messages with equal fields but different unread
   * data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallEvaluation) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (icon != other.icon) return false
    if (evaluationType != other.evaluationType) return false
    if (isSelected != other.isSelected) return false
    if (code != other.code) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the base class's hashCode field, where zero means not yet computed.
    // A hash that really comes out as zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters. For example, hashes 1 then 2 give 1*37+2 = 39, while 2 then 1 give 75.
      result = result * 37 + content.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + evaluationType.hashCode()
      result = result * 37 + isSelected.hashCode()
      result = result * 37 + code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, while the enum and the boolean are interpolated as they
    // are.
    result += """${StringTable.decodeString("gsrxirxA")}${sanitize(content)}"""
    result += """${StringTable.decodeString("mgsrA")}${sanitize(icon)}"""
    result +=
        """${StringTable.decodeString("izepyexmsrcx}tiA")}$evaluationType"""
    result +=
        """${StringTable.decodeString("mwcwipigxihA")}$isSelected"""
    result += """${StringTable.decodeString("gshiA")}${sanitize(code)}"""
    return result.joinToString(prefix =
        StringTable.decodeString("GeppIzepyexmsrQexivmep!"), separator =
        StringTable.decodeString("0 "), postfix =
        StringTable.decodeString("#"))
  }

  /**
   * Keeps all five field values and swaps only the unknown bytes; redact depends on this.
   */
  public fun copy(unknownFields: ByteString): CallEvaluation = CallEvaluation(content, icon,
      evaluationType, isSelected, code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallEvaluation> = object :
        ProtoAdapter<CallEvaluation>(FieldEncoding.LENGTH_DELIMITED, CallEvaluation::class,
        StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2GeppIzepyexmsrQexivmep"),
        Syntax.PROTO_3, null, StringTable.decodeString("etm3gepp2tvsxs")) {
      // Starts from the length of the unknown bytes and adds a field's tagged size only under the
      // same default checks that encode uses. If the two disagree, the declared length will not
      // match the bytes actually written.
      public override fun encodedSize(`value`: CallEvaluation): Int {
        var size = value.unknownFields.size
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.evaluationType != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            size += CallEvaluationType.ADAPTER.encodedSizeWithTag(3, value.evaluationType)
        if (value.isSelected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.isSelected)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.code)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults as proto3 allows, and appends the
      // unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: CallEvaluation): Unit {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.evaluationType != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            CallEvaluationType.ADAPTER.encodeWithTag(writer, 3, value.evaluationType)
        if (value.isSelected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isSelected)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CallEvaluation): Unit {
        // A ReverseProtoWriter fills from the end, so the steps run backwards: unknown bytes
        // first, then tags 5 down to 1. The result has the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
        if (value.isSelected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isSelected)
        if (value.evaluationType != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            CallEvaluationType.ADAPTER.encodeWithTag(writer, 3, value.evaluationType)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      public override fun decode(reader: ProtoReader): CallEvaluation {
        // Fields missing from the input keep these starting values. A tag that appears more than
        // once is overwritten, so its last occurrence wins.
        var content: String = StringTable.decodeString("")
        var icon: String = StringTable.decodeString("")
        var evaluationType: CallEvaluationType = CallEvaluationType.CALL_EVALUATION_TYPE_NONE
        var isSelected: Boolean = false
        var code: String = StringTable.decodeString("")
        // forEachTag passes each tag to the block. It returns the bytes kept through
        // readUnknownField or addUnknownField, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              evaluationType = CallEvaluationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> isSelected = ProtoAdapter.BOOL.decode(reader)
            5 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallEvaluation(
          content = content,
          icon = icon,
          evaluationType = evaluationType,
          isSelected = isSelected,
          code = code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five declared fields stay as they are.
      public override fun redact(`value`: CallEvaluation): CallEvaluation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
