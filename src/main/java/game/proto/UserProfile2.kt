/*
 * Carries one player's record as a proto3 Wire message: three text fields (uid, nickname,
 * avatarUrl), three 64-bit coin counts, and any unrecognized wire bytes in unknownFields. The
 * companion ADAPTER turns instances into bytes and back. encodedSize and both encode methods leave
 * out empty strings and zero counts, and decode starts from those same defaults and overwrites
 * them tag by tag. Instances never change after construction, and copy produces altered versions
 * because newBuilder always throws. hashCode is computed once and kept in the inherited hashCode
 * field.
 */
package game.proto

import app.strings.StringTable.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field has a proto3 default (an empty string or 0L), so a call with no arguments yields the
 * same field values decode produces when no known tag is present.
 */
class UserProfile2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val nickname: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "avatarUrl", schemaIndex = 2)
    val avatarUrl: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "playCoins", schemaIndex = 3)
    val playCoins: Long = 0L,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "rewardCoins", schemaIndex = 4)
    val rewardCoins: Long = 0L,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "profitCoins", schemaIndex = 5)
    val profitCoins: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserProfile2, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * Exposes the adapter as a static field to Java callers; the superclass constructor gets
         * the same adapter. The type URL and source path strings come from
         * ReviewConfig.decodeString when the companion is initialized.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserProfile2> = object : ProtoAdapter<UserProfile2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserProfile2::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiVsyrhWixxpiViwypx"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3keqi2tvsxs")
        ) {
            override fun encodedSize(value: UserProfile2): Int {
                // Unknown bytes are counted as they are because both encode methods write them
                // back untouched.
                var size = value.unknownFields.size
                // Each check mirrors the one in encode; if the two ever disagree, the computed
                // size no longer matches the bytes written.
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatarUrl)
                // Coin counts use INT64 varints, so a negative count still takes ten bytes for its
                // value part.
                if (value.playCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.playCoins)
                if (value.rewardCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.rewardCoins)
                if (value.profitCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.profitCoins)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: UserProfile2) {
                // Proto3 omits identity values: an empty uid is not written, and decode gives back
                // "" for it, so it still survives a round trip.
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
                if (value.playCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.playCoins)
                if (value.rewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.rewardCoins)
                if (value.profitCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.profitCoins)
                // Unknown bytes go last, after all known tags in ascending order.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: UserProfile2) {
                // The reverse writer builds from the end, so this order (unknown bytes first, then
                // tag 6 down to 1) yields the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.profitCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.profitCoins)
                if (value.rewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.rewardCoins)
                if (value.playCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.playCoins)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): UserProfile2 {
                var uid: String = ""
                var nickname: String = ""
                var avatarUrl: String = ""
                var playCoins: Long = 0L
                var rewardCoins: Long = 0L
                var profitCoins: Long = 0L
                // The token ties this message to endMessageAndGetUnknownFields below, which
                // returns the bytes collected by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // A repeated tag overwrites the earlier value, so the last one read wins;
                        // the same holds for every field here.
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        4 -> playCoins = ProtoAdapter.INT64.decode(reader)
                        5 -> rewardCoins = ProtoAdapter.INT64.decode(reader)
                        6 -> profitCoins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Named arguments keep each local mapped to its own field regardless of parameter
                // order.
                return UserProfile2(
                    uid = uid,
                    nickname = nickname,
                    avatarUrl = avatarUrl,
                    playCoins = playCoins,
                    rewardCoins = rewardCoins,
                    profitCoins = profitCoins,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: UserProfile2): UserProfile2 {
                // Only unknownFields is cleared; uid, nickname, avatarUrl and all coin counts stay
                // as they were, so a redacted profile still shows them.
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Every parameter defaults to the current value, so copy(playCoins = 5L) changes just that
     * count and keeps the unknown bytes.
     */
    fun copy(
        uid: String = this.uid,
        nickname: String = this.nickname,
        avatarUrl: String = this.avatarUrl,
        playCoins: Long = this.playCoins,
        rewardCoins: Long = this.rewardCoins,
        profitCoins: Long = this.profitCoins,
        unknownFields: ByteString = this.unknownFields,
    ): UserProfile2 = UserProfile2(uid, nickname, avatarUrl, playCoins, rewardCoins, profitCoins,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile2) return false
        // Unknown bytes take part in equality, so instances that differ only there are unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (playCoins != other.playCoins) return false
        if (rewardCoins != other.rewardCoins) return false
        if (profitCoins != other.profitCoins) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 means not yet computed; a profile whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            // Long.hashCode folds the high and low 32 bits together with xor, so two counts that
            // differ only in the high half still hash differently.
            result = result * 37 + playCoins.hashCode()
            result = result * 37 + rewardCoins.hashCode()
            result = result * 37 + profitCoins.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws an AssertionError whose text is built below; there is no builder for this
     * type.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back by four to build the message text
        val cs = CharArray(122)
        for (i in 0 until 122) {
            var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Codes outside 33 to 127, such as a space, are copied unchanged.
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var shifted = ch % 94
                // Adding 94 handles codes 33 to 36, whose step back goes below zero: 35 becomes
                // -2, then 92, then 125.
                if (shifted < 0) shifted += 94
                ch = shifted + 33
            }
            cs[i] = ch.toChar()
        }
        throw AssertionError(String(cs))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before joining, while the three coin counts are
        // appended as plain numbers.
        result += """${ReviewConfig.decodeString("ymhA")}${sanitize(uid)}"""
        result += """${ReviewConfig.decodeString("rmgoreqiA")}${sanitize(nickname)}"""
        result += """${ReviewConfig.decodeString("ezexevcyvpA")}${sanitize(avatarUrl)}"""
        result += """${ReviewConfig.decodeString("tpe}cgsmrwA")}$playCoins"""
        result += """${ReviewConfig.decodeString("vi{evhcgsmrwA")}$rewardCoins"""
        result += """${ReviewConfig.decodeString("tvsjmxcgsmrwA")}$profitCoins"""
        // All six labels appear even when a field is empty or zero; the prefix, separator and
        // postfix come from ReviewConfig.decodeString on each call.
        return result.joinToString(prefix = ReviewConfig.decodeString("KeqiVsyrhWixxpiViwypx!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
    }
}
