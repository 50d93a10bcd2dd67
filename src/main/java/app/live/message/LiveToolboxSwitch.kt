/*
 * Defines a proto3 message that holds a live id, a LiveToolboxSwitchType and an enable flag, plus
 * preserved unknown-field bytes. The companion ADAPTER omits each field that equals its default
 * (empty string, LIVE_TOOLBOX_SWITCH_TYPE_NONE, false) in encodedSize and in both encoders, so
 * sizes and bytes stay in step. Decoding starts from those defaults and overwrites them as tags
 * arrive. Enum numbers it cannot map are kept as unknown fields. Equality compares all four
 * values, the hash is cached in the inherited hashCode field, and newBuilder always throws.
 */
package app.live.message

import app.camera.layout.SdkInitializer
import app.collections.ListJoiner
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
import unnamed.GlideOptionsFactory
import unnamed.LogHelper
import java.io.IOException

class LiveToolboxSwitch(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0
    )
    val live_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.live.LiveToolboxSwitchType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val enable: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveToolboxSwitch, Nothing>(ADAPTER, unknownFields) {

    /**
     * Replaces only unknownFields. redact uses this to drop them while keeping every declared
     * field.
     */
    fun copy(unknownFields: ByteString): LiveToolboxSwitch =
        LiveToolboxSwitch(live_id, type, enable, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitch) return false
        // The preserved unknown bytes are checked first, so messages with equal declared fields
        // can still differ.
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (type != other.type) return false
        return enable == other.enable
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty, so a hash that computes to zero is rebuilt on each call.
        if (result == 0) {
            val seed = unknownFields.hashCode() * 37
            val mixed = GlideOptionsFactory.hashMix(live_id, seed, 37)
            // Adds the type hash to the value mixed from live_id and the unknown-field seed,
            // multiplies by 37, then adds enable's hash on the next line.
            result = (type.hashCode() + mixed) * 37
            result += enable.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val builder = ArrayList<String>()
        val prefix = StringBuilder().append(StringTable.decode("pmzicmhA"))
        // The live_id and type text are chained onto the value that appendSanitized returns, and
        // the result is added to builder as one entry.
        builder += SdkInitializer.appendSanitized(live_id, prefix, builder)
            .append(StringTable.decode("x}tiA"))
            .append(type)
            .toString()
        return ListJoiner.join(
            builder,
            LogHelper.appendToListAndReturn(
                StringBuilder().append(StringTable.decode("irefpiA")),
                enable,
                builder,
                "0 "
            ),
            StringTable.decode("W{mxglPmziXsspfs|ZmwmfpiIrxv}Viu!"),
            StringTable.decode("#"),
            null,
            56
        )
    }

    /**
     * No builder exists for this message, so every call throws. Instances are created through the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing {
        // Decodes the obfuscated message character by character.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                // Lowers the code by 37, wraps it modulo 94 and adds 33. Codes outside 33 to 127,
                // such as a space, pass through unchanged.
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

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LiveToolboxSwitch> = object : ProtoAdapter<LiveToolboxSwitch>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveToolboxSwitch::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2W{mxglPmziXsspfs|ZmwmfpiIrxv}Viu"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3pmzi2tvsxs")
        ) {
            override fun encodedSize(value: LiveToolboxSwitch): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                // The NONE default is never written. A message with an empty id, type NONE and
                // enable false therefore encodes to its unknown bytes alone.
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) {
                    size += LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(2, value.type)
                }
                // false is the default for enable and is omitted, so only true adds bytes.
                if (value.enable) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LiveToolboxSwitch) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) {
                    LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                }
                if (value.enable) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitch) {
                // Writes the highest tag first because the reverse writer prepends. The finished
                // buffer reads tags 1, 2, 3, then the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.enable) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) {
                    LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                }
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LiveToolboxSwitch {
                var live_id = ""
                var type = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
                var enable = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. That number is kept as a varint unknown
                        // field, so it is written back on re-encode, and type keeps whatever value
                        // it held before this tag.
                        2 -> try {
                            type = LiveToolboxSwitchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // If tag 3 appears more than once, the last value read wins.
                        3 -> enable = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveToolboxSwitch(
                    live_id = live_id,
                    type = type,
                    enable = enable,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: LiveToolboxSwitch): LiveToolboxSwitch {
                // No declared field is marked for redaction, so only the unknown bytes are
                // cleared.
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }
}
