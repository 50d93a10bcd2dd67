/*
 * Converts `PayCancelRsp` to and from protobuf bytes. The only known tag is 99: each entry read
 * under it is merged into one ordered map, and every other tag is kept as unknown bytes. Encoding
 * writes the map and then the unknown bytes, and the reverse-writer overload writes the same two
 * parts in the opposite order.
 */
package com.syradex.lib.pbsubscription

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

class PayCancelRspAdapter(encoding: FieldEncoding, type: KClass<PayCancelRsp>, syntax: Syntax) :
    ProtoAdapter<PayCancelRsp>(
        encoding,
        type,
        ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwyfwgvmtxmsr2Te}GergipVwt"),
        syntax,
        null,
        ReviewConfig.decodeString("tvsxsfyj3etm3te}3wyfwgvmtxmsr2tvsxs")
    ) {
    /**
     * The map adapter is created once, on first use, and shared by size calculation, decoding and
     * encoding.
     */
    private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    override fun encodedSize(value: PayCancelRsp): Int {
        var size: Int = value.unknownFields.size
        // An empty map adds 0, so a default response with no unknown bytes encodes to 0 bytes.
        size += extAdapter.encodedSizeWithTag(99, value.ext)
        return size
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): PayCancelRsp {
        val ext: MutableMap<String, String> = LinkedHashMap<String, String>()
        val token: Long = reader.beginMessage()
        while (true) {
            val tag: Int = reader.nextTag()
            // A value of -1 means this message's bytes are used up.
            if (tag == -1) break
            when (tag) {
                // Entries from several tag-99 records merge, and a repeated key keeps the later
                // value.
                99 -> ext.putAll(extAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown fields read earlier are attached here, and the constructor's init block then
        // transforms the map.
        return PayCancelRsp(
            ext,
            reader.endMessageAndGetUnknownFields(token)
        )
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: PayCancelRsp) {
        extAdapter.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: PayCancelRsp) {
        writer.writeBytes(value.unknownFields)
        extAdapter.encodeWithTag(writer, 99, value.ext)
    }

    override fun redact(value: PayCancelRsp): PayCancelRsp {
        // Only the unknown bytes are cleared, since no field is marked redacted.
        return value.copy(unknownFields = ByteString.EMPTY)
    }
}
