/*
 * Models a proto3 message made of one enum theme and five text fields, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding writes only fields that differ from their
 * defaults, plus any retained unknown bytes. Decoding starts from the defaults, overwrites them
 * tag by tag, and collects unrecognised tags so they survive a round trip. equals and hashCode
 * cover every field and the unknown bytes. There is no builder: newBuilder always throws, and copy
 * is how a changed instance is made.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field's default, the enum's NONE constant or an empty string, matches what ADAPTER skips on
 * write and starts from on read. A field holding its default is therefore never put on the wire.
 * The tag numbers in the annotations must match the literal tags used in the adapter below.
 */
class PrivateRoomThemeDetails(
    @WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeType",
        schemaIndex = 0
    )
    val theme_type: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeIconUrl",
        schemaIndex = 1
    )
    val theme_icon_url: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeName",
        schemaIndex = 2
    )
    val theme_name: String = "",
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "titleIconUrl",
        schemaIndex = 3
    )
    val title_icon_url: String = "",
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "infoOptionIconUrl",
        schemaIndex = 4
    )
    val info_option_icon_url: String = "",
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeDesc",
        schemaIndex = 5
    )
    val theme_desc: String = "",
    unknown: ByteString = ByteString.EMPTY
) : Message<PrivateRoomThemeDetails, Nothing>(ADAPTER, unknown) {
    // The Nothing return type and the throw that always follows mean no builder ever exists;
    // callers must use copy instead.
    override fun newBuilder(): Nothing {
        // Restores the message text by shifting each printable character back.
        val chars = CharArray(122)
        // Codes from 33 to 127 are rotated within a 94-wide range; any other character, such as a
        // space, is copied unchanged. For example, code 40 becomes 3, stays 3, then ends as 36.
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the left operand, so inputs 33 to 36 give a
                // negative remainder here. Adding 94 wraps it, so 33 becomes -4, then 90, then
                // 123.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomThemeDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (theme_type != other.theme_type) return false
        if (theme_icon_url != other.theme_icon_url) return false
        if (theme_name != other.theme_name) return false
        if (title_icon_url != other.title_icon_url) return false
        if (info_option_icon_url != other.info_option_icon_url) return false
        if (theme_desc != other.theme_desc) return false
        return true
    }

    // The result is cached in the inherited hashCode slot, with 0 meaning not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + theme_type.hashCode()
            result = result * 37 + theme_icon_url.hashCode()
            result = result * 37 + theme_name.hashCode()
            result = result * 37 + title_icon_url.hashCode()
            result = result * 37 + info_option_icon_url.hashCode()
            result = result * 37 + theme_desc.hashCode()
            hashCode = result
        }
        return result
    }

    // Every field is listed even when it holds its default. The string fields pass through
    // sanitize, and all labels and separators come from StringTable.decode.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringTable.decode("xliqicx}tiA") + theme_type
        result += StringTable.decode("xliqicmgsrcyvpA") + sanitize(theme_icon_url)
        result += StringTable.decode("xliqicreqiA") + sanitize(theme_name)
        result += StringTable.decode("xmxpicmgsrcyvpA") + sanitize(title_icon_url)
        result += StringTable.decode("mrjscstxmsrcmgsrcyvpA") + sanitize(info_option_icon_url)
        result += StringTable.decode("xliqichiwgA") + sanitize(theme_desc)
        return result.joinToString(
            StringTable.decode("0 "),
            StringTable.decode("TvmzexiVssqXliqiMrjs!"),
            StringTable.decode("#")
        )
    }

    // Each argument defaults to the current value, unknown bytes included, so calling copy() with
    // no arguments gives an instance equal to this one.
    fun copy(
        theme_type: PrivateRoomTheme = this.theme_type,
        theme_icon_url: String = this.theme_icon_url,
        theme_name: String = this.theme_name,
        title_icon_url: String = this.title_icon_url,
        info_option_icon_url: String = this.info_option_icon_url,
        theme_desc: String = this.theme_desc,
        unknown: ByteString = this.unknownFields
    ): PrivateRoomThemeDetails = PrivateRoomThemeDetails(theme_type, theme_icon_url, theme_name, title_icon_url, info_option_icon_url, theme_desc, unknown)

    companion object {
        // The type URL and source-file arguments are produced by StringTable.decode at class load;
        // the null identity argument means the adapter has no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomThemeDetails> = object : ProtoAdapter<PrivateRoomThemeDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomThemeDetails::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqXliqiMrjs"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3tvmzexicvssq2tvsxs")
        ) {
            // This must skip exactly the same fields as encode, because an enclosing message uses
            // this size as the length prefix. For example, with only theme_name set to "abc" and
            // no unknown bytes, the size is 5: one key byte, one length byte and three bytes of
            // text.
            override fun encodedSize(value: PrivateRoomThemeDetails): Int {
                var size = value.unknownFields.size
                if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(1, value.theme_type)
                if (value.theme_icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.theme_icon_url)
                if (value.theme_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.theme_name)
                if (value.title_icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title_icon_url)
                if (value.info_option_icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.info_option_icon_url)
                if (value.theme_desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.theme_desc)
                return size
            }

            // Fields are written in ascending tag order, with the retained unknown bytes last.
            override fun encode(writer: ProtoWriter, value: PrivateRoomThemeDetails) {
                if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 1, value.theme_type)
                if (value.theme_icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.theme_icon_url)
                if (value.theme_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.theme_name)
                if (value.title_icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title_icon_url)
                if (value.info_option_icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.info_option_icon_url)
                if (value.theme_desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.theme_desc)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards. The steps therefore
            // run in the opposite order to the forward encode so that both produce the same byte
            // layout.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomThemeDetails) {
                writer.writeBytes(value.unknownFields)
                if (value.theme_desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.theme_desc)
                if (value.info_option_icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.info_option_icon_url)
                if (value.title_icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title_icon_url)
                if (value.theme_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.theme_name)
                if (value.theme_icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.theme_icon_url)
                if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 1, value.theme_type)
            }

            // If a tag appears more than once, the last value read wins, since each one simply
            // overwrites the local variable.
            override fun decode(reader: ProtoReader): PrivateRoomThemeDetails {
                var themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
                var themeIconUrl: String = ""
                var themeName: String = ""
                var titleIconUrl: String = ""
                var infoOptionIconUrl: String = ""
                var themeDesc: String = ""
                // forEachTag returns the bytes of every field passed to addUnknownField or
                // readUnknownField during the loop.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this build does not know is kept as an unknown varint
                        // under tag 1, so it is re-emitted on encode while theme_type keeps its
                        // earlier value.
                        1 -> try {
                            themeType = PrivateRoomTheme.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> themeIconUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> themeName = ProtoAdapter.STRING.decode(reader)
                        4 -> titleIconUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> infoOptionIconUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> themeDesc = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomThemeDetails(
                    theme_type = themeType,
                    theme_icon_url = themeIconUrl,
                    theme_name = themeName,
                    title_icon_url = titleIconUrl,
                    info_option_icon_url = infoOptionIconUrl,
                    theme_desc = themeDesc,
                    unknown = unknownFields
                )
            }

            // None of the fields is marked redacted, so every known value is kept and only the
            // unknown bytes are cleared.
            override fun redact(value: PrivateRoomThemeDetails): PrivateRoomThemeDetails = value.copy(
                unknown = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
