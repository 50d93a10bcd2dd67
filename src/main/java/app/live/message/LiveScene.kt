/*
 * Carries a page number (tag 1, int32) and a scene value from the AppEntry enum (tag 2) for the
 * Wire runtime with proto3 rules. Each field is written only when it differs from its default, 0
 * or GAME_LIVE_SCENE_NONE. The companion ADAPTER decodes both fields. An enum number it does not
 * know is not an error; it is kept as an unknown varint field. Unrecognised tags are also kept, so
 * they survive re-encoding. Redaction keeps both fields and removes only the unknown bytes.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import live.AppEntry.GAME_LIVE_SCENE_NONE
import okio.ByteString
import strings.StringDecoder

public class LiveScene(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label =
            WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val page: Int = 0,
    @field:WireField(tag = 2, adapter = "com.syradex.lib.api.live.GameLiveScene#ADAPTER", label =
            WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val scene: AppEntry = GAME_LIVE_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveScene, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; instances are created through the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(unshift("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

    /**
     * Keeps page and scene and swaps only the unknown bytes, which is what redact needs.
     */
    public fun copy(unknownFields: ByteString): LiveScene = LiveScene(page, scene, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveScene) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (scene != other.scene) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, with 0 meaning "not computed". It mixes the
        // unknown bytes, page and scene with multiplier 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even when they hold their defaults.
        result += StringDecoder.decode("tekiA") + page
        result += StringDecoder.decode("wgiriA") + scene
        return result.joinToString(prefix = StringDecoder.decode("KeqiPmziTekmrkViu!"), separator = StringDecoder.decode("0 "),
                postfix = StringDecoder.decode("#"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveScene> = object : ProtoAdapter<LiveScene>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveScene::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2pmzi2KeqiPmziTekmrkViu"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3pmzi2tvsxs"),
        ) {
            public override fun encodedSize(`value`: LiveScene): Int {
                var size = value.unknownFields.size
                // Fields at their default add no bytes. A page of 5 adds one tag byte and one
                // varint byte, giving 2.
                if (value.page != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page)
                if (value.scene != GAME_LIVE_SCENE_NONE) size += AppEntry.ADAPTER.encodedSizeWithTag(2, value.scene)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: LiveScene) {
                if (value.page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page)
                if (value.scene != GAME_LIVE_SCENE_NONE) AppEntry.ADAPTER.encodeWithTag(writer, 2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: LiveScene) {
                writer.writeBytes(value.unknownFields)
                // Writing to the reverse writer in the order unknown bytes, scene, page makes the
                // final bytes read page, scene, then unknown bytes, matching the forward encoder.
                if (value.scene != GAME_LIVE_SCENE_NONE) AppEntry.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page)
            }

            public override fun decode(reader: ProtoReader): LiveScene {
                var page: Int = 0
                var scene: AppEntry = GAME_LIVE_SCENE_NONE
                val unknownFields = reader.forEachTag { tag ->
                when(tag) {
                    1 -> page = ProtoAdapter.INT32.decode(reader)
                    // An unrecognised enum number, say 99, throws inside the enum adapter. The
                    // catch stores it under tag 2 as an unknown varint, so scene stays at its
                    // default and 99 is written back out on re-encoding.
                    2 -> try {
                            scene = AppEntry.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                    else -> reader.readUnknownField(tag)
                }
                }
                return LiveScene(
                  page = page,
                  scene = scene,
                  unknownFields = unknownFields
                )
            }

            // Page and scene survive redaction unchanged; only the unknown bytes are cleared.
            public override fun redact(`value`: LiveScene): LiveScene = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}

// Rotates each printable ASCII character four places back within that range; other characters pass through.
private fun unshift(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // After the subtraction, codes 37 to 127 become 0 to 90 and pass through the modulo
            // unchanged. Only 33 to 36 need the wrap below.
            var rotated = code % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
