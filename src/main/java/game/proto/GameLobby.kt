/*
 * Holds a lobby listing as a proto3 Wire message: an optional group, a repeated list of game cards
 * and a 64-bit total, plus any unrecognized wire bytes kept in unknownFields. The companion
 * ADAPTER does all byte work. encodedSize and the two encode methods skip default-valued fields,
 * decode rebuilds an instance tag by tag, and redact strips unknown bytes and nested data.
 * Instances never change after construction, and changes go through copy because newBuilder always
 * throws. The init block sets gameInfo once per instance, and hashCode caches its result in the
 * inherited hashCode field.
 */
package game.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import app.strings.StringTable.ReviewConfig
import okio.ByteString

/**
 * The constructor parameter gameInfo is not a property; the init block turns it into the gameInfo
 * property, while group, total and unknownFields are stored as passed.
 */
class GameLobby(
    @field:WireField(tag = 1, adapter = "com.syradex.lib.hiiu.api.game.GameLobbyGroup#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val group: GroupInfo? = null,
    gameInfo: List<GameCard> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val total: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameLobby, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared without a value so that the init block can assign the result of immutableCopyOf;
     * reads go through that result, not the caller's list.
     */
    @field:WireField(tag = 2, adapter = "com.syradex.lib.hiiu.api.game.GameBizInfo#ADAPTER", label = WireField.Label.REPEATED, jsonName = "gameInfo", schemaIndex = 1)
    val gameInfo: List<GameCard>

    companion object {
        // Exposes ADAPTER as a static field to Java callers; the Message superclass receives this
        // same adapter in the constructor call. The type URL and source path arguments are built
        // by ReviewConfig.decodeString when the companion is initialized.
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobby> = object : ProtoAdapter<GameLobby>(
            FieldEncoding.LENGTH_DELIMITED,
            GameLobby::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2KeqiPsff}Pmwx"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3keqi2tvsxs")
        ) {
            override fun encodedSize(value: GameLobby): Int {
                // Starts from the raw unknown-field byte count because encode writes those bytes
                // back verbatim; the total must match exactly what encode emits.
                var size = value.unknownFields.size
                // A null group adds nothing, matching the skip in encode.
                if (value.group != null) size += GroupInfo.ADAPTER.encodedSizeWithTag(1, value.group)
                // Each element adds its own tagged entry, so an empty list adds zero.
                size += GameCard.ADAPTER.asRepeated().encodedSizeWithTag(2, value.gameInfo)
                // Proto3 identity rule: a total of 0 is left off the wire, and decode restores 0
                // by default, so the value survives a round trip.
                if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.total)
                return size
            }

            // Writes fields in ascending tag order and appends unknown bytes last; encodedSize
            // applies the same three checks so its count agrees with these bytes.
            override fun encode(writer: com.squareup.wire.ProtoWriter, value: GameLobby) {
                if (value.group != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group)
                GameCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.gameInfo)
                if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in descending tag
            // order with unknownFields first; the finished bytes then read tag 1, 2, 3, then
            // unknown, the same layout as the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: GameLobby) {
                writer.writeBytes(value.unknownFields)
                if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
                GameCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.gameInfo)
                if (value.group != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): GameLobby {
                var group: GroupInfo? = null
                val gameInfo = mutableListOf<GameCard>()
                var total: Long = 0L
                // The token pairs with endMessageAndGetUnknownFields below, which closes this
                // message and returns the bytes saved by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // Plain assignment: if tag 1 appears twice, the later group replaces the
                        // earlier one.
                        1 -> group = GroupInfo.ADAPTER.decode(reader)
                        // Each tag 2 entry appends one card, so the wire order of cards is kept.
                        2 -> gameInfo += GameCard.ADAPTER.decode(reader)
                        3 -> total = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GameLobby(
                    group = group,
                    total = total,
                    gameInfo = gameInfo,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: GameLobby): GameLobby {
                // Only group, gameInfo and unknownFields are passed, so total keeps its value
                // through the default in copy. The group and each card go through their own
                // adapters' redact.
                return value.copy(
                    group = value.group?.let { GroupInfo.ADAPTER.redact(it) },
                    gameInfo = value.gameInfo.redactElements(GameCard.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }

    /**
     * group and total default to this instance's values, but gameInfo and unknownFields have no
     * defaults, so every call must pass both.
     */
    fun copy(
        group: GroupInfo? = this.group,
        gameInfo: List<GameCard>,
        total: Long = this.total,
        unknownFields: ByteString,
    ): GameLobby = GameLobby(group, gameInfo, total, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobby) return false
        // Unknown bytes are compared first, so two lobbies with equal fields but different
        // unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (group != other.group) return false
        if (gameInfo != other.gameInfo) return false
        if (total != other.total) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field holds 0 until computed; a lobby whose real hash is 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash; a null group adds 0.
            result = result * 37 + (group?.hashCode() ?: 0)
            result = result * 37 + gameInfo.hashCode()
            result = result * 37 + total.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws, so no builder exists for this message; use copy or the constructor instead.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back by four to build the message text
        val cs = CharArray(122)
        for (i in 0 until 122) {
            var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33 to 127 are moved; a space (32) and anything above 127 pass through
            // unchanged.
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var shifted = ch % 94
                // Handles the wrap for the lowest codes: 33 minus 37 gives -4, adding 94 gives 90,
                // and adding 33 gives 123.
                if (shifted < 0) shifted += 94
                ch = shifted + 33
            }
            cs[i] = ch.toChar()
        }
        throw AssertionError(String(cs))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The group appears in the text only when set, and gameInfo only when non-empty, while
        // total is always printed, even as 0.
        if (group != null) {
            // Shifts each printable character back by four to build the label
            val cs = CharArray(6)
            for (i in 0 until 6) {
                var ch = "kvsytA"[i].code
                if (ch <= 127 && ch >= 33) {
                    ch -= 37
                    var shifted = ch % 94
                    if (shifted < 0) shifted += 94
                    ch = shifted + 33
                }
                cs[i] = ch.toChar()
            }
            result += """${String(cs)}$group"""
        }
        if (gameInfo.isNotEmpty()) {
            // Shifts each printable character back by four to build the label
            val cs = CharArray(10)
            for (i in 0 until 10) {
                var ch = "keqicmrjsA"[i].code
                if (ch <= 127 && ch >= 33) {
                    ch -= 37
                    var shifted = ch % 94
                    if (shifted < 0) shifted += 94
                    ch = shifted + 33
                }
                cs[i] = ch.toChar()
            }
            result += """${String(cs)}$gameInfo"""
        }
        // Labels, prefix, separator and postfix all come from ReviewConfig.decodeString, so each
        // toString call rebuilds them.
        result += """${ReviewConfig.decodeString("xsxepA")}$total"""
        return result.joinToString(prefix = ReviewConfig.decodeString("KeqiPsff}Pmwx!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
    }

    init {
        // Shifts each printable character back by four to build the field name
        val cs = CharArray(9)
        for (i in 0 until 9) {
            var ch = "keqicmrjs"[i].code
            if (ch <= 127 && ch >= 33) {
                // Same shift as the other loops written in one step: subtracting 33 and then 4
                // before the modulo equals the ch -= 37 form.
                var shifted = (ch - 33 - 4) % 94
                if (shifted < 0) shifted += 94
                ch = shifted + 33
            }
            cs[i] = ch.toChar()
        }
        // The text built by the loop is passed as the field name together with the caller's list;
        // the property then refers only to what immutableCopyOf returns.
        this.gameInfo = immutableCopyOf(String(cs), gameInfo)
    }
}
