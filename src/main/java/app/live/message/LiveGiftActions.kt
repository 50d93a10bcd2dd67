/*
 * Defines a proto3 message that carries a live id string, a repeated list of GiftMessage entries,
 * and the unknown-field bytes kept for round-tripping. The companion ADAPTER sizes, encodes,
 * decodes and redacts instances. encodedSize and both encode paths skip an empty live_id in the
 * same way, so their byte counts agree. Decoding builds a fresh instance through the constructor,
 * whose init block sets the stored list through TextFormatter.immutableCopy. Equality and hashing
 * cover live_id, list and unknownFields, with the hash cached in the inherited hashCode field;
 * newBuilder never returns.
 */
package app.live.message

import androidx.appcompat.widget.DB
import app.collections.EmptyList as EmptyItems
import app.collections.ListJoiner
import app.fields.TextFormatter
import app.game.FieldFormatter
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
import unnamed.GlideOptionsFactory
import java.io.IOException

/**
 * Instances are immutable. live_id defaults to empty and list to EmptyItems; an empty id is left
 * off the wire and an empty list writes no elements.
 */
class LiveGiftActions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0
    )
    val live_id: String = "",
    list: List<GiftMessage> = EmptyItems,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveGiftActions, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.live.GiftAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * This property has no initializer, so the init block below must assign it before anything
     * reads list.
     */
    val list: List<GiftMessage>

    init {
        // Decodes the obfuscated field name character by character.
        val chars = CharArray(4)
        // Builds four characters one at a time. Each code from 33 to 127 is passed through DB.hW,
        // a negative result is raised by 94, and 33 is added back. Codes outside that range are
        // copied unchanged.
        for (i in 0 until 4) {
            var code = "pmwx"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        // The built array and the constructor's list both go to TextFormatter.immutableCopy, and
        // its result becomes the stored list.
        this.list = TextFormatter.immutableCopy(chars, list)
    }

    /**
     * Keeps live_id and replaces only list and unknownFields. redact relies on this so that its
     * result keeps the same id.
     */
    fun copy(list: List<GiftMessage>, unknownFields: ByteString): LiveGiftActions =
        LiveGiftActions(live_id, list, unknownFields)

    /**
     * The message type parameter is Nothing, so there is no builder to return. Every call ends in
     * an AssertionError whose text comes from the loop.
     */
    override fun newBuilder(): Nothing {
        // Decodes the obfuscated message character by character.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                // Each code from 33 to 127 is lowered by 37 and wrapped modulo 94. For example, 33
                // becomes -4, the remainder stays -4, adding 94 gives 90, and adding 33 gives 123.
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftActions) return false
        // Messages whose declared fields match but whose preserved unknown bytes differ are not
        // equal.
        return unknownFields == other.unknownFields &&
                live_id == other.live_id &&
                list == other.list
    }

    override fun hashCode(): Int {
        // A stored zero means the hash is not yet computed, so a result that happens to be zero is
        // recomputed on every call.
        return hashCode.takeIf { it != 0 } ?: run {
            // Seeds with the unknownFields hash times 37, mixes in live_id through hashMix, then
            // adds the list hash.
            val result = GlideOptionsFactory.hashMix(live_id, unknownFields.hashCode() * 37, 37) +
                    list.hashCode()
            hashCode = result
            result
        }
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        val builder = StringBuilder().append(StringTable.decode("pmzicmhA"))
        FieldFormatter.appendSanitized(live_id, builder, result)
        // An empty list adds no entry, so only non-empty lists appear in the text.
        if (list.isNotEmpty()) {
            LiveUtils.appendListAndAdd(StringBuilder().append(StringTable.decode("pmwxA")), list, result)
        }
        return ListJoiner.join(
            result,
            StringTable.decode("0 "),
            StringTable.decode("YthexiKmjxEgxmsrViu!"),
            StringTable.decode("#"),
            null,
            56
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LiveGiftActions> = object : ProtoAdapter<LiveGiftActions>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveGiftActions::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2YthexiKmjxEgxmsrViu"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3pmzi2tvsxs")
        ) {
            // Must apply the same conditions as encode. The length prefix written for this message
            // comes from this size, so a condition changed in only one place would misframe the
            // output.
            override fun encodedSize(value: LiveGiftActions): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                // The repeated adapter yields zero for an empty list, so tag 2 needs no guard.
                size += GiftMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LiveGiftActions) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                GiftMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LiveGiftActions) {
                // ReverseProtoWriter fills its buffer from the end, so fields are written in
                // reverse. The finished bytes then read tag 1, tag 2, then unknown bytes, the same
                // order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                GiftMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LiveGiftActions {
                var live_id = ""
                val list = mutableListOf<GiftMessage>()
                // forEachTag loops over every field and returns the bytes of each tag handed to
                // readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        // Each tag 2 record appends one element, so wire order is kept.
                        2 -> list += GiftMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftActions(
                    live_id = live_id,
                    list = list,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts each list element with GiftMessage's adapter;
            // live_id is kept as it is.
            override fun redact(value: LiveGiftActions): LiveGiftActions {
                return value.copy(
                    list = value.list.redactElements(GiftMessage.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
