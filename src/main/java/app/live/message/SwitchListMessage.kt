/*
 * Defines a proto3 message holding a repeated list of LiveToolboxSwitch2 entries at tag 1. The
 * companion's Wire adapter encodes and decodes it and hands each element to
 * LiveToolboxSwitch2.ADAPTER. Decoding gathers elements into a mutable list and passes it to the
 * constructor, which stores it through immutableCopyOf. Unknown tags are kept as raw bytes that
 * count toward equality and hash and are written back on encode. Redact clears them and redacts
 * every element. Builders are refused, so instances come only from the constructor or from decode.
 */
package app.live.message

import androidx.appcompat.widget.DB
import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import java.io.IOException

/**
 * Live toolbox switch list.
 */
class SwitchListMessage(
  switchList: List<LiveToolboxSwitch2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SwitchListMessage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.live.LiveToolboxSwitch#ADAPTER",
    jsonName = "switchList",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * equals, hashCode, toString and the adapter all read this property, not the constructor
   * parameter. The first argument to immutableCopyOf is a field name produced by
   * shiftDecodeWrapped.
   */
  val switchList: List<LiveToolboxSwitch2> = immutableCopyOf(shiftDecodeWrapped("w{mxglcpmwx"), switchList)

  override fun newBuilder(): Nothing =
    throw AssertionError(shiftDecode("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SwitchListMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (switchList != other.switchList) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Cached in super.hashCode, with 0 meaning not yet computed. For unknown hash h and list
      // hash l the value is h*37 + l.
      result = result * 37 + switchList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list leaves result empty, so toString then prints only the prefix and postfix.
    if (switchList.isNotEmpty()) result +=
        shiftDecode("w{mxglcpmwxA") +
        switchList
    return result.joinToString(
      StringTable.ReviewConfig.decodeString("0 "),
      StringTable.ReviewConfig.decodeString("KixPmziXsspfs|ZmwmfpiIrxv}Vwt!"),
      StringTable.ReviewConfig.decodeString("#")
    )
  }

  companion object {
    @JvmField val ADAPTER: ProtoAdapter<SwitchListMessage> = object : ProtoAdapter<SwitchListMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      SwitchListMessage::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2KixPmziXsspfs|ZmwmfpiIrxv}Vwt"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: SwitchListMessage): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes each element as its own length-prefixed tag 1 field, and an
        // empty list adds nothing.
        size += LiveToolboxSwitch2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.switchList)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SwitchListMessage) {
        LiveToolboxSwitch2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.switchList)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: SwitchListMessage) {
        // Runs in the reverse order of the forward encode, since ReverseProtoWriter writes from
        // the end backwards.
        writer.writeBytes(value.unknownFields)
        LiveToolboxSwitch2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.switchList)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SwitchListMessage {
        val switchList = mutableListOf<LiveToolboxSwitch2>()
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // Each tag 1 occurrence appends one decoded element, keeping the order of the input. A
          // stream without tag 1 yields an empty list.
          1 -> switchList.add(LiveToolboxSwitch2.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        }
      }
        return SwitchListMessage(switchList = switchList, unknownFields = unknownFields)
      }

      override fun redact(value: SwitchListMessage): SwitchListMessage = SwitchListMessage(
        switchList = value.switchList.redactElements(LiveToolboxSwitch2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

// Reverses the character shift applied to obfuscated string literals.
private fun shiftDecode(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    // For example, code 37 becomes 0 and ends as 33. Code 35 becomes -2, the % keeps the sign,
    // adding 94 gives 92, and it ends as 125.
    if (code <= 127 && code >= 33) {
      code -= 37
      var wrapped = code % 94
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}

// Same character shift, with the modulo step done by DB.hW.
private fun shiftDecodeWrapped(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    if (code <= 127 && code >= 33) {
      var wrapped = DB.hW(code, 33, 4, 94)
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
