/*
 * Holds two 64-bit integers and a string as a proto3 message and converts it through its companion
 * Wire adapter. The constructor order (uid, cost, avatarUrl) differs from the tag order (1 uid, 2
 * avatarUrl, 3 cost), so positional calls must follow the constructor. Zero values and the empty
 * string are never written, and absent tags decode to them. Undeclared tags are kept in
 * unknownFields and written after the declared fields.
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

class UserProfile(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val cost: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarUrl",
        schemaIndex = 1
    )
    val avatarUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
            FieldEncoding.LENGTH_DELIMITED,
            UserProfile::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2Wytiv[mrNsmrYwiv"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3pmzi2tvsxs")
        ) {
            // Adds the tagged size of each non-default value to the unknown bytes. For example, a
            // 10-byte UTF-8 avatarUrl costs one tag byte, one length byte and 10 data bytes, 12 in
            // all. The size is counted in encoded bytes, not characters.
            override fun encodedSize(value: UserProfile): Int = with(value) {
                var size = unknownFields.size
                if (uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, uid)
                if (avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, avatarUrl)
                if (cost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, cost)
                size
            }

            override fun encode(writer: ProtoWriter, value: UserProfile): Unit = with(value) {
                if (uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, uid)
                if (avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, avatarUrl)
                if (cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, cost)
                writer.writeBytes(unknownFields)
            }

            // Writes in descending tag order because the reverse writer fills from the end, so the
            // output matches the forward encoder: tags 1, 2, 3, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: UserProfile): Unit = with(value) {
                writer.writeBytes(unknownFields)
                if (cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, cost)
                if (avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, avatarUrl)
                if (uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, uid)
            }

            override fun decode(reader: ProtoReader): UserProfile {
                var uid = 0L
                var cost = 0L
                var avatarUrl = ""
                // Each known tag overwrites its local, so the last occurrence wins; any other tag
                // is kept as raw bytes in the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> cost = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The arguments go in constructor order, which puts cost before avatarUrl even
                // though their tags are 3 and 2.
                return UserProfile(
                    uid,
                    cost,
                    avatarUrl,
                    unknownFields
                )
            }

            // Only the unknown bytes are cleared; uid, avatarUrl and cost are kept.
            override fun redact(value: UserProfile): UserProfile = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0
    }

    /**
     * Builds a new instance with the same three values and the given unknown bytes.
     */
    fun copy(unknownFields: ByteString): UserProfile = UserProfile(uid, cost, avatarUrl, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (avatarUrl != other.avatarUrl) return false
        return cost == other.cost
    }

    /**
     * Fields are mixed in tag order, not constructor order. The cached value uses 0 to mean not
     * yet computed, so a combined hash of exactly 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            result = result * 37 + cost.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The loop only builds the error text; the method always throws AssertionError.
     */
    override fun newBuilder(): Nothing {
        // Shifts every printable character back to build the error message.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Every field is printed, including zero and the empty string, each after a label from
     * StringTable. The parts are joined and wrapped with a separator, prefix and postfix from the
     * same table.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringTable.decode("ymhA") + uid
        result += StringTable.decode("ezexevcyvpA") + avatarUrl
        result += StringTable.decode("gswxA") + cost
        return result.joinToString(
            separator = StringTable.decode("0 "),
            prefix = StringTable.decode("Wytiv[mrNsmrYwiv!"),
            postfix = StringTable.decode("#")
        )
    }
}
