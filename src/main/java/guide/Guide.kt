/*
 * Defines a proto3 message with two enum fields and one string field, plus the raw bytes of any
 * fields this schema does not know, so that they survive a decode and re-encode. The nested
 * ADAPTER handles all wire work: it computes the size, writes forward or reversed, reads with
 * defaults, and redacts. Fields that hold their default are left off the wire entirely. Instances
 * are immutable: copy makes changed versions, and newBuilder always throws.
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
import messages.ToStringSupport
import okio.ByteString
import strings.StringDecoder

/**
 * Each default is the proto3 identity value (the NONE constants and the empty string).
 * OMIT_IDENTITY means a field at that value is neither written nor counted in the size.
 */
class Guide(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.guide.GuideType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideType",
        schemaIndex = 0,
    )
    val guide_type: GuideType = GuideType.GUIDE_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.guide.GuideScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideScene",
        schemaIndex = 1,
    )
    val guide_scene: GuideScene = GuideScene.GUIDE_SCENE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideId",
        schemaIndex = 2,
    )
    val guide_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Guide, Nothing>(ADAPTER, unknownFields) {
    /**
     * Has no builder: every call builds a message text from the shifted literal and throws it as
     * an AssertionError, so callers must use the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        // The message text is stored shifted and restored character by character
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        // The array and loop bound are both 122, so the literal must be at least 122 characters
        // long or the indexing below throws.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Only codes 33 through 127 are rotated; other characters, such as spaces, are copied
            // as they are.
            if (code <= 127 && code >= 33) {
                // Shifts down by 37 within a 94-code cycle. For example, code 100 gives 63, then
                // 63 % 94 = 63, then 63 + 33 = 96.
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend. Code 33 gives -4, -4 % 94 is -4,
                // adding 94 gives 90, and 90 + 33 = 123.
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
        if (other !is Guide) return false
        // Unknown fields take part in equality, so two messages with the same declared fields but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (guide_type != other.guide_type) return false
        if (guide_scene != other.guide_scene) return false
        if (guide_id != other.guide_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed. A message
        // whose hash really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + guide_type.hashCode()
            result = result * 37 + guide_scene.hashCode()
            result = result * 37 + guide_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only guide_type and guide_scene are added to the list here; guide_id goes through
        // ToStringSupport.addField below.
        result += StringDecoder.decode("kymhicx}tiA") + guide_type
        result += StringDecoder.decode("kymhicwgiriA") + guide_scene
        val builder = StringBuilder().append(StringDecoder.decode("kymhicmhA"))
        // Kotlin evaluates the arguments in order before joining, so addField runs, and may change
        // result and builder, before joinToString reads the list.
        return result.joinToString(
            prefix = StringDecoder.decode("GsrjmvqKymhiViu!"),
            separator = ToStringSupport.addField(guide_id, builder, result, "0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    fun copy(
        guide_type: GuideType = this.guide_type,
        guide_scene: GuideScene = this.guide_scene,
        guide_id: String = this.guide_id,
        unknownFields: ByteString = this.unknownFields,
    ): Guide = Guide(guide_type, guide_scene, guide_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Guide> = object : ProtoAdapter<Guide>(
            FieldEncoding.LENGTH_DELIMITED, 
            Guide::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2kymhi2GsrjmvqKymhiViu"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3kymhi2tvsxs")
        ) {
            // Starts from the preserved unknown bytes and adds each field only when it is not its
            // default. This must match the checks in both encode methods, or length prefixes will
            // be wrong.
            override fun encodedSize(value: Guide): Int {
                var size = value.unknownFields.size
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) size += GuideType.ADAPTER.encodedSizeWithTag(1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) size += GuideScene.ADAPTER.encodedSizeWithTag(2, value.guide_scene)
                if (value.guide_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.guide_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Guide) {
                // Writes the declared fields in tag order, then appends the unknown bytes
                // unchanged.
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guide_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Guide) {
                // A ReverseProtoWriter fills its output from back to front, so the steps run in
                // the opposite order. The unknown bytes, written first, end up last, and the final
                // bytes match the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.guide_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guide_id)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
            }

            override fun decode(reader: ProtoReader): Guide {
                var guide_type: GuideType = GuideType.GUIDE_TYPE_NONE
                var guide_scene: GuideScene = GuideScene.GUIDE_SCENE_NONE
                var guide_id: String = ""
                // Fields missing from the input keep their defaults. If a tag appears more than
                // once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            guide_type = GuideType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant is stored as a varint
                            // unknown field instead of failing, so it is written back out on
                            // re-encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            guide_scene = GuideScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The string field is read as-is; unmatched tags fall through to
                        // readUnknownField, which keeps them in unknownFields.
                        3 -> guide_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Guide(guide_type, guide_scene, guide_id, unknownFields)
            }

            // Keeps every declared field: guide_id is not named, so copy's default carries it
            // over. Only the unknown bytes are dropped.
            override fun redact(value: Guide): Guide = value.copy(
                guide_type = value.guide_type,
                guide_scene = value.guide_scene,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
