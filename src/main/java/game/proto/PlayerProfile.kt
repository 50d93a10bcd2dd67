/*
 * Defines an immutable proto3 message with a 64-bit uid, a nickname, a 64-bit coin total and a
 * repeated list of ItemPlayCoins under tag 4, plus its Wire adapter. Scalars equal to 0 or "" are
 * not written. The list is written one element per tag-4 field, and decode appends each tag-4
 * entry in the order it arrives. The list passes through the init block, which hands it to
 * MessageLists.immutableCopyOf together with a character array built from a literal. redact goes
 * into each list element through ItemPlayCoins.ADAPTER and drops unknown fields. newBuilder
 * throws, so changed instances are made through copyProfile.
 */
package game.proto

import androidx.appcompat.widget.DB
import app.account.BuilderUtil
import app.camera.layout.FieldFormatter2
import app.collections.EmptyList
import app.collections.ListJoiner
import app.game.FieldFormatter
import app.lists.MessageLists
import app.platform.view.LiveUtils
import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString
import unnamed.Messages

class PlayerProfile(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val nickname: String,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalPlayCoins",
        schemaIndex = 2
    )
    val total_play_coins: Long,
    it: List<ItemPlayCoins>,
    unknownFields: ByteString
) : Message<PlayerProfile, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field is REPEATED, so an empty list adds no bytes to the encoding.
     */
    @WireField(
        tag = 4,
        adapter = "com.syradex.lib.hiiu.api.game.PlayItem#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "playItemList",
        schemaIndex = 3
    )
    /**
     * This is assigned only in the init block, not from the constructor parameter directly.
     */
    val play_item_list: List<ItemPlayCoins>

    init {
        // Rotates the printable ASCII characters of the literal
        val cs = CharArray(14)
        for (i in 0 until 14) {
            var charAt = "tpe}cmxiqcpmwx"[i].code
            // Only codes 33 to 127 go through DB.hW. Every other character is copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        // The constructor parameter it is only read here. The message keeps whatever
        // immutableCopyOf returns.
        play_item_list = MessageLists.immutableCopyOf(cs, it)
    }

    /**
     * This is the default instance: every scalar at its identity value, EmptyList and no unknown
     * fields.
     */
    constructor() : this(uid = 0L, nickname = String(), total_play_coins = 0L, EmptyList, ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayerProfile) return false
        val string = unknownFields
        // The list comparison follows List.equals, so the same elements in a different order are
        // not equal.
        return string == other.unknownFields &&
                uid == other.uid &&
                nickname == other.nickname &&
                total_play_coins == other.total_play_coins &&
                play_item_list == other.play_item_list
    }

    override fun hashCode(): Int {
        var hashCode = this.hashCode
        if (hashCode == 0) {
            val i = unknownFields.hashCode() * 37
            val uid = this.uid
            // Each Long is folded to an Int as v xor (v ushr 32). For example, uid 1 gives 1 xor 0
            // = 1. The running value is then multiplied by 37 and mixed with nickname through
            // Messages.hashMix.
            val mixed = Messages.hashMix(nickname, (i + (uid xor (uid ushr 32)).toInt()) * 37, 37)
            val totalPlayCoins = this.total_play_coins
            // The result is cached in the inherited hashCode field. As with any cached hash, 0
            // means it has not been computed yet.
            hashCode = (mixed + (totalPlayCoins xor (totalPlayCoins ushr 32)).toInt()) * 37 + play_item_list.hashCode()
            this.hashCode = hashCode
        }
        return hashCode
    }

    /**
     * Like GameCategory.newBuilder, this throws an AssertionError on every call.
     */
    override fun newBuilder(): Nothing {
        // Rotates the printable ASCII characters of the literal
        val cs = CharArray(122)
        for (i in 0 until 122) {
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var i1 = charAt % 94
                if (i1 < 0) {
                    i1 += 94
                }
                charAt = i1 + 33
            }
            cs[i] = charAt.toChar()
        }
        val s = String(cs)
        throw AssertionError(s)
    }

    override fun toString(): String {
        val list = mutableListOf<Any?>()
        // uid, nickname and total_play_coins are always added to list through the BuilderUtil,
        // FieldFormatter2 and FieldFormatter helpers, each given its own StringTable label.
        val builder = BuilderUtil.appendField(StringBuilder().append(StringTable.decodeString("ymhA")), uid, list)
            .append(StringTable.decodeString("rmgoreqiA"))
        FieldFormatter.appendLong(
            FieldFormatter2.appendSanitized(nickname, builder, list)
                .append(StringTable.decodeString("xsxepctpe}cgsmrwA")),
            total_play_coins,
            list
        )
        // The item list is added only when it is non-empty.
        if (play_item_list.isNotEmpty()) {
            LiveUtils.appendListAndAdd(StringBuilder().append(StringTable.decodeString("tpe}cmxiqcpmwxA")), play_item_list, list)
        }
        // The collected field text is joined with StringTable strings, null and 56.
        return ListJoiner.join(
            list,
            StringTable.decodeString("0 "),
            StringTable.decodeString("YwivTpe}Qiwweki!"),
            StringTable.decodeString("#"),
            null,
            56
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlayerProfile> = object : ProtoAdapter<PlayerProfile>(FieldEncoding.LENGTH_DELIMITED, PlayerProfile::class, StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2YwivTpe}Qiwweki"), Syntax.PROTO_3, null, StringTable.decodeString("etm3keqi2tvsxs")) {
            override fun encodedSize(value: PlayerProfile): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                }
                if (value.nickname != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                }
                // Each scalar adds its tagged size only when it differs from 0 or "", matching the
                // checks in encode.
                val i = if (value.total_play_coins != 0L) size + ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_play_coins) else size
                // The repeated size is added without a check, because asRepeated gives 0 for an
                // empty list.
                return ItemPlayCoins.ADAPTER.asRepeated().encodedSizeWithTag(4, value.play_item_list) + i
            }

            // The forward writer emits tags 1, 2, 3 and 4 in that order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: PlayerProfile) {
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
                if (value.nickname != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                }
                if (value.total_play_coins != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_play_coins)
                }
                ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.play_item_list)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PlayerProfile) {
                // The reverse writer emits everything in the opposite order from the forward
                // encode, so the final bytes come out in the same layout.
                writer.writeBytes(value.unknownFields)
                ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.play_item_list)
                if (value.total_play_coins != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_play_coins)
                }
                if (value.nickname != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                }
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
            }

            override fun decode(reader: ProtoReader): PlayerProfile {
                var uid = 0L
                var nickname = ""
                var totalPlayCoins = 0L
                // This mutable list collects one element for each tag-4 field. For scalar tags
                // seen more than once, the last value is kept.
                val playItemList = mutableListOf<ItemPlayCoins>()

                val token = reader.beginMessage()
                var tag = -1
                while (reader.nextTag().also { tag = it } != -1) {
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> totalPlayCoins = ProtoAdapter.INT64.decode(reader)
                        4 -> playItemList.add(ItemPlayCoins.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }

                // The decoder's list is passed to the constructor, which runs it through the init
                // block.
                return PlayerProfile(uid, nickname, totalPlayCoins, playItemList, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: PlayerProfile): PlayerProfile {
                // Each element is redacted by ItemPlayCoins.ADAPTER, the scalars are kept, and the
                // unknown bytes are dropped.
                return copyProfile(value, value.play_item_list.redactElements(ItemPlayCoins.ADAPTER), ByteString.EMPTY)
            }
        }
        private const val serialVersionUID: Long = 0L

        @JvmStatic
        fun copyProfile(profile: PlayerProfile, playItemList: List<ItemPlayCoins>, unknownFields: ByteString): PlayerProfile {
            return PlayerProfile(profile.uid, profile.nickname, profile.total_play_coins, playItemList, unknownFields)
        }
    }
}
