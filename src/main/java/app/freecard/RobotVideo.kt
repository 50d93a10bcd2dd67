/*
 * Holds a proto3 message with two string fields, robot_uid under tag 1 and video under tag 2, plus
 * any bytes the decoder did not recognize, together with the ProtoAdapter that reads and writes
 * it. All wire work runs through ADAPTER. encodedSize and both encode methods skip any field equal
 * to the empty string, and decode rebuilds an instance, so an empty field and an absent field come
 * back the same. equals and hashCode cover the same three values, and the hash is cached in the
 * slot inherited from Message. newBuilder always throws, so copy is the way to get a changed
 * instance.
 */
package app.freecard

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both strings default to empty, which proto3 treats as unset. unknownFields keeps tags the
 * decoder did not model, so re-encoding writes them back out.
 */
class RobotVideo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "robotUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val robot_uid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val video: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RobotVideo, Nothing>(
    ADAPTER, unknownFields
) {
    /**
     * Always throws an AssertionError whose message is built by the loop below, so callers must
     * use copy to change values.
     */
    public override fun newBuilder(): Nothing {
        // Rotates the printable ASCII characters to recover the message text
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the sign of the dividend, so a shifted code below zero stays
                // negative here. Adding 94 brings it into 0..93, and the +33 maps it onto 33..126.
                // For example, 33 becomes -4, then 90, then 123. Codes outside 33..127 are copied
                // unchanged.
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RobotVideo) return false
        return unknownFields == other.unknownFields
                && robot_uid == other.robot_uid
                && video == other.video
    }

    override fun hashCode(): Int {
        // This is the cached slot inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + robot_uid.hashCode()
            result = result * 37 + video.hashCode()
            this.hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed, even when empty, and each value passes through sanitize. The
     * labels, separator and brackets come from ReviewConfig.decode.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ReviewConfig.decode("vsfsxcymhA") + sanitize(robot_uid)
        result += ReviewConfig.decode("zmhisA") + sanitize(video)
        return result.joinToString(
            prefix = ReviewConfig.decode("ZmhisHixemp!"),
            separator = ReviewConfig.decode("0 "),
            postfix = ReviewConfig.decode("#")
        )
    }

    fun copy(
        robot_uid: String = this.robot_uid,
        video: String = this.video,
        unknownFields: ByteString = this.unknownFields
    ): RobotVideo = RobotVideo(robot_uid, video, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RobotVideo> = object : ProtoAdapter<RobotVideo>(
            FieldEncoding.LENGTH_DELIMITED,
            RobotVideo::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2lmmy2ZmhisHixemp"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3jviicgevh2tvsxs")
        ) {
            // Adds tag, length and bytes for each non-empty string, then the raw unknown bytes,
            // using the same skip rule as encode. Example: robot_uid "abc", empty video and no
            // unknown bytes gives 1 + 1 + 3 = 5.
            override fun encodedSize(value: RobotVideo): Int {
                var size = value.unknownFields.size
                if (value.robot_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.robot_uid)
                if (value.video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.video)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RobotVideo) {
                if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.robot_uid)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the steps run in reverse order: unknown
            // bytes, then tag 2, then tag 1. This yields the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: RobotVideo) {
                writer.writeBytes(value.unknownFields)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video)
                if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.robot_uid)
            }

            // Missing tags keep the empty default, and if a tag repeats, the last value read wins.
            // Unrecognized tags are read through readUnknownField and collected by forEachTag into
            // the returned unknownFields.
            override fun decode(reader: ProtoReader): RobotVideo {
                var robot_uid: String = ""
                var video: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> robot_uid = ProtoAdapter.STRING.decode(reader)
                        2 -> video = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RobotVideo(
                    robot_uid,
                    video,
                    unknownFields
                )
            }

            // Only the unknown bytes are cleared; both strings are kept as they are.
            override fun redact(value: RobotVideo): RobotVideo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        // Fixed serialization ID for the Serializable Message base.
        private const val serialVersionUID: Long = 0L
    }
}
