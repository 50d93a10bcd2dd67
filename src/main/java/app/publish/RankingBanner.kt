/*
 * Defines an immutable proto3 message for a banner with a link, title, body, ranking text, a list
 * of room types and an hourly ranking code, together with the ProtoAdapter that sizes, writes,
 * reads and redacts it. The adapter leaves out empty strings, HOURLY_RANKING_CODE_NONE and an
 * empty list. Tags it does not model and enum numbers with no matching constant are kept as
 * unknown bytes for re-encoding. The room_type list passed to the constructor is not stored as
 * given; init replaces it with the result of ImmutableLists.copyOf. newBuilder always throws, so
 * changes are made through copy, which sends the list through init again.
 */
package app.publish

import androidx.appcompat.widget.DB
import app.util.ListCopies as ImmutableLists
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import app.live.message.RoomType
import okio.ByteString
import ranking.HourlyRankingCode
import strings.StringDecoder

/**
 * room_type is a plain constructor parameter, not a property; the property of that name is
 * declared in the body and set in init.
 */
class RankingBanner(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val deeplink: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val title: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val content: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "rankMsg", schemaIndex = 3)
    val rank_msg: String = "",
    room_type: List<RoomType> = emptyList(),
    @field:WireField(tag = 6, adapter = "com.syradex.lib.api.rank.HourlyRankingCode#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "rankingCode", schemaIndex = 5)
    val ranking_code: HourlyRankingCode = HourlyRankingCode.HOURLY_RANKING_CODE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RankingBanner, Nothing>(ADAPTER, unknownFields) {
    /**
     * The label is REPEATED rather than OMIT_IDENTITY: each element is written under tag 5, and an
     * empty list writes nothing.
     */
    @field:WireField(tag = 5, adapter = "com.syradex.lib.api.live.RoomType#ADAPTER", label = WireField.Label.REPEATED, jsonName = "roomType", schemaIndex = 4)
    val room_type: List<RoomType>

    init {
        // The field name passed to the copy is stored encoded and shifted back here
        val chars = CharArray(9)
        // Character codes from 33 to 127 are shifted through DB.hW and mapped back into the range
        // starting at 33; other codes pass through unchanged.
        for (i in 0 until 9) {
            var c = "vssqcx}ti".get(i).code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // Raises a negative result by 94 so the final code stays at or above 33.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        // The stored list is whatever ImmutableLists.copyOf returns for the nine characters built
        // above and the constructor's list, so every instance, including those made by copy and
        // decode, passes through this call.
        this.room_type = ImmutableLists.copyOf(chars, room_type)
    }

    /**
     * Always throws an AssertionError, so this message has no builder; create changed instances
     * with the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        // The error text is stored encoded and shifted back character by character
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            // Same per-character arithmetic as in init: codes from 33 to 127 move down by 37 and
            // are reduced modulo 94 before being raised by 33.
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % can return a negative remainder, so it is raised by 94 into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankingBanner) return false
        // Unknown bytes are compared first. room_type uses list equality, so element order and
        // duplicates affect the result.
        if (unknownFields != other.unknownFields) return false
        if (deeplink != other.deeplink) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (rank_msg != other.rank_msg) return false
        if (room_type != other.room_type) return false
        if (ranking_code != other.ranking_code) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means not yet computed. Each field
        // folds in as result*37 + hash; for example, a running 3 followed by a field hash of 4
        // gives 115.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deeplink.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + rank_msg.hashCode()
            result = result * 37 + room_type.hashCode()
            result = result * 37 + ranking_code.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through sanitize and are printed even when empty. room_type is listed
        // only when non-empty, while ranking_code is always listed.
        result += StringDecoder.decode("hiitpmroA") + sanitize(deeplink)
        result += StringDecoder.decode("xmxpiA") + sanitize(title)
        result += StringDecoder.decode("gsrxirxA") + sanitize(content)
        result += StringDecoder.decode("verocqwkA") + sanitize(rank_msg)
        if (room_type.isNotEmpty()) result += StringDecoder.decode("vssqcx}tiA") + room_type
        result += StringDecoder.decode("veromrkcgshiA") + ranking_code
        return result.joinToString(
            prefix = StringDecoder.decode("Rsxmj}Lsyvp}VeromrkWixxpiViwypx!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    /**
     * Arguments left out keep the current values. The room_type given here still passes through
     * init's copyOf call before being stored.
     */
    fun copy(
        deeplink: String = this.deeplink,
        title: String = this.title,
        content: String = this.content,
        rank_msg: String = this.rank_msg,
        room_type: List<RoomType> = this.room_type,
        ranking_code: HourlyRankingCode = this.ranking_code,
        unknownFields: ByteString = this.unknownFields
    ): RankingBanner = RankingBanner(deeplink, title, content, rank_msg, room_type, ranking_code, unknownFields)

    companion object {
        // This single companion adapter is what the Message base class uses for serialization. It
        // is declared LENGTH_DELIMITED with proto3 syntax, so an instance nested in another
        // message is written as a length-prefixed block.
        @JvmField
        val ADAPTER: ProtoAdapter<RankingBanner> = object : ProtoAdapter<RankingBanner>(
            FieldEncoding.LENGTH_DELIMITED,
            RankingBanner::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}Lsyvp}VeromrkWixxpiViwypx"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3rsxmj}2tvsxs")
        ) {
            // Must equal the byte count of either encode overload. The repeated size is added
            // without a check because an empty list contributes 0 bytes.
            override fun encodedSize(value: RankingBanner): Int {
                var size = value.unknownFields.size
                if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
                if (value.rank_msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rank_msg)
                size += RoomType.ADAPTER.asRepeated().encodedSizeWithTag(5, value.room_type)
                if (value.ranking_code != HourlyRankingCode.HOURLY_RANKING_CODE_NONE) size += HourlyRankingCode.ADAPTER.encodedSizeWithTag(6, value.ranking_code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RankingBanner) {
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
                if (value.rank_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rank_msg)
                // asRepeated writes one tag-5 entry per element, in list order, including
                // duplicates.
                RoomType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.room_type)
                if (value.ranking_code != HourlyRankingCode.HOURLY_RANKING_CODE_NONE) HourlyRankingCode.ADAPTER.encodeWithTag(writer, 6, value.ranking_code)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end, so fields go in descending tag order
            // with unknown bytes first; the result matches the forward encode's order of tags 1 to
            // 6 followed by unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RankingBanner) {
                writer.writeBytes(value.unknownFields)
                if (value.ranking_code != HourlyRankingCode.HOURLY_RANKING_CODE_NONE) HourlyRankingCode.ADAPTER.encodeWithTag(writer, 6, value.ranking_code)
                RoomType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.room_type)
                if (value.rank_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rank_msg)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
            }

            override fun decode(reader: ProtoReader): RankingBanner {
                var deeplink: String = ""
                var title: String = ""
                var content: String = ""
                var rank_msg: String = ""
                // Collects every tag-5 value in arrival order. The list is handed to the
                // constructor, where init replaces it with the copyOf result.
                val room_type = mutableListOf<RoomType>()
                var ranking_code: HourlyRankingCode = HourlyRankingCode.HOURLY_RANKING_CODE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deeplink = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> content = ProtoAdapter.STRING.decode(reader)
                        4 -> rank_msg = ProtoAdapter.STRING.decode(reader)
                        // tryDecode appends the decoded value to room_type. If the number has no
                        // RoomType constant, the list is left unchanged and the number is kept as
                        // a varint unknown field under tag 5.
                        5 -> try {
                            RoomType.ADAPTER.tryDecode(reader, room_type)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> try {
                            // An unrecognised number leaves ranking_code at
                            // HOURLY_RANKING_CODE_NONE and is preserved as a tag-6 unknown field,
                            // so re-encoding writes it back.
                            ranking_code = HourlyRankingCode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RankingBanner(
                    deeplink = deeplink,
                    title = title,
                    content = content,
                    rank_msg = rank_msg,
                    room_type = room_type,
                    ranking_code = ranking_code,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; every declared field, including deeplink and the
            // text fields, is kept as it is.
            override fun redact(value: RankingBanner): RankingBanner = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
