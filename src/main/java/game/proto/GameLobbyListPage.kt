/*
 * Pairs an optional GameLobby under tag 1 with an optional Page under tag 2 and serializes both as
 * nested messages through the companion ADAPTER, which hands each field to GameLobby.ADAPTER or
 * Page.ADAPTER. A field is written only when non-null, and a tag missing from the input decodes to
 * null, so absence and null are the same state. Unknown tags are kept in unknownFields, written
 * after the known fields and counted in equals and hashCode.
 */
package game.proto

import app.strings.StringTable
import com.syradex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GameLobbyListPage(
    @WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.game.GameLobbyList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val list: GameLobby? = null,
    @WireField(
        tag = 2,
        adapter = "com.syradex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameLobbyListPage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError with text from decodeShifted; new values are built through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobbyListPage) return false
        return this.unknownFields == other.unknownFields
                && this.list == other.list
                && this.page == other.page
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 before the next multiply by 37, so a null list and a list whose
            // hash is 0 give the same result.
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (page?.hashCode() ?: 0)
            // Stored in the inherited cache so later calls skip the work; a result of 0 is not
            // remembered and is recomputed each time.
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an instance with both fields null prints just the
        // prefix and postfix.
        if (list != null) result += decodeShifted("pmwxA") + list
        if (page != null) result += decodeShifted("tekiA") + page
        return result.joinToString(
            prefix = StringTable.decode("KeqiPmwxF}KvsytVwt!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobbyListPage> = object : ProtoAdapter<GameLobbyListPage>(
            FieldEncoding.LENGTH_DELIMITED, 
            GameLobbyListPage::class, 
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqi2KeqiPmwxF}KvsytVwt"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.decode("etm3keqi2tvsxs")
        ) {
            override fun encodedSize(value: GameLobbyListPage): Int {
                var size = value.unknownFields.size
                // Each nested size from encodedSizeWithTag covers the tag, the length prefix and
                // the nested bytes.
                if (value.list != null) size += GameLobby.ADAPTER.encodedSizeWithTag(1, value.list)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameLobbyListPage) {
                // Uses the same null checks as encodedSize, so the reported size matches what is
                // written.
                if (value.list != null) GameLobby.ADAPTER.encodeWithTag(writer, 1, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GameLobbyListPage) {
                writer.writeBytes(value.unknownFields)
                // Written in reverse tag order after the unknown bytes because ReverseProtoWriter
                // builds output from the end, leaving tag 1, tag 2, then unknown bytes in the
                // final buffer.
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.list != null) GameLobby.ADAPTER.encodeWithTag(writer, 1, value.list)
            }

            override fun decode(reader: ProtoReader): GameLobbyListPage {
                var list: GameLobby? = null
                var page: Page? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value rather than combining with
                        // it.
                        1 -> list = GameLobby.ADAPTER.decode(reader)
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameLobbyListPage(
                    list = list,
                    page = page,
                    unknownFields = unknownFields
                )
            }

            // Unlike BulletChat, nested messages go through their own adapters' redact, so the
            // redaction rules of GameLobby and Page apply inside; null fields stay null.
            override fun redact(value: GameLobbyListPage): GameLobbyListPage = GameLobbyListPage(
                list = value.list?.let(GameLobby.ADAPTER::redact),
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Reverses the character rotation applied to embedded literals.
        private fun decodeShifted(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = (code - 37) % 94
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
