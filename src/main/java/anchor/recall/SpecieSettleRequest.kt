/*
 * Holds a settle scene and a care type as an immutable proto3 message that Wire serializes through
 * the companion ADAPTER. encodedSize and encode write the scene on tag 1 and the care type on tag
 * 2, each only when it differs from its default, and then append any unknown fields kept from
 * decoding. decode reads the two tags back, so a request with both defaults encodes to nothing but
 * its unknown bytes. equals, hashCode and toString cover the same two fields.
 */
package anchor.recall

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Request of an earnings settlement (FeedSource, PrivateRoomRepositoryImpl.submitReport): the scene and
 * its type. The tags are not seen: the fields are numbered in the order the caller passes them.
 */
class SpecieSettleRequest(
    val scene: app.decoration.SpecieSettleScene = app.decoration.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE,
    val careType: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieSettleRequest, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Unknown fields are compared too, so two requests decoded from bytes that differ only in an
     * unrecognized tag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecieSettleRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        if (careType != other.careType) return false
        return true
    }

    /**
     * The hash is cached in the base class's slot, where 0 means not yet computed. A hash that
     * comes out as 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + careType.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "scene=" + scene
        result += "careType=" + careType
        return result.joinToString(", ", "SpecieSettleRequest{", "}")
    }

    fun copy(scene: app.decoration.SpecieSettleScene = this.scene, careType: String = this.careType, unknownFields: ByteString = this.unknownFields): SpecieSettleRequest =
        SpecieSettleRequest(scene, careType, unknownFields)

    /** The form the Java caller uses, with the default-argument mask. */
    constructor(scene: app.decoration.SpecieSettleScene, careType: String, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(scene, careType, ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpecieSettleRequest> = object : ProtoAdapter<SpecieSettleRequest>(
            FieldEncoding.LENGTH_DELIMITED, SpecieSettleRequest::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: SpecieSettleRequest): Int {
                var size = value.unknownFields.size
                // A default scene is left out, as proto3 omits identity values. A non-default one
                // costs the key byte plus its varint; for example, a constant whose number is 3
                // adds 2 bytes.
                if (value.scene != app.decoration.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) size += app.decoration.SpecieSettleScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                if (value.careType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.careType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpecieSettleRequest) {
                if (value.scene != app.decoration.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) app.decoration.SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.careType != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.careType)
                // Unknown bytes go after the known fields, so tags this class cannot read pass
                // through a decode and re-encode unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SpecieSettleRequest {
                var scene: app.decoration.SpecieSettleScene = app.decoration.SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
                var careType: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A scene number the enum does not know is not dropped. It is kept as an
                        // unknown varint under tag 1, so scene stays NONE but re-encoding writes
                        // the original number back.
                        1 -> try { scene = app.decoration.SpecieSettleScene.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // A repeated tag overwrites the earlier value, so the last occurrence in
                        // the input wins.
                        2 -> careType = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpecieSettleRequest(scene = scene, careType = careType, unknownFields = unknownFields)
            }

            // Redaction only clears unknown fields; the scene and care type are kept as they are.
            override fun redact(value: SpecieSettleRequest): SpecieSettleRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
