/*
 * Pairs a user id with a PrivateRoomPermission value as a proto3 message, converted by the
 * companion ADAPTER. Encoding omits a zero uid and PRIVATE_ROOM_PERMISSION_NONE, so the default
 * instance writes no field bytes beyond any preserved unknown ones. Decoding reads tags 1 and 2
 * and keeps other tags as unknown bytes. An enum number with no matching constant is stored as an
 * unknown field instead of failing the decode. copy makes changed instances, equality and hashing
 * cover both fields plus the unknown bytes, and newBuilder never returns.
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
import java.io.IOException
import okio.ByteString

/**
 * 私密房间权限控制
 */
class UserRoomPermission(@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val uid: Long, @field:WireField(tag = 2,
        adapter = "com.syradex.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val permission: PrivateRoomPermission,
        unknownFields: ByteString) : Message<UserRoomPermission,
        Nothing>(ADAPTER, unknownFields) {
    /**
     * This is the default instance: zero uid, the NONE permission and no unknown bytes, matching
     * what the adapter leaves unwritten.
     */
    constructor() : this(0L, PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE, ByteString.EMPTY)

    /**
     * The builder type is Nothing, so this never returns. It rotates each character code in
     * 33..127 back by 37 within a 94-wide cycle from 33 and throws AssertionError with the result.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                    .get(i).code
            // Shift printable ASCII characters back within the 33..126 range
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                // Codes below 70 give a negative remainder here, because Kotlin's % follows the
                // dividend's sign, so 94 is added back below.
                var wrapped = ch % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                // Example: code 50 becomes 13, stays 13 after the wrap and ends as 46; code 35
                // becomes -2, wraps to 92 and ends as 125.
                ch = wrapped + 33
            }
            chars[i] = ch.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Unlike the sibling message, the parameter order here matches the primary constructor, uid
     * first.
     */
    fun copy(uid: Long = this.uid, permission: PrivateRoomPermission = this.permission,
            unknownFields: ByteString = this.unknownFields): UserRoomPermission =
            UserRoomPermission(uid, permission, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRoomPermission) return false
        // Preserved unknown bytes, including a permission number the enum could not map, count
        // toward equality.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (permission != other.permission) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in super.hashCode, with 0 meaning not computed; a true hash of 0
        // is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + permission.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The permission is appended through its own toString, and each label, the separator, the
        // prefix and the postfix come from StringTable.decode.
        result += StringTable.decode("ymhA") + uid
        result += StringTable.decode("tivqmwwmsrA") + permission
        return result.joinToString(prefix = StringTable.decode("TvmzexiVssqTivqmwwmsrYthexi!"),
                postfix = StringTable.decode("#"), separator = StringTable.decode("0 "))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserRoomPermission> = object :
                ProtoAdapter<UserRoomPermission>(FieldEncoding.LENGTH_DELIMITED, UserRoomPermission::class,
                StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqTivqmwwmsrYthexi"),
                Syntax.PROTO_3, null, StringTable.decode("etm3rsxmj}2tvsxs")) {
            override fun encodedSize(value: UserRoomPermission): Int {
                // The size must equal the bytes encode writes, so it starts from the unknown bytes
                // and adds each field under the same default checks.
                var size = value.unknownFields.size
                if (value.uid != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                }
                // The enum is compared with its NONE constant rather than with a number, so NONE
                // is the one permission never written.
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) {
                    size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(2, value.permission)
                }
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: UserRoomPermission) {
                // Fields go out in tag order, then the unknown bytes; this is the layout the
                // reverse encode below must reproduce.
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) {
                    PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 2, value.permission)
                }
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: UserRoomPermission) {
                // The reverse writer prepends, so unknown bytes go first and tag 2 before tag 1 to
                // end up in the forward order.
                writer.writeBytes(value.unknownFields)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) {
                    PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 2, value.permission)
                }
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): UserRoomPermission {
                var uid: Long = 0L
                var permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
                // This token closes the message in endMessageAndGetUnknownFields and collects the
                // bytes of skipped or unmapped tags.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) {
                        return UserRoomPermission(uid = uid, permission = permission, unknownFields =
                        reader.endMessageAndGetUnknownFields(token))
                    }
                    when (tag) {
                        // A repeated tag overwrites, so the last value seen wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        // An enum number unknown to PrivateRoomPermission throws
                        // EnumConstantNotFoundException. Catching it leaves permission at its
                        // earlier value (NONE if tag 2 had not appeared) and stores the raw number
                        // as an unknown varint under tag 2, so a re-encode still carries it.
                        2 -> try {
                            permission = PrivateRoomPermission.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // Redaction only clears the unknown bytes, which also drops any unmapped permission
            // number kept there; uid and permission are left as they are.
            override fun redact(value: UserRoomPermission): UserRoomPermission =
                    value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
