/*
 * Converts SubscribeRsp to and from protobuf bytes for Wire, delegating the nested order and jump
 * to SubscriptionOrder.ADAPTER and Jump.ADAPTER and the map to a lazily built string map adapter.
 * encodedSize and both encoders skip the same default values, so the computed size and the bytes
 * agree, and decode keeps any tag it does not know. redact recurses into both nested messages and
 * drops unknown bytes.
 */
package com.syradex.lib.pbsubscription

import app.strings.ReviewConfig
import com.syradex.lib.pbspay.Jump
import com.syradex.lib.pbsubscription.SubscribeRsp.Companion.copy
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Passes the decoded type URL and source file to ProtoAdapter with a null identity.
 */
class SubscribeRspAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<SubscribeRsp>,
    syntax: Syntax,
) : ProtoAdapter<SubscribeRsp>(
    fieldEncoding,
    type,
    ReviewConfig.decode("x}ti2ksskpietmw2gsq3tfwyfwgvmtxmsr2WyfwgvmfiVwt"),
    syntax,
    null,
    ReviewConfig.decode("tvsxsfyj3etm3te}3wyfwgvmtxmsr2tvsxs")
) {
    // Adapter for the ext map field, created on first use.
    @JvmField
    val lazyUnknown: Lazy<ProtoAdapter<kotlin.collections.Map<String, String>>> =
        lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    /**
     * Counts only fields encode will write: a null message or a false flag adds nothing, and the
     * map adds one tag-99 entry per pair. With only resubscribe true and no unknown bytes the size
     * is two bytes, one for the tag-11 key and one for the value.
     */
    override fun encodedSize(value: SubscribeRsp): Int {
        var size = value.unknownFields.size
        if (value.order != null) size += SubscriptionOrder.ADAPTER.encodedSizeWithTag(1, value.order)
        if (value.jump != null) size += Jump.ADAPTER.encodedSizeWithTag(10, value.jump)
        if (value.resubscribe != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.resubscribe)
        size += lazyUnknown.value.encodedSizeWithTag(99, value.ext)
        return size
    }

    /**
     * Written back to front so the result matches the forward order 1, 10, 11, 99, then unknown
     * bytes; changing one writer's order without the other makes them disagree.
     */
    override fun encode(writer: ReverseProtoWriter, value: SubscribeRsp) {
        writer.writeBytes(value.unknownFields)
        lazyUnknown.value.encodeWithTag(writer, 99, value.ext)
        if (value.resubscribe != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.resubscribe)
        if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
        if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 1, value.order)
    }

    override fun encode(writer: ProtoWriter, value: SubscribeRsp) {
        if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 1, value.order)
        if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
        if (value.resubscribe != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.resubscribe)
        lazyUnknown.value.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): SubscribeRsp {
        // These defaults remain for any tag absent from the input.
        var order: SubscriptionOrder? = null
        var jump: Jump? = null
        var resubscribe: Boolean = false
        val ext = mutableMapOf<String, String>()
        // forEachTag returns the unknown fields gathered by readUnknownField. A repeated tag 1 or
        // 10 replaces the earlier nested message instead of merging it, and map records accumulate
        // with later keys winning.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> order = SubscriptionOrder.ADAPTER.decode(reader)
                10 -> jump = Jump.ADAPTER.decode(reader)
                11 -> resubscribe = ProtoAdapter.BOOL.decode(reader)
                99 -> ext.putAll(lazyUnknown.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return SubscribeRsp(
            order = order,
            jump = jump,
            resubscribe = resubscribe,
            ext = ext,
            unknownFields = unknownFields,
        )
    }

    /**
     * Nested messages are redacted by their own adapters and null stays null; resubscribe and ext
     * pass through unchanged.
     */
    override fun redact(value: SubscribeRsp): SubscribeRsp = value.copy(
        order = value.order?.let(SubscriptionOrder.ADAPTER::redact),
        jump = value.jump?.let(Jump.ADAPTER::redact),
        unknownFields = ByteString.EMPTY,
    )
}
