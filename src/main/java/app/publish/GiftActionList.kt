/*
 * Defines a Wire protobuf message with one repeated GiftMessage field under tag 2, plus retained
 * unknown bytes. The stored list is produced at construction by CollectionUtil.immutableCopy.
 * equals, hashCode, toString and every adapter method read that stored list, not the constructor
 * argument. Decoding appends each tag-2 element in order, and encoding writes them back in list
 * order. An empty list writes nothing. newBuilder always throws, so instances come only from the
 * constructor, decode or redact.
 */
package app.publish

import androidx.appcompat.widget.DB
import app.live.message.GiftMessage
import app.platform.view.LiveUtils
import app.strings.StringTable
import chars.CharAppender as Builders
import app.util.ListCopies as CollectionUtil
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

class GiftActionList(
    list: List<GiftMessage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftActionList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.api.live.GiftAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The constructor's list is not stored directly. It is handed to CollectionUtil.immutableCopy
     * together with a small character array rebuilt here, and that call's result is what the rest
     * of the class sees.
     */
    val list: List<GiftMessage> = run {
        val cs = CharArray(4)
        // Shifts each printable character back to rebuild the field name
        for (i in 0 until 4) {
            var c = "pmwx"[i].code
            if (c <= 127 && c >= 33) {
                // Whatever DB.hW returns is lifted by 94 when negative and then offset by 33, the
                // same wrap used in the other loops.
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) shifted += 94
                c = shifted + 33
            }
            cs[i] = c.toChar()
        }
        CollectionUtil.immutableCopy(cs, list)
    }

    /**
     * This always throws, since the builder type is Nothing; the error text comes from the same
     * shift-by-4 wrap over codes 33..127.
     */
    override fun newBuilder(): Nothing {
        val cs = CharArray(122)
        // Shifts each printable character back to rebuild the message
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var wrapped = c % 94
                if (wrapped < 0) wrapped += 94
                c = wrapped + 33
            }
            cs[i] = c.toChar()
        }
        throw AssertionError(String(cs))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftActionList) return false
        // Unknown bytes are compared first, then the lists element by element, so order matters:
        // [a, b] is not equal to [b, a].
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means "not cached yet". Example: unknownFields hash 4 and list hash 10 give 4*37+10
        // = 158, which is stored in the Message base.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list contributes no entry, leaving only the prefix and the postfix.
        if (list.isNotEmpty()) {
            val builder = StringBuilder()
            val cs = CharArray(5)
            // Shifts each printable character back to rebuild the label
            for (i in 0 until 5) {
                var c = "pmwxA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var wrapped = c % 94
                    if (wrapped < 0) wrapped += 94
                    c = wrapped + 33
                }
                cs[i] = c.toChar()
            }
            Builders.appendChars(cs, builder)
            // The label chars are already in builder before this call, so the list text follows
            // the label.
            LiveUtils.appendListAndAdd(builder, list, result)
        }
        return result.joinToString(separator = StringTable.stringTable("0 "), prefix = StringTable.stringTable("Rsxmj}KmjxEgxmsrVijviwl!"), postfix = StringTable.stringTable("#"))
    }

    companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
val ADAPTER : ProtoAdapter<GiftActionList> = object : ProtoAdapter<GiftActionList>(
        FieldEncoding.LENGTH_DELIMITED,
        GiftActionList::class,
        StringTable.stringTable("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}KmjxEgxmsrVijviwl"),
        Syntax.PROTO_3,
        null,
        StringTable.stringTable("etm3rsxmj}2tvsxs")
    ) {
        override fun encodedSize(value: GiftActionList): Int {
            var size = value.unknownFields.size
            // Each element adds its own tag, length prefix and body. Message elements are never
            // packed, and an empty list adds 0.
            size += GiftMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GiftActionList) {
            GiftMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
            writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: GiftActionList) {
            // The reverse writer works from the end, so writing the unknown bytes first places
            // them after every list element.
            writer.writeBytes(value.unknownFields)
            GiftMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        }

        override fun decode(reader: ProtoReader): GiftActionList {
            // The list starts empty and is mutable only inside decode. It is copied again by the
            // constructor's immutableCopy step.
            val list = mutableListOf<GiftMessage>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-2 occurrence appends one element, so wire order becomes list order.
                    // Elements do not have to be contiguous on the wire.
                    2 -> list.add(GiftMessage.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return GiftActionList(
                list = list,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // Redaction clears the unknown bytes and redacts each element through GiftMessage's
        // adapter, keeping list length and order.
        override fun redact(value: GiftActionList): GiftActionList = GiftActionList(
                list = value.list.redactElements(GiftMessage.ADAPTER),
                unknownFields = ByteString.EMPTY
        )
    }
}
    
}
