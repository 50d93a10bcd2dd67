/*
 * Defines a proto3 message that carries an optional Page in field 1 and a repeated string list in
 * field 2, and keeps unrecognized fields as raw bytes. The companion ADAPTER does all the wire
 * work: sizing, forward and reverse encoding, decoding into a new instance through the primary
 * constructor, and redaction through copy. Several string literals go through a per-character
 * shifting loop or through StringCodec.decode before use, so the text in the source is not the
 * text used at runtime.
 */
package app.publish

import androidx.appcompat.widget.DB
import chars.CharAppender
import com.syradex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import app.util.ListCopies as ListCopier
import okio.ByteString
import strings.StringCodec

/**
 * page defaults to null, rawTitles to an empty list and unknown to ByteString.EMPTY, which the
 * base Message stores as unknownFields.
 */
class PageTitles(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val page: Page? = null,
    rawTitles: List<String> = emptyList(),
    unknown: ByteString = ByteString.EMPTY,
) : Message<PageTitles, Nothing>(ADAPTER, unknown) {
    /**
     * 标题列表
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
        jsonName = "titleList",
    )
    /**
     * Set only in init, from the result of ListCopier.copyOf applied to the restored characters
     * and rawTitles; equals, hashCode, toString and every adapter path read this field, never
     * rawTitles.
     */
    val title_list: List<String>

    init {
        // 运行时还原被打乱的字符
        val cs = CharArray(10)
        for (i in 0 until 10) {
            // Only codes 33 to 127 are transformed; any character outside that range is copied
            // unchanged.
            var charAt = "xmxpicpmwx"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                // A negative result is raised by 94, so after adding 33 the final code lands in 33
                // to 126.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        title_list = ListCopier.copyOf(cs, rawTitles)
    }

    /**
     * Keeps the current title_list; redact uses it to put in a redacted page and empty unknown
     * fields.
     */
    fun copy(page: Page?, unknownFields: ByteString): PageTitles =
        PageTitles(page, title_list, unknownFields)

    /**
     * The return type Nothing means this can only throw; it always throws AssertionError whose
     * message is the 122 restored characters.
     */
    override fun newBuilder(): Nothing {
        // 运行时还原被打乱的字符
        val cs = CharArray(122)
        for (i in 0 until 122) {
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                // Subtracting 37 and reducing mod 94 rotates printable codes; for example code 40
                // gives 3, which becomes 36, and code 127 gives 90, which becomes 123.
                charAt -= 37
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        val s = String(cs)
        throw AssertionError(s)
    }

    /**
     * Unknown fields count toward equality, so two messages with equal known fields but different
     * retained unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PageTitles) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (title_list != other.title_list) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message; 0 means not yet computed, so a real
        // hash of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37, and a null page contributes 0.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + title_list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only present fields produce a part: a null page or an empty title_list adds nothing, so
        // an empty message yields just the prefix and the postfix.
        val result = mutableListOf<String>()
        if (page != null) {
            val builder = StringBuilder()
            // 运行时还原被打乱的字符
            val cs = CharArray(5)
            for (i in 0 until 5) {
                var charAt = "tekiA"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs[i] = charAt.toChar()
            }
            CharAppender.append(cs, builder)
            result.add(builder.append(page).toString())
        }
        if (title_list.isNotEmpty()) {
            val builder = StringBuilder()
            // 运行时还原被打乱的字符
            val cs = CharArray(11)
            for (i in 0 until 11) {
                var charAt = "xmxpicpmwxA"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs[i] = charAt.toChar()
            }
            CharAppender.append(cs, builder)
            // The list goes through sanitize before it is appended.
            result.add(builder.append(sanitize(title_list)).toString())
        }
        return result.joinToString(
            separator = StringCodec.decode("0 "),
            prefix = StringCodec.decode("KixVigsqqirhXmxpiPmwxVwt!"),
            postfix = StringCodec.decode("#"),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PageTitles> = object : ProtoAdapter<PageTitles>(
            FieldEncoding.LENGTH_DELIMITED,
            PageTitles::class,
            StringCodec.decode("x}ti2ksskpietmw2gsq3etm2lmmy2KixVigsqqirhXmxpiPmwxVwt"),
            Syntax.PROTO_3,
            null,
            StringCodec.decode("etm3tvmzexicvssq2tvsxs"),
        ) {
            // Mirrors encode: the unknown bytes, plus the tagged page when it is non-null, plus
            // each title tagged 2; an empty list adds nothing.
            override fun encodedSize(value: PageTitles): Int {
                var size = value.unknownFields.size
                value.page?.let { block ->
                    size += Page.ADAPTER.encodedSizeWithTag(1, block)
                }
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.title_list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PageTitles) {
                value.page?.let { block ->
                    Page.ADAPTER.encodeWithTag(writer, 1, block)
                }
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.title_list)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the fields are written in the
            // opposite order to the encode above to produce the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: PageTitles) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.title_list)
                value.page?.let { block ->
                    Page.ADAPTER.encodeWithTag(writer, 1, block)
                }
            }

            override fun decode(reader: ProtoReader): PageTitles {
                var page: Page? = null
                val titleList = mutableListOf<String>()
                val beginMessage = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up.
                    val tag = reader.nextTag()
                    if (tag == -1) {
                        break
                    }
                    when (tag) {
                        1 -> {
                            // A repeated tag 1 replaces the earlier page rather than merging with
                            // it.
                            page = Page.ADAPTER.decode(
                                reader
                            )
                        }

                        2 -> {
                            titleList.add(ProtoAdapter.STRING.decode(reader))
                        }

                        else -> {
                            // Unrecognized tags are captured by the reader and returned by
                            // endMessageAndGetUnknownFields, so they survive a decode-then-encode
                            // round trip.
                            reader.readUnknownField(tag)
                        }
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return PageTitles(page, titleList, unknownFields)
            }

            // The page is redacted through its own adapter and the unknown fields are dropped,
            // while title_list is kept unchanged.
            override fun redact(value: PageTitles): PageTitles =
                value.copy(
                    value.page?.let { block ->
                        Page.ADAPTER.redact(block)
                    },
                    ByteString.EMPTY,
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
