/*
 * Carries one user's private room as an immutable proto3 message: a 64-bit uid, an optional nested
 * user message, a title, the call ability enum and an optional nested theme message. ADAPTER
 * writes these under tags 1 to 5, leaving out zero, empty, NONE and null values, and hands the
 * nested messages to their own adapters. On reading, unknown tags and unknown call-status numbers
 * are kept in unknownFields and written back on the next encode. equals, hashCode, toString, copy
 * and redact all work over the same five fields plus those bytes.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A user's private room: owner uid and user, title, whether it takes calls and the theme in use.
 * The tags are not seen: the fields are numbered in the order PrivateRoomMapper.toPrivateRoomInfo reads them.
 */
class PrivateRoomInfo2(
    val uid: Long = 0L,
    val userInfo: app.decoration.UserInfo2? = null,
    val title: String = "",
    val callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE,
    val useTheme: PrivateRoomThemeDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomInfo2, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * The nested userInfo and useTheme are compared with their own equals, and null matches only
     * null. The unknown bytes also count.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (userInfo != other.userInfo) return false
        if (title != other.title) return false
        if (callAbilityStatus != other.callAbilityStatus) return false
        if (useTheme != other.useTheme) return false
        return true
    }

    /**
     * A null nested message adds 0 before the multiply by 37, so null and a nested message whose
     * own hash is 0 add the same amount. The result is cached like the other messages: 0 means not
     * yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + title.hashCode()
            result = result * 37 + callAbilityStatus.hashCode()
            result = result * 37 + (useTheme?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The nested messages are left out when null, while uid, title and call status are always
     * printed, even at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "uid=" + uid
        if (userInfo != null) result += "userInfo=" + userInfo
        result += "title=" + title
        result += "callAbilityStatus=" + callAbilityStatus
        if (useTheme != null) result += "useTheme=" + useTheme
        return result.joinToString(", ", "PrivateRoomInfo2{", "}")
    }

    fun copy(uid: Long = this.uid, userInfo: app.decoration.UserInfo2? = this.userInfo, title: String = this.title, callAbilityStatus: PrivateRoomCallAbilityStatus = this.callAbilityStatus, useTheme: PrivateRoomThemeDetails? = this.useTheme, unknownFields: ByteString = this.unknownFields): PrivateRoomInfo2 =
        PrivateRoomInfo2(uid, userInfo, title, callAbilityStatus, useTheme, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomInfo2> = object : ProtoAdapter<PrivateRoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomInfo2::class, null, Syntax.PROTO_3, null, null
        ) {
            // For the sum to match the bytes that encode writes, the skip tests here and in encode
            // must stay the same. A uid of 300 costs 1 tag byte + 2 varint bytes = 3. A negative
            // uid costs 1 + 10 = 11, because INT64 writes a negative value as a full ten-byte
            // varint. The nested adapters count their own tag and length prefix.
            override fun encodedSize(value: PrivateRoomInfo2): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.userInfo != null) size += app.decoration.UserInfo2.ADAPTER.encodedSizeWithTag(2, value.userInfo)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) size += PrivateRoomCallAbilityStatus.ADAPTER.encodedSizeWithTag(4, value.callAbilityStatus)
                if (value.useTheme != null) size += PrivateRoomThemeDetails.ADAPTER.encodedSizeWithTag(5, value.useTheme)
                return size
            }

            // A uid of 0 is never written, so after decoding, a uid of 0 cannot be told apart from
            // a missing one. A nested message is written whenever it is non-null, even when it is
            // empty.
            override fun encode(writer: ProtoWriter, value: PrivateRoomInfo2) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.userInfo != null) app.decoration.UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.userInfo)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 4, value.callAbilityStatus)
                if (value.useTheme != null) PrivateRoomThemeDetails.ADAPTER.encodeWithTag(writer, 5, value.useTheme)
                writer.writeBytes(value.unknownFields)
            }

            // If tag 2 or tag 5 appears twice, the later nested message replaces the earlier one
            // rather than being merged with it.
            override fun decode(reader: ProtoReader): PrivateRoomInfo2 {
                var uid: Long = 0L
                var userInfo: app.decoration.UserInfo2? = null
                var title: String = ""
                var callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
                var useTheme: PrivateRoomThemeDetails? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> userInfo = app.decoration.UserInfo2.ADAPTER.decode(reader)
                        3 -> title = ProtoAdapter.STRING.decode(reader)
                        // An unknown call-status number leaves the field at NONE and is kept as a
                        // varint under tag 4, so encode writes it back.
                        4 -> try { callAbilityStatus = PrivateRoomCallAbilityStatus.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        5 -> useTheme = PrivateRoomThemeDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomInfo2(uid = uid, userInfo = userInfo, title = title, callAbilityStatus = callAbilityStatus, useTheme = useTheme, unknownFields = unknownFields)
            }

            // Each non-null nested message goes through its own adapter's redact, and a null one
            // stays null. This message's own unknown bytes are dropped, while uid, title and call
            // status are kept.
            override fun redact(value: PrivateRoomInfo2): PrivateRoomInfo2 = value.copy(
                userInfo = value.userInfo?.let { app.decoration.UserInfo2.ADAPTER.redact(it) },
                useTheme = value.useTheme?.let { PrivateRoomThemeDetails.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
