/*
 * Defines a proto3 message that holds a guide type and a guide scene, both enums, plus
 * unrecognized fields kept as raw bytes, together with an ADAPTER for the wire format. Fields at
 * their NONE defaults are left out when writing, so encodedSize, both encode overloads and decode
 * must agree on tags 1 and 2 and on those defaults. When decoding, enum numbers that cannot be
 * mapped are kept as unknown varint fields instead of raising an error, so they survive a decode
 * followed by a re-encode.
 */
package guide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

/**
 * Every property is a val, so a new value needs a new instance.
 */
class GuideMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.guide.GuideType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideType",
        schemaIndex = 0
    )
    val guide_type: GuideType = GuideType.GUIDE_TYPE_NONE,

    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.guide.GuideScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideScene",
        schemaIndex = 1
    )
    val guide_scene: GuideScene = GuideScene.GUIDE_SCENE_NONE,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GuideMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError and never returns; the message is rebuilt from the literal by
     * moving each character code in 33..127 back by 4 within a 94-wide range, and other characters
     * are left unchanged.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Shift printable characters back to recover the message text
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

    /**
     * Keeps guide_type and guide_scene and replaces only the unknown bytes; redact uses this.
     */
    fun copy(unknownFields: ByteString): GuideMessage = GuideMessage(
        guide_type,
        guide_scene,
        unknownFields
    )

    /**
     * Unknown bytes take part in equality, so the same type and scene with different retained
     * extras compare as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (guide_type != other.guide_type) return false
        return guide_scene == other.guide_scene
    }

    override fun hashCode(): Int {
        // A zero in super.hashCode means not yet computed, so a real hash of 0 is recomputed on
        // every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, an unknownFields hash of 0, a guide_type hash of 3 and a guide_scene
            // hash of 5 give (0*37+3)*37+5 = 116.
            result = result * 37 + guide_type.hashCode()
            result = result * 37 + guide_scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists each field as a decoded label followed by its value, joined with decoded separator,
     * prefix and postfix strings; unknownFields are left out.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result.add(StringDecoder.decode("kymhicx}tiA") + guide_type)
        result.add(StringDecoder.decode("kymhicwgiriA") + guide_scene)
        return result.joinToString(
            separator = StringDecoder.decode("0 "),
            prefix = StringDecoder.decode("KixKymhiMrjsViu!"),
            postfix = StringDecoder.decode("#")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GuideMessage> = object : ProtoAdapter<GuideMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            GuideMessage::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2kymhi2KixKymhiMrjsViu"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3kymhi2tvsxs")
        ) {
            // Counts the same fields encode writes: the unknown bytes plus each enum that is not
            // at its NONE default.
            override fun encodedSize(value: GuideMessage): Int {
                var size = value.unknownFields.size
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE)
                    size += GuideType.ADAPTER.encodedSizeWithTag(1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE)
                    size += GuideScene.ADAPTER.encodedSizeWithTag(2, value.guide_scene)
                return size
            }

            // Writes tag 1, then tag 2, then the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: GuideMessage) {
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE)
                    GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE)
                    GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end backward, so the order is flipped to yield
            // the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GuideMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE)
                    GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE)
                    GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
            }

            // Both fields start at NONE and stay there if their tag never appears; when a tag
            // repeats, the last value is kept.
            override fun decode(reader: ProtoReader): GuideMessage {
                var guideType = GuideType.GUIDE_TYPE_NONE
                var guideScene = GuideScene.GUIDE_SCENE_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> try {
                            guideType = GuideType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number that cannot be mapped is stored as an unknown varint
                            // under its tag, and the field stays at NONE.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            guideScene = GuideScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message opened by beginMessage and collects the unknown fields
                // recorded during the loop.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GuideMessage(
                    guide_type = guideType,
                    guide_scene = guideScene,
                    unknownFields = unknownFields
                )
            }

            // Redaction strips only the unknown bytes and keeps guide_type and guide_scene.
            override fun redact(value: GuideMessage): GuideMessage = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }
    }
}
