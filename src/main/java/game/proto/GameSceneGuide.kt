/*
 * Models a proto3 message with a single enum field, scene, and converts it to and from bytes
 * through the companion ADAPTER. Instances are immutable. copy, equals and hashCode all include
 * the unknownFields bytes, so tags that this schema does not know survive a decode and re-encode;
 * redact is the one path that drops them. The scene field is written only when it differs from
 * GAME_SPECIE_GUIDE_SCENE_NONE, so a default instance encodes to nothing but its unknown bytes.
 * There is no builder: newBuilder always throws.
 */
package game.proto

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * scene defaults to NONE, so a message without tag 1 and a freshly constructed one compare equal.
 * unknownFields holds the raw bytes of tags that decode did not recognise.
 */
class GameSceneGuide(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.game.GameSpecieGuideScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: GameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameSceneGuide, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type Nothing means callers can never get a builder, because every call ends in
     * the AssertionError below.
     */
    override fun newBuilder(): Nothing {
        // The message text is stored shifted; undo the shift before throwing.
        val chars = CharArray(122)
        // Each code in 33..127 is moved into 33..126 by subtracting 37, wrapping modulo 94 and
        // adding 33. For example, code 40 gives 3 and then 36. Codes outside that range, such as
        // spaces, are copied unchanged.
        for (index in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so codes below 37 need this step. For
                // example, 34 gives -3, then 91, then 124.
                if (shifted < 0) shifted += 94
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Only unknownFields can be swapped; scene is always carried over, which is what redact relies
     * on.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GameSceneGuide =
        GameSceneGuide(scene, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameSceneGuide) return false
        // Unknown bytes are part of equality, so two messages with the same scene but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means "not computed yet". A hash that really
        // works out to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The single entry is a label followed by the enum's own toString; joinToString then wraps
        // it in a prefix and a postfix.
        result += ReviewConfig.decodeString("wgiriA") + scene
        return result.joinToString(
            prefix = ReviewConfig.decodeString("KeqiWtigmiKymhiViu!"),
            separator = ReviewConfig.decodeString("0 "),
            postfix = ReviewConfig.decodeString("#"),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GameSceneGuide> = object : ProtoAdapter<GameSceneGuide>(
            FieldEncoding.LENGTH_DELIMITED,
            GameSceneGuide::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiWtigmiKymhiViu"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3keqi2tvsxs"),
        ) {
            override fun encodedSize(value: GameSceneGuide): Int {
                var size = value.unknownFields.size
                // This follows the proto3 identity rule: the default enum value adds no bytes.
                // This matches encode, which skips it, and decode, which falls back to NONE when
                // tag 1 is absent.
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) size += GameSpecieGuideScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameSceneGuide) {
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) GameSpecieGuideScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writes happen in the reverse of
            // the forward order: the unknown bytes first, then tag 1.
            override fun encode(writer: ReverseProtoWriter, value: GameSceneGuide) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) GameSpecieGuideScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): GameSceneGuide {
                var scene: GameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE
                // forEachTag reads tags until the message ends, then returns the bytes that
                // readUnknownField and addUnknownField collected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that GameSpecieGuideScene cannot map is kept as a VARINT
                        // unknown field under tag 1, so it is written back on re-encode. scene
                        // keeps its previous value.
                        1 -> try {
                            scene = GameSpecieGuideScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameSceneGuide(
                    scene = scene,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are removed; scene passes through unchanged.
            override fun redact(value: GameSceneGuide): GameSceneGuide = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
