/*
 * Holds one viewer's uid, nickname, avatar, coin spend, minutes stayed and user type as an
 * immutable proto3 message, serialized by the companion ADAPTER on tags 1 to 6 in constructor
 * order. Each field is written only when it differs from its zero or empty default. decode
 * restores that default for any tag that is absent, so an all-default viewer encodes to only its
 * unknown bytes. Tags outside 1 to 6 are kept as unknown fields and written back after the known
 * ones, so they survive a decode and re-encode.
 */
package anchor.recall

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A viewer of the anchor's live (the settle screen's audience list): uid, name, avatar, coins spent,
 * minutes stayed and user type (anchors are t_anchor, c_anchor or l_anchor). The tags are not seen: the
 * fields are numbered in the order the list reads them.
 */
class ViewerInfo(
    val uid: Long = 0L,
    val nickname: String = "",
    val avatar: String = "",
    val costCoins: Long = 0L,
    val stayMinute: Int = 0,
    val utype: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ViewerInfo, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Unknown bytes are compared first, then each field in turn. Any difference, including an
     * extra unrecognized tag, makes two viewers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewerInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (costCoins != other.costCoins) return false
        if (stayMinute != other.stayMinute) return false
        if (utype != other.utype) return false
        return true
    }

    /**
     * The hash is cached in the base class's slot, with 0 meaning not yet computed. Each step
     * multiplies by 37 and adds the next field's hash, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar.hashCode()
            result = result * 37 + costCoins.hashCode()
            result = result * 37 + stayMinute.hashCode()
            result = result * 37 + utype.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings print unquoted and an empty one prints as nothing, for example "nickname=, ".
     * Unknown fields are not listed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "uid=" + uid
        result += "nickname=" + nickname
        result += "avatar=" + avatar
        result += "costCoins=" + costCoins
        result += "stayMinute=" + stayMinute
        result += "utype=" + utype
        return result.joinToString(", ", "ViewerInfo{", "}")
    }

    fun copy(uid: Long = this.uid, nickname: String = this.nickname, avatar: String = this.avatar, costCoins: Long = this.costCoins, stayMinute: Int = this.stayMinute, utype: String = this.utype, unknownFields: ByteString = this.unknownFields): ViewerInfo =
        ViewerInfo(uid, nickname, avatar, costCoins, stayMinute, utype, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ViewerInfo> = object : ProtoAdapter<ViewerInfo>(
            FieldEncoding.LENGTH_DELIMITED, ViewerInfo::class, null, Syntax.PROTO_3, null, null
        ) {
            // encodedSize must match encode byte for byte, because Wire sizes a message before it
            // writes it as a length-delimited value. For example, uid 5 takes 2 bytes on tag 1
            // (key plus varint) and nickname "ab" takes 4 bytes on tag 2 (key, length and two
            // characters), 6 bytes in all.
            override fun encodedSize(value: ViewerInfo): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar)
                if (value.costCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.costCoins)
                // INT32 and INT64 are plain varints, so a negative stayMinute, costCoins or uid
                // costs ten bytes plus the key.
                if (value.stayMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.stayMinute)
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.utype)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ViewerInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
                if (value.costCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.costCoins)
                if (value.stayMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.stayMinute)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.utype)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ViewerInfo {
                var uid: Long = 0L
                var nickname: String = ""
                var avatar: String = ""
                var costCoins: Long = 0L
                var stayMinute: Int = 0
                var utype: String = ""
                // forEachTag calls the block once per field, in input order, and returns the bytes
                // of every tag handed to readUnknownField. For these scalars, a repeated tag means
                // the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> avatar = ProtoAdapter.STRING.decode(reader)
                        4 -> costCoins = ProtoAdapter.INT64.decode(reader)
                        5 -> stayMinute = ProtoAdapter.INT32.decode(reader)
                        6 -> utype = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewerInfo(uid = uid, nickname = nickname, avatar = avatar, costCoins = costCoins, stayMinute = stayMinute, utype = utype, unknownFields = unknownFields)
            }

            // Only the unknown fields are dropped; uid, nickname, avatar and the rest stay.
            override fun redact(value: ViewerInfo): ViewerInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
