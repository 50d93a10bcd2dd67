/*
 * Converts `PayCancelReq` to and from protobuf bytes. `decode` reads tags until the end of the
 * message, keeps the last id and merges every map entry. Any other tag is kept as unknown bytes.
 * Both `encode` overloads and `encodedSize` skip an empty id, so size and output stay consistent.
 * The type URL and source path passed to the superclass come from `ReviewConfig.decodeString`.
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

class PayCancelReqAdapter(encoding: FieldEncoding, type: KClass<PayCancelReq>, syntax: Syntax) :
    ProtoAdapter<PayCancelReq>(
        encoding,
        type,
        ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfwyfwgvmtxmsr2Te}GergipViu"),
        syntax,
        null,
        ReviewConfig.decodeString("tvsxsfyj3etm3te}3wyfwgvmtxmsr2tvsxs")
    ) {
    /**
     * The map adapter is built only on first use, and Kotlin's default `lazy` lets only one thread
     * create it.
     */
    private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    override fun encodedSize(value: PayCancelReq): Int {
        var size: Int = value.unknownFields.size
        // For example, "ab" costs 4 bytes: one tag byte (1 shl 3 or 2 = 10), one length byte and
        // two data bytes.
        if (value.order_id != "") size += STRING.encodedSizeWithTag(1, value.order_id)
        // Each entry costs a two-byte tag, because 99 shl 3 or 2 = 794 needs two varint bytes,
        // plus its entry body; an empty map adds nothing.
        size += extAdapter.encodedSizeWithTag(99, value.ext)
        return size
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): PayCancelReq {
        var orderId = ""
        val ext: MutableMap<String, String> = LinkedHashMap<String, String>()
        val token: Long = reader.beginMessage()
        while (true) {
            val tag: Int = reader.nextTag()
            // `nextTag` returns -1 at the end of this message's bytes, and that ends the loop.
            if (tag == -1) break
            when (tag) {
                1 -> orderId = STRING.decode(reader)
                // Every map entry arrives under its own tag 99, so entries accumulate here, and a
                // repeated key keeps its latest value.
                99 -> ext.putAll(extAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // The unknown bytes collected by `readUnknownField` are returned here, and the map still
        // passes through the constructor's init block.
        return PayCancelReq(
            orderId, ext,
            reader.endMessageAndGetUnknownFields(token)
        )
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: PayCancelReq) {
        if (value.order_id != "") {
            STRING.encodeWithTag(writer, 1, value.order_id)
        }
        extAdapter.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: PayCancelReq) {
        writer.writeBytes(value.unknownFields)
        extAdapter.encodeWithTag(writer, 99, value.ext)
        if (value.order_id != "") {
            STRING.encodeWithTag(writer, 1, value.order_id)
        }
    }

    override fun redact(value: PayCancelReq): PayCancelReq {
        // No field is marked redacted, so only the unknown bytes are dropped.
        return value.copy(unknownFields = ByteString.EMPTY)
    }
}
