/*
 * Defines an immutable proto3 message that holds a live id string and an AnchorStatus scene, and a
 * companion ADAPTER that sizes, encodes, decodes and redacts it. A field equal to its default (an
 * empty string or GET_GIFT_ACTION_SCENE_NONE) is left out of the wire bytes and decodes back to
 * that default. Unknown tags, and scene numbers with no matching AnchorStatus constant, are kept
 * in unknownFields and written out again, so they survive a decode and re-encode. equals and
 * hashCode cover both fields plus unknownFields.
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

/**
 * Both fields use OMIT_IDENTITY, so on the wire a default value looks the same as a missing field.
 */
class LiveGiftAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0,
    )
    public val liveId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.live.GetGiftActionScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val scene: AnchorStatus = AnchorStatus.GET_GIFT_ACTION_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGiftAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type Nothing means there is no builder: this always throws an AssertionError
     * whose text is rebuilt from the shifted string below.
     */
    public override fun newBuilder(): Nothing {
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Shifts each printable character within the 33..126 range to recover the message text.
        for (i in 0 until 122) {
            var c = encoded[i].code
            // Codes outside the checked range, such as spaces, are copied unchanged.
            if (c <= 127 && c >= 33) {
                // Subtracting 37 and wrapping modulo 94 keeps the result within 33..126; for
                // example, code 33 becomes -4, the remainder stays -4, adding 94 gives 90, and
                // adding 33 yields 123.
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder must be
                // lifted back into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftAction) return false
        // Two messages with the same known fields but different preserved extra bytes are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        if (scene != other.scene) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached hash is stored on Message, and 0 means "not computed yet", so a hash that
        // really is 0 is worked out again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The labels and delimiters come from StringTable.ReviewConfig.decodeString. liveId goes
        // through QRController.Companion.sanitize, while scene appears through its own toString.
        result += """${StringTable.ReviewConfig.decodeString("pmzicmhA")}${QRController.Companion.sanitize(liveId)}"""
        result += """${StringTable.ReviewConfig.decodeString("wgiriA")}$scene"""
        return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("KixKmjxEgxmsrViu!"), separator = StringTable.ReviewConfig.decodeString("0 "), postfix = StringTable.ReviewConfig.decodeString("#"))
    }

    public fun copy(
        liveId: String = this.liveId,
        scene: AnchorStatus = this.scene,
        unknownFields: ByteString = this.unknownFields,
    ): LiveGiftAction = LiveGiftAction(liveId, scene, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<LiveGiftAction> = object : ProtoAdapter<LiveGiftAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveGiftAction::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2KixKmjxEgxmsrViu"),
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
        ) {
            // The size starts from the raw unknownFields length and adds tagged sizes only for
            // non-default fields, which is exactly what both encode overloads write.
            public override fun encodedSize(value: LiveGiftAction): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.scene != AnchorStatus.GET_GIFT_ACTION_SCENE_NONE) size +=
                        AnchorStatus.ADAPTER.encodedSizeWithTag(2, value.scene)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: LiveGiftAction) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.scene != AnchorStatus.GET_GIFT_ACTION_SCENE_NONE) AnchorStatus.ADAPTER.encodeWithTag(writer, 2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front, so writing unknownFields first
            // and liveId last gives the same byte order as the forward encode: tag 1, then tag 2,
            // then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: LiveGiftAction) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != AnchorStatus.GET_GIFT_ACTION_SCENE_NONE) AnchorStatus.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            public override fun decode(reader: ProtoReader): LiveGiftAction {
                var liveId: String = ""
                var scene: AnchorStatus = AnchorStatus.GET_GIFT_ACTION_SCENE_NONE
                // forEachTag returns the bytes collected by readUnknownField and addUnknownField.
                // If tag 1 or 2 appears more than once, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            scene = AnchorStatus.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An enum number with no AnchorStatus constant leaves scene at its
                            // default and is kept as a varint unknown field, so re-encoding still
                            // carries that number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftAction(
                    liveId = liveId, 
                    scene = scene, 
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields; liveId and scene are returned unchanged.
            public override fun redact(value: LiveGiftAction): LiveGiftAction = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
