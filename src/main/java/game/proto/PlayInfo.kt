/*
 * Models a proto3 message holding two optional nested messages, playUserInfo under tag 1 and
 * playProfitInfo under tag 2, and converts it to and from bytes through the companion ADAPTER. A
 * null field is absent on the wire: encodedSize and encode skip it, and decode leaves it null when
 * its tag never appears. Unrecognised tags are collected into unknownFields and written out after
 * the known fields, so they survive a round trip. redact hands each present nested message to its
 * own adapter and drops the unknown bytes. newBuilder always throws, so instances come only from
 * the constructor or from decode.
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
import chars.CharArrays

/**
 * Both fields default to null, and null means "not present", which is different from an empty
 * nested message.
 */
class PlayInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.game.PlayUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playUserInfo",
        schemaIndex = 0,
    )
    val playUserInfo: UserProfile? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.hiiu.api.game.PlayProfitInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playProfitInfo",
        schemaIndex = 1,
    )
    val playProfitInfo: PlayResult? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlayInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Nothing return: no builder exists. The loop rebuilds a fixed 122-character text and throws
     * it as an AssertionError.
     */
    override fun newBuilder(): Nothing {
        // The message text is stored shifted; undo the shift before throwing.
        val chars = CharArray(122)
        // This is the same per-character mapping used elsewhere: codes 33..127 move back by 4
        // inside 33..126 with wrap-around, and every other code is copied as is.
        for (index in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) shifted += 94
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayInfo) return false
        // unknownFields is checked first. The nested messages then use their own equals, and two
        // nulls count as equal.
        if (unknownFields != other.unknownFields) return false
        if (playUserInfo != other.playUserInfo) return false
        if (playProfitInfo != other.playProfitInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in super.hashCode, with 0 meaning not computed. A null field adds 0
        // at its step, so with both fields null the hash is the unknown-bytes hash h times 37
        // times 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (playUserInfo?.hashCode() ?: 0)
            result = result * 37 + (playProfitInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (playUserInfo != null) {
            val builder = StringBuilder()
            // Each label is rebuilt with the same shift loop, handed to CharArrays.appendTo along
            // with the builder, and then followed by the nested message's toString.
            val chars = CharArray(15)
            for (index in 0 until 15) {
                var code = "tpe}cywivcmrjsA"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            CharArrays.appendTo(chars, builder)
            result += builder.append(playUserInfo).toString()
        }
        // Null fields are skipped, so only present fields are listed. With both null, the output
        // is just the prefix and postfix.
        if (playProfitInfo != null) {
            val builder = StringBuilder()
            val chars = CharArray(17)
            for (index in 0 until 17) {
                var code = "tpe}ctvsjmxcmrjsA"[index].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            CharArrays.appendTo(chars, builder)
            result += builder.append(playProfitInfo).toString()
        }
        return result.joinToString(
            prefix = ReviewConfig.decodeString("KeqiTeripMrjs!"),
            separator = ReviewConfig.decodeString("0 "),
            postfix = ReviewConfig.decodeString("#"),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PlayInfo> = object : ProtoAdapter<PlayInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            PlayInfo::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiTeripMrjs"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3keqi2tvsxs"),
        ) {
            override fun encodedSize(value: PlayInfo): Int {
                var size = value.unknownFields.size
                // For a nested message, encodedSizeWithTag counts the tag, the length prefix and
                // the body. This total must match exactly what encode writes.
                if (value.playUserInfo != null) size += UserProfile.ADAPTER.encodedSizeWithTag(1, value.playUserInfo)
                if (value.playProfitInfo != null) size += PlayResult.ADAPTER.encodedSizeWithTag(2, value.playProfitInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PlayInfo) {
                if (value.playUserInfo != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.playUserInfo)
                if (value.playProfitInfo != null) PlayResult.ADAPTER.encodeWithTag(writer, 2, value.playProfitInfo)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode (unknown bytes, then tag 2, then tag
            // 1), so the finished bytes equal those from encode(ProtoWriter).
            override fun encode(writer: ReverseProtoWriter, value: PlayInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.playProfitInfo != null) PlayResult.ADAPTER.encodeWithTag(writer, 2, value.playProfitInfo)
                if (value.playUserInfo != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.playUserInfo)
            }

            override fun decode(reader: ProtoReader): PlayInfo {
                var playUserInfo: UserProfile? = null
                var playProfitInfo: PlayResult? = null
                // If a tag appears twice, the later value replaces the earlier one, because each
                // branch assigns the field rather than merging into it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> playUserInfo = UserProfile.ADAPTER.decode(reader)
                        2 -> playProfitInfo = PlayResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlayInfo(
                    playUserInfo = playUserInfo,
                    playProfitInfo = playProfitInfo,
                    unknownFields = unknownFields,
                )
            }

            // A new instance is built instead of using copy, because the nested values change too.
            // Present messages are redacted by their own adapters, and nulls stay null.
            override fun redact(value: PlayInfo): PlayInfo = PlayInfo(
                playUserInfo = value.playUserInfo?.let(UserProfile.ADAPTER::redact),
                playProfitInfo = value.playProfitInfo?.let(PlayResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
