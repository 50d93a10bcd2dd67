/*
 * Models a proto3 message that pairs an optional nested UserInfo2 under tag 1 with two strings,
 * remark under tag 2 and live_id under tag 3, plus unrecognized bytes. ADAPTER does the wire work.
 * Its size and encode methods skip a null user_info and empty strings, and they size and write the
 * nested message through UserInfo2.ADAPTER. decode rebuilds an instance from whatever tags appear.
 * equals, hashCode and copy cover the same four values. newBuilder always throws, so copy is the
 * route to a changed instance, and redaction reaches into the nested user info as well as dropping
 * unknown bytes.
 */
package app.muser

import app.decoration.UserInfo2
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
 * user_info defaults to null, meaning absent. The strings default to empty, which proto3 treats
 * the same as unset, so none of these three is written at its default.
 */
class UserActionInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "userInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val user_info: UserInfo2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val remark: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val live_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserActionInfo, Nothing>(
    ADAPTER, unknownFields
) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws an AssertionError whose text comes from the loop below, so callers must use
     * copy.
     */
    public override fun newBuilder(): Nothing {
        // Rotates the printable ASCII characters to recover the message text
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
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
        if (other !is UserActionInfo) return false
        return unknownFields == other.unknownFields
                && user_info == other.user_info
                && remark == other.remark
                && live_id == other.live_id
    }

    /**
     * A null user_info contributes 0 before the next multiply by 37, so the three fields are mixed
     * in a fixed order. The result is cached in the inherited slot, where 0 means not computed.
     */
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + remark.hashCode()
            result = result * 37 + live_id.hashCode()
            this.hashCode = result
        }
        return result
    }

    /**
     * user_info is printed only when present, with its label rebuilt by the loop. remark and
     * live_id always appear and pass through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (user_info != null) {
            val chars = CharArray(10)
            for (i in 0 until 10) {
                var code = "ywivcmrjsA"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[i] = code.toChar()
            }
            result += String(chars) + user_info
        }
        result += ReviewConfig.decode("viqevoA") + sanitize(remark)
        result += ReviewConfig.decode("pmzicmhA") + sanitize(live_id)
        return result.joinToString(
            prefix = ReviewConfig.decode("KixYwivMrjsF}TpexjsvqYmhVwt!"),
            separator = ReviewConfig.decode("0 "),
            postfix = ReviewConfig.decode("#")
        )
    }

    fun copy(
        user_info: UserInfo2? = this.user_info,
        remark: String = this.remark,
        live_id: String = this.live_id,
        unknownFields: ByteString = this.unknownFields
    ): UserActionInfo = UserActionInfo(user_info, remark, live_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserActionInfo> = object : ProtoAdapter<UserActionInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionInfo::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qywiv2KixYwivMrjsF}TpexjsvqYmhVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3ywiv2tvsxs")
        ) {
            // Uses the same skip rules as encode, so the size matches the bytes written. Example:
            // no user info, remark "hi", empty live_id and no unknown bytes gives 1 tag byte + 1
            // length byte + 2 = 4.
            override fun encodedSize(value: UserActionInfo): Int {
                var size = value.unknownFields.size
                if (value.user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(
                    1,
                    value.user_info
                )
                if (value.remark != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.remark)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.live_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserActionInfo) {
                // Fields are written in ascending tag order, and the unknown bytes are appended
                // after them.
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse because ReverseProtoWriter fills from the end,
            // so both encoders produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: UserActionInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
            }

            // A missing tag 1 leaves user_info null. A tag that appears more than once is
            // overwritten, so the last occurrence is kept. Other tags are gathered into
            // unknownFields.
            override fun decode(reader: ProtoReader): UserActionInfo {
                var user_info: UserInfo2? = null
                var remark: String = ""
                var live_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> user_info = UserInfo2.ADAPTER.decode(reader)
                        2 -> remark = ProtoAdapter.STRING.decode(reader)
                        3 -> live_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserActionInfo(
                    user_info = user_info,
                    remark = remark,
                    live_id = live_id,
                    unknownFields = unknownFields
                )
            }

            // user_info is replaced by the redacted form from UserInfo2.ADAPTER, or stays null.
            // remark and live_id pass through unchanged, and the unknown bytes are cleared.
            override fun redact(value: UserActionInfo): UserActionInfo = value.copy(
                user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        // Fixed serialization ID for the Serializable Message base.
        private const val serialVersionUID: Long = 0L
    }
}
