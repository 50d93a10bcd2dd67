/*
 * Defines an immutable proto3 Wire message that holds an optional Page under tag 1, a repeated
 * list of PrivateRoomInfo under tag 2, and any wire bytes it does not recognise. The companion
 * ADAPTER turns bytes into instances through decode and writes them back through the two encode
 * methods, and encodedSize reports the length. Both the constructor and decode send the list
 * through ListCopies.copyOf. equals, hashCode and toString all read the same three values, and
 * newBuilder always throws.
 */
package app.publish

import androidx.appcompat.widget.DB
import app.game.FieldFormatter
import app.platform.view.LiveUtils
import app.strings.StringTable
import app.util.ListCopies
import app.publish.PrivateRoomInfo2 as PrivateRoomInfo
import com.syradex.lib.scommon.Page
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

/**
 * room_info_list is only a constructor parameter here. The stored list is the private property of
 * the same name, and callers read it through roomInfoList.
 */
class PagedRoomList(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val page: Page? = null,
    room_info_list: List<PrivateRoomInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PagedRoomList, Nothing>(ADAPTER, unknownFields) {
    /**
     * Because the label is REPEATED, each element is written as its own tag-2 record, and an empty
     * list writes nothing at all.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "roomInfoList",
        schemaIndex = 1
    )
    private val room_info_list: List<PrivateRoomInfo>

    /**
     * The stored list is whatever ListCopies.copyOf returns for the 14-character array and the
     * caller's list, so it is not necessarily the same object that was passed in.
     */
    init {
        // Rotates printable ASCII characters back before passing the field name on
        val chars = CharArray(14)
        for (i in 0 until 14) {
            var c = "vssqcmrjscpmwx"[i].code
            // Only codes 33 through 127 are shifted. A space or any non-ASCII character is kept
            // unchanged.
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // The value from DB.hW may be negative, so adding 94 brings it into 0..93 before
                // the offset of 33 is added.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        this.room_info_list = ListCopies.copyOf(chars, room_info_list)
    }

    /**
     * Returns the stored list itself rather than a fresh copy on each read.
     */
    val roomInfoList: List<PrivateRoomInfo>
        get() = room_info_list

    /**
     * Builders are not supported because the type argument is Nothing. Every call decodes a
     * 122-character text and throws it as an AssertionError.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                // The net effect is a shift of 4 down the printable range, with wraparound. For
                // example, code 34 gives -3, the remainder stays -3, adding 94 gives 91, and
                // adding 33 gives 124.
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Two messages are equal only when their unknown bytes, their page, and every list element in
     * order all match. Two null pages count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PagedRoomList) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (room_info_list != other.room_info_list) return false
        return true
    }

    /**
     * The hash is computed once and kept in the inherited hashCode field, where 0 means not yet
     * computed. A message whose hash really is 0 is therefore rehashed on every call. A null page
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + room_info_list.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that carry data are listed: page when it is not null and the room list when it
     * is not empty. With neither set, the result holds just the prefix and postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) {
            val builder = StringBuilder()
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var c = "tekiA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            // The label characters go to FieldFormatter.appendChars together with builder, and the
            // page value is then appended to the same builder.
            FieldFormatter.appendChars(chars, builder)
            result.add(builder.append(page).toString())
        }
        if (room_info_list.isNotEmpty()) {
            val builder = StringBuilder()
            val chars = CharArray(15)
            for (i in 0 until 15) {
                var c = "vssqcmrjscpmwxA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            FieldFormatter.appendChars(chars, builder)
            // Unlike the page entry, this entry is put into result by LiveUtils.appendListAndAdd,
            // which receives the builder, the list and result.
            LiveUtils.appendListAndAdd(builder, room_info_list, result)
        }
        return result.joinToString(
            separator = StringTable.ReviewConfig.decodeString("0 "),
            prefix = StringTable.ReviewConfig.decodeString("PmwxVwt!"),
            postfix = StringTable.ReviewConfig.decodeString("#")
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED lets this message nest inside others. PROTO_3 means fields equal to
         * their default are left off the wire.
         */
        @JvmField val ADAPTER: ProtoAdapter<PagedRoomList> = object : ProtoAdapter<PagedRoomList>(
            FieldEncoding.LENGTH_DELIMITED, 
            PagedRoomList::class,
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2PmwxVwt"),
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
        ) {
            // This must agree byte for byte with encode. It adds the unknown bytes, the tagged
            // page only when it is present, and the tagged size of every list element, so an empty
            // list adds 0.
            override fun encodedSize(value: PagedRoomList): Int {
                var size = value.unknownFields.size
                if (value.page != null) {
                    size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                }
                size += PrivateRoomInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.room_info_list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PagedRoomList) {
                // Fields go out in tag order with the retained unknown bytes last. As a result, a
                // decode followed by an encode keeps fields this class does not recognise.
                if (value.page != null) {
                    Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }
                PrivateRoomInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_info_list)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
            // order to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PagedRoomList) {
                writer.writeBytes(value.unknownFields)
                PrivateRoomInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_info_list)
                if (value.page != null) {
                    Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }
            }

            override fun decode(reader: ProtoReader): PagedRoomList {
                var page: Page? = null
                val roomInfoList = mutableListOf<PrivateRoomInfo>()
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when {
                        // nextTag returns -1 at the end of this message. A repeated tag 1
                        // overwrites page, so the last one wins. Each tag 2 appends one element in
                        // wire order, and any other tag is kept as unknown bytes.
                        tag == -1 -> break
                        tag == 1 -> page = Page.ADAPTER.decode(reader)
                        tag == 2 -> roomInfoList.add(PrivateRoomInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PagedRoomList(
                    page = page,
                    room_info_list = roomInfoList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Page and each room entry go through their own adapters' redact, and the unknown
            // bytes are replaced by an empty value.
            override fun redact(value: PagedRoomList) = PagedRoomList(
                page = value.page?.let(Page.ADAPTER::redact),
                room_info_list = value.room_info_list.redactElements(PrivateRoomInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Wire messages are Serializable, and this pins the serialized form's version.
         */
        private const val serialVersionUID: Long = 0L
    }
}
