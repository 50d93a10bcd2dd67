/*
 * Carries one toolbox switch setting: a LiveToolboxSwitchType saying which switch, and whether it
 * is enabled. The companion ADAPTER writes type only when it is not LIVE_TOOLBOX_SWITCH_TYPE_NONE
 * and enabled only when true, so a disabled NONE switch encodes to its unknown fields alone. On
 * decode, an enum number with no matching constant does not fail the read. It is kept as an
 * unknown varint and written back out unchanged.
 */
package app.live.message

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LiveToolboxSwitch2(
  @field:WireField(
      tag = 1,
      adapter = "com.syradex.lib.api.live.LiveToolboxSwitchType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveToolboxSwitch2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Never returns: the return type is Nothing, and the text decoded by the loop becomes the
   * AssertionError message.
   */
  override public fun newBuilder(): Nothing {
    // The message text is stored shifted; printable ASCII characters are rotated back.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (c <= 127 && c >= 33) {
        c -= 37
        var rotated = c % 94
        if (rotated < 0) rotated += 94
        c = rotated + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveToolboxSwitch2) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (enabled != other.enabled) return false
    return true
  }

  override public fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds type and then enabled into the hash of the unknown bytes with multiplier 37, and
      // caches the result in the inherited hashCode field.
      result = result * 37 + type.hashCode()
      result = result * 37 + enabled.hashCode()
      hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.decode("x}tiA") + type
    result += StringTable.decode("irefpihA") + enabled
    return result.joinToString(prefix = StringTable.decode("PmziXsspfs|W{mxgl!"),
        separator = StringTable.decode("0 "), postfix = StringTable.decode("#"))
  }

  /**
   * Any argument left out keeps this instance's value, unknownFields included.
   */
  public fun copy(
    type: LiveToolboxSwitchType = this.type,
    enabled: Boolean = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): LiveToolboxSwitch2 = LiveToolboxSwitch2(type, enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveToolboxSwitch2> = object :
        ProtoAdapter<LiveToolboxSwitch2>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveToolboxSwitch2::class, 
      StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2PmziXsspfs|W{mxgl"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decode("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: LiveToolboxSwitch2): Int {
        var size = value.unknownFields.size
        // Each term mirrors a check in encode: enabled true adds 2 bytes (key and one byte), and a
        // type whose number is below 128 also adds 2.
        if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) size +=
            LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveToolboxSwitch2) {
        if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE)
            LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 1, value.type)
        // A false enabled is never written, so readers see false only through its absence.
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitch2) {
        // Unknown bytes go first and enabled before type because the reverse writer prepends, so
        // the output still reads type, enabled, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE)
            LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): LiveToolboxSwitch2 {
        var type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
        var enabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that LiveToolboxSwitchType has no constant for leaves type at NONE
            // and is saved as a varint unknown field under tag 1, so it survives a later encode.
            1 -> try {
              type = LiveToolboxSwitchType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 keeps the last value read.
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveToolboxSwitch2(
          type = type,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are emptied, which also discards any unmatched enum number that decode
      // saved there.
      override fun redact(value: LiveToolboxSwitch2): LiveToolboxSwitch2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
