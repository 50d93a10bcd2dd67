/*
 * Groups four optional sub-messages into one immutable proto3 message and supplies a Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. In this file GameInfo, GameIcon and
 * TagInfo are import aliases for GameInfo2, LobbyImages and TagIcon, so the field types and the
 * adapters called are those classes. A field is written only when non-null, and encodedSize, both
 * encode methods and decode must list the same tags 1 to 4. Unrecognised tags survive a decode and
 * re-encode in unknownFields, while redact strips them and redacts every present sub-message.
 */
package game.proto

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import game.proto.GameInfo2 as GameInfo
import game.proto.LobbyImages as GameIcon
import game.proto.TagIcon as TagInfo
import okio.ByteString
import text.CharArrays

/**
 * The tag numbers in these annotations must match the tags ADAPTER writes and matches in decode.
 */
class GameCard(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.game.GameInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val game: GameInfo? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.hiiu.api.game.GameIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val icon: GameIcon? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.syradex.lib.hiiu.api.game.TagInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val tag: TagInfo? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.syradex.lib.hiiu.api.game.CategoryInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val category: CategoryInfo? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because this message offers no builder; new instances come from the
     * constructor or from the adapter. The error text is produced at call time by decodeChars.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        String(decodeChars("""Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"""))
    )

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameCard) return false
        // Retained unknown bytes are compared first, then each field in declaration order; nested
        // equality is left to each sub-message's own equals.
        if (unknownFields != other.unknownFields) return false
        if (game != other.game) return false
        if (icon != other.icon) return false
        if (tag != other.tag) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hashCode cache inherited from Message, where 0 means not yet computed, so a
        // true hash of 0 is recomputed on every call. Each field is folded in by multiplying by
        // 37, and null fields add 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + game.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + tag.hashCode()
            result = result * 37 + category.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each non-null field adds one labelled entry and null fields are left out, so a card with
        // no fields prints only the prefix and postfix.
        if (game != null) result += fieldLabel("""keqiA""").append(game).toString()
        if (icon != null) result += fieldLabel("""mgsrA""").append(icon).toString()
        if (tag != null) result += fieldLabel("""xekA""").append(tag).toString()
        if (category != null) result += fieldLabel("""gexiksv}A""").append(category).toString()
        // A limit of -1 means no limit, so every entry is printed and the truncated marker is
        // never used.
        return result.joinToString(
            prefix = StringTable.decode("""KeqiFm~Mrjs!"""),
            separator = StringTable.decode("""0 """),
            postfix = StringTable.decode("""#"""),
            limit = -1,
            truncated = """…"""
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameCard> = object : ProtoAdapter<GameCard>(
            FieldEncoding.LENGTH_DELIMITED,
            GameCard::class,
            StringTable.decode("""x}ti2ksskpietmw2gsq3etm2keqi2KeqiFm~Mrjs"""),
            Syntax.PROTO_3,
            null,
            StringTable.decode("""etm3keqi2tvsxs""")
        ) {
            override fun encodedSize(value: GameCard): Int {
                // Starts from the unknown bytes and adds each present field with its tag. A
                // category whose body is 5 bytes adds 7: one key byte for tag 4, one length byte
                // and the 5-byte body.
                var size = value.unknownFields.size
                if (value.game != null) size += GameInfo.ADAPTER.encodedSizeWithTag(1, value.game)
                if (value.icon != null) size += GameIcon.ADAPTER.encodedSizeWithTag(2,
                    value.icon)
                if (value.tag != null) size += TagInfo.ADAPTER.encodedSizeWithTag(3, value.tag)
                if (value.category != null) size += CategoryInfo.ADAPTER.encodedSizeWithTag(4,
                    value.category)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameCard) {
                // Fields go out in ascending tag order, and the unknown bytes go last.
                if (value.game != null) GameInfo.ADAPTER.encodeWithTag(writer, 1, value.game)
                if (value.icon != null) GameIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
                if (value.tag != null) TagInfo.ADAPTER.encodeWithTag(writer, 3, value.tag)
                if (value.category != null) CategoryInfo.ADAPTER.encodeWithTag(writer, 4,
                    value.category)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GameCard) {
                // The reverse writer builds from the end, so the order is flipped: unknown bytes
                // first, then tags 4 down to 1. This yields the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.category != null) CategoryInfo.ADAPTER.encodeWithTag(writer, 4,
                    value.category)
                if (value.tag != null) TagInfo.ADAPTER.encodeWithTag(writer, 3, value.tag)
                if (value.icon != null) GameIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
                if (value.game != null) GameInfo.ADAPTER.encodeWithTag(writer, 1, value.game)
            }

            override fun decode(reader: ProtoReader): GameCard {
                var game: GameInfo? = null
                var icon: GameIcon? = null
                var tag: TagInfo? = null
                var category: CategoryInfo? = null
                // The lambda parameter is named fieldTag so it does not shadow the local tag
                // variable assigned in branch 3. A repeated tag replaces the earlier value.
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        1 -> game = GameInfo.ADAPTER.decode(reader)
                        2 -> icon = GameIcon.ADAPTER.decode(reader)
                        3 -> tag = TagInfo.ADAPTER.decode(reader)
                        4 -> category = CategoryInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                // Tags that never appeared leave their field null.
                return GameCard(
                    game = game,
                    icon = icon,
                    tag = tag,
                    category = category,
                    unknownFields = unknownFields
                )
            }

            // Builds a new card, since this class has no copy method. Each present sub-message
            // goes through its own adapter's redact, and the unknown bytes are dropped.
            override fun redact(value: GameCard): GameCard = GameCard(
                game = value.game?.let(GameInfo.ADAPTER::redact),
                icon = value.icon?.let(GameIcon.ADAPTER::redact),
                tag = value.tag?.let(TagInfo.ADAPTER::redact),
                category = value.category?.let(CategoryInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /** Shifts each printable ASCII character back by 37 within the 94-character range. */
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Only codes 33 to 127 are shifted. For code 40, (40 − 37) % 94 is 3, giving 36; a
                // negative remainder, as for code 33, is lifted by 94 before 33 is added back.
                if (c <= 127 && c >= 33) {
                    var shifted = (c - 37) % 94
                    if (shifted < 0) shifted += 94
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }

        private fun fieldLabel(encoded: String): StringBuilder {
            // Returns the decoded label in a fresh StringBuilder so the caller can append the
            // field value to it.
            val builder = StringBuilder()
            CharArrays.appendTo(decodeChars(encoded), builder)
            return builder
        }
    }
}
