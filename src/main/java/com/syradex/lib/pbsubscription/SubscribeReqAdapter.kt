/*
 * Converts SubscribeReq to and from the protobuf wire format for Wire. encodedSize, both encode
 * methods and decode agree on tags 1 and 2 for the strings and 99 for map entries, and one lazily
 * made map adapter serves all of them. Unknown tags met in decode are kept and written back by
 * both encoders, while redact drops them.
 */
package com.syradex.lib.pbsubscription

import app.strings.ReviewConfig
import com.syradex.lib.pbsubscription.SubscribeReq.Companion.copy
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The two decoded strings go to ProtoAdapter as the type URL and source file, with a null
 * identity.
 */
class SubscribeReqAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<SubscribeReq>,
    syntax: Syntax,
) : ProtoAdapter<SubscribeReq>(
    fieldEncoding,
    type,
    ReviewConfig.decode("x}ti2ksskpietmw2gsq3tfwyfwgvmtxmsr2WyfwgvmfiViu"),
    syntax,
    null,
    ReviewConfig.decode("tvsxsfyj3etm3te}3wyfwgvmtxmsr2tvsxs")
) {
    // Adapter for the ext map field, created on first use.
    @JvmField
    val lazyUnknown: Lazy<ProtoAdapter<kotlin.collections.Map<String, String>>> =
        lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    /**
     * Must match what encode writes: empty strings are skipped exactly as encode skips them, and
     * the map adapter is always called because it adds one tag-99 entry per pair, so an empty map
     * adds nothing.
     */
    override fun encodedSize(value: SubscribeReq): Int {
        var size = value.unknownFields.size
        if (value.subscription_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subscription_id)
        if (value.payment_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_code)
        size += lazyUnknown.value.encodedSizeWithTag(99, value.ext)
        return size
    }

    /**
     * ReverseProtoWriter fills its output from the end backwards, so writing unknown bytes first
     * and tag 1 last gives the same order as the forward encoder: 1, 2, 99, then unknown bytes.
     */
    override fun encode(writer: ReverseProtoWriter, value: SubscribeReq) {
        writer.writeBytes(value.unknownFields)
        lazyUnknown.value.encodeWithTag(writer, 99, value.ext)
        if (value.payment_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_code)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
    }

    override fun encode(writer: ProtoWriter, value: SubscribeReq) {
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
        if (value.payment_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_code)
        lazyUnknown.value.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): SubscribeReq {
        // These start values remain when the input has no tag 1 or 2.
        var subscription_id: String = ReviewConfig.decode("")
        var payment_code: String = ReviewConfig.decode("")
        val ext = mutableMapOf<String, String>()
        // forEachTag gathers every field passed to readUnknownField and returns them as the
        // ByteString kept in the new message. A repeated tag 1 or 2 keeps its last value, while
        // each tag-99 record adds its pair, so a later duplicate key replaces an earlier one.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> subscription_id = ProtoAdapter.STRING.decode(reader)
                2 -> payment_code = ProtoAdapter.STRING.decode(reader)
                99 -> ext.putAll(lazyUnknown.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return SubscribeReq(
            subscription_id = subscription_id,
            payment_code = payment_code,
            ext = ext,
            unknownFields = unknownFields,
        )
    }

    /**
     * Only unknown bytes are removed; both strings and ext stay in the redacted copy.
     */
    override fun redact(value: SubscribeReq): SubscribeReq = value.copy(unknownFields = ByteString.EMPTY)
}
