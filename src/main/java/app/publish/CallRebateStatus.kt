/*
 * Models a proto3 message of four fields (a boolean, a string, a RebateScene enum and an optional
 * nested PriceRebateInfo) as an immutable value, with a companion ADAPTER that converts it to and
 * from protobuf wire bytes. Instances are made through the constructor or copy, because newBuilder
 * always throws. Encoding skips each field that holds its default, and decoding starts every field
 * at that same default, so default values round-trip without using any bytes. Unrecognised tags
 * and unknown enum numbers are kept in unknownFields and written back out on encode.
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

class CallRebateStatus(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY,
                     jsonName = "existRebate", schemaIndex = 0)
    val existRebate: Boolean = false,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
                     jsonName = "interestTag", schemaIndex = 1)
    val interestTag: String = "",

    @field:WireField(tag = 3, adapter = "com.syradex.lib.api.hiiu.RebateScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY,
                     schemaIndex = 2)
    val scene: RebateScene = RebateScene.RebateScneNone,

    @field:WireField(tag = 4, adapter = "com.syradex.lib.api.hiiu.CallRebateInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY,
                     jsonName = "rebateInfo", schemaIndex = 3)
    val rebateInfo: PriceRebateInfo? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallRebateStatus, Nothing>(ADAPTER, unknownFields) {

    /**
     * Returning Nothing means there is no builder, and any call ends in an AssertionError whose
     * text the loop below assembles.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back before building the error text
        val chars = CharArray(122)
        // Copies the first 122 characters of the literal, one per index, mapping each through the
        // shift.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33 through 127 are shifted; a space (32) or any other code outside that
            // range is copied unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so a code below 37 needs this wrap: 34
                // gives -3, then 91, then 124 after adding 33.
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
        if (other !is CallRebateStatus) return false
        // Unknown fields count toward equality, so two messages with equal declared fields but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (existRebate != other.existRebate) return false
        if (interestTag != other.interestTag) return false
        if (scene != other.scene) return false
        if (rebateInfo != other.rebateInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, and 0 means not yet computed; fields are immutable, so
        // the cache never goes stale.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds one field in with a multiplier of 37, and a null rebateInfo
            // contributes 0.
            result = result * 37 + existRebate.hashCode()
            result = result * 37 + interestTag.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + (rebateInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Labels, separator, prefix and suffix all come from StringTable.decode; interestTag goes
        // through sanitize, and rebateInfo is listed only when present.
        result += StringTable.decode("i|mwxcvifexiA") + existRebate
        result += StringTable.decode("mrxiviwxcxekA") + sanitize(interestTag)
        result += StringTable.decode("wgiriA") + scene
        if (rebateInfo != null) result += StringTable.decode("vifexicmrjsA") + rebateInfo
        return result.joinToString(StringTable.decode("0 "), StringTable.decode("Uyiv}VifexiVwt!"), StringTable.decode("#"))
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; redact
     * relies on this.
     */
    fun copy(
        existRebate: Boolean = this.existRebate,
        interestTag: String = this.interestTag,
        scene: RebateScene = this.scene,
        rebateInfo: PriceRebateInfo? = this.rebateInfo,
        unknownFields: ByteString = this.unknownFields
    ): CallRebateStatus = CallRebateStatus(existRebate, interestTag, scene, rebateInfo, unknownFields)

    companion object {
        // LENGTH_DELIMITED is used because a message is embedded as a length-prefixed byte run;
        // @JvmField exposes ADAPTER as a static field.
        @JvmField
        val ADAPTER: ProtoAdapter<CallRebateStatus> = object : ProtoAdapter<CallRebateStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            CallRebateStatus::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Uyiv}VifexiVwt"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3geppcvifexi2tvsxs")
        ) {
            // This must test the same conditions as encode; otherwise the length prefix written
            // for this message as a nested field would not match its bytes.
            override fun encodedSize(value: CallRebateStatus): Int {
                var size = value.unknownFields.size
                // A true flag costs two bytes: one tag byte (1 shl 3 = 8) and one value byte.
                if (value.existRebate != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.existRebate)
                if (value.interestTag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.interestTag)
                if (value.scene != RebateScene.RebateScneNone) size += RebateScene.ADAPTER.encodedSizeWithTag(3, value.scene)
                if (value.rebateInfo != null) size += PriceRebateInfo.ADAPTER.encodedSizeWithTag(4, value.rebateInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallRebateStatus) {
                if (value.existRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.existRebate)
                if (value.interestTag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.interestTag)
                if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
                if (value.rebateInfo != null) PriceRebateInfo.ADAPTER.encodeWithTag(writer, 4, value.rebateInfo)
                // Preserved unknown fields go after the known ones.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order and still give the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CallRebateStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.rebateInfo != null) PriceRebateInfo.ADAPTER.encodeWithTag(writer, 4, value.rebateInfo)
                if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
                if (value.interestTag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.interestTag)
                if (value.existRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.existRebate)
            }

            override fun decode(reader: ProtoReader): CallRebateStatus {
                var existRebate: Boolean = false
                var interestTag: String = ""
                var scene: RebateScene = RebateScene.RebateScneNone
                var rebateInfo: PriceRebateInfo? = null
                // The token must be passed to endMessageAndGetUnknownFields to close this message
                // and collect the skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message; a repeated tag simply
                    // overwrites the value read earlier.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> existRebate = ProtoAdapter.BOOL.decode(reader)
                        2 -> interestTag = ProtoAdapter.STRING.decode(reader)
                        // If the number is not a RebateScene constant, scene stays at its default
                        // and the raw number is stored as a VARINT unknown field so that
                        // re-encoding keeps it.
                        3 -> try { scene = RebateScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> rebateInfo = PriceRebateInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared keep the defaults set above.
                return CallRebateStatus(existRebate, interestTag, scene, rebateInfo, reader.endMessageAndGetUnknownFields(token))
            }

            // The nested message is redacted through its own adapter and unknown bytes are
            // dropped; the other fields are returned unchanged.
            override fun redact(value: CallRebateStatus): CallRebateStatus = value.copy(
                rebateInfo = value.rebateInfo?.let(PriceRebateInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
