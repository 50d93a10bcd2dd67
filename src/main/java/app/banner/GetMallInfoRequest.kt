/*
 * Defines a proto3 request message with one enum field, scene, and the Wire ProtoAdapter that
 * reads and writes it. Decoding loops over tags and keeps the last scene value it sees. Every
 * other tag, and any enum number with no matching constant, is stored as an unknown field.
 * Encoding writes scene only when it differs from the NONE default, followed by the saved unknown
 * bytes, and encodedSize follows the same rule. equals and hashCode compare scene and the unknown
 * fields, and copy rebuilds an instance from those two values.
 */
package app.banner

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
 * Immutable message whose scene defaults to the NONE constant, the proto3 identity value, so that
 * value never appears on the wire.
 */
class GetMallInfoRequest(
        @field:WireField(
                tag = 1,
                adapter = "com.syradex.lib.hiiu.api.mall.GetMallInfoScene#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val scene: MallInfoScene = MallInfoScene.GET_MALL_INFO_SCENE_NONE,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMallInfoRequest, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetMallInfoRequest> = object : ProtoAdapter<GetMallInfoRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GetMallInfoRequest::class,
                ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qepp2KixQeppMrjsViu"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decode("etm3qepp2tvsxs")
        ) {
            override fun decode(reader: ProtoReader): GetMallInfoRequest {
                // Starts at the default, so a message without tag 1 decodes to NONE.
                var scene: MallInfoScene = MallInfoScene.GET_MALL_INFO_SCENE_NONE
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 repeats, each later value overwrites the earlier one. An enum
                        // number with no constant is kept as a varint unknown field rather than
                        // dropped, so re-encoding preserves it.
                        1 -> try {
                            scene = MallInfoScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage is passed back once the loop has consumed the whole
                // message, returning the collected unknown fields.
                return GetMallInfoRequest(scene, reader.endMessageAndGetUnknownFields(token))
            }

            override fun encode(writer: ProtoWriter, value: GetMallInfoRequest) {
                // Skipping the default means a request with scene NONE and no unknown fields
                // encodes to zero bytes.
                if (value.scene != MallInfoScene.GET_MALL_INFO_SCENE_NONE) {
                    MallInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                }
                writer.writeBytes(value.unknownFields)
            }

            override fun encodedSize(value: GetMallInfoRequest): Int {
                // Must agree with encode: the unknown field bytes plus the tagged scene only when
                // it is not NONE.
                var size = value.unknownFields.size
                if (value.scene != MallInfoScene.GET_MALL_INFO_SCENE_NONE) {
                    size += MallInfoScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                }
                return size
            }

            // Redaction only clears unknown fields, and scene is kept unchanged.
            override fun redact(value: GetMallInfoRequest): GetMallInfoRequest = value.copy(
                    unknownFields = ByteString.EMPTY
            )

            // ReverseProtoWriter fills its output from the end, so unknown fields are written
            // first here to land after scene, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetMallInfoRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != MallInfoScene.GET_MALL_INFO_SCENE_NONE) {
                    MallInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                }
            }
        }
    }

    /**
     * No builder is supported, so calling this always throws an AssertionError. Its message comes
     * from the mapping below: a code c in 33..127 becomes (c - 37) mod 94 + 33, which moves it
     * back four places with wraparound, and other characters pass through.
     */
    override fun newBuilder(): Nothing {
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        // Shifts each printable character back within the 33..126 range
        val chars = CharArray(122) { index ->
            val code = encoded[index].code
            if (code in 33..127) ((code - 37).mod(94) + 33).toChar() else code.toChar()
        }
        throw AssertionError(String(chars))
    }
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMallInfoRequest) return false
        return  unknownFields == other.unknownFields &&  scene == other.scene
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
        // hash that really is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // Combines the unknown fields and scene with a multiplier of 37.
            result =  unknownFields.hashCode() * 37 + scene.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Builds the one labelled scene entry, then joins the entries with decoded separator,
        // prefix and suffix strings.
        result += ReviewConfig.decode("wgiriA") + scene
        return result.joinToString(
                ReviewConfig.decode("0 "),
                ReviewConfig.decode("KixQeppMrjsViu!"),
                ReviewConfig.decode("#")
        )
    }

    /**
     * Any argument left out keeps the current value; redact uses this to replace only the unknown
     * fields.
     */
    fun copy(scene: MallInfoScene = this.scene, unknownFields: ByteString = this.unknownFields): GetMallInfoRequest =
            GetMallInfoRequest(scene, unknownFields)
}
