/*
 * Holds a subscription request as an immutable Wire proto3 message that can also travel through an
 * Android Parcel: two strings and a string-to-string map. The constructor hands unknownFields and
 * the companion ADAPTER to AndroidMessage, and that adapter does all encoding and decoding.
 * equals, hashCode and toString read the same four values the adapter writes. ext is rebuilt in
 * the class body from the constructor argument, and newBuilder always throws, so values come only
 * from the constructor or copy.
 */
package com.syradex.lib.pbsubscription

import android.os.Parcelable
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import unnamed.StringHelper

/**
 * Both strings default to empty and use OMIT_IDENTITY, so the adapter does not write an empty
 * value at all.
 */
class SubscribeReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subscriptionId",
        schemaIndex = 0,
    )
    val subscription_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentCode",
        schemaIndex = 1,
    )
    val payment_code: String = "",
    ext: kotlin.collections.Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubscribeReq, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    /**
     * Built once at construction: a three-character array is derived by shifting and passed with
     * the constructor's map to StringHelper.immutableCopyOf, and equals, hashCode, toString and
     * the adapter all read that result.
     */
    val ext: kotlin.collections.Map<String, String> = run {
        // The field name is stored encoded and decoded here before copying the map.
        val chars = CharArray(3)
        for (i in 0 until 3) {
            var code = "i|x"[i].code
            // Only codes 33 to 127 are transformed and anything else is copied unchanged; a
            // negative DB.hW result is raised by 94 before 33 is added back.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        StringHelper.immutableCopyOf(chars, ext)
    }

    /**
     * Always throws AssertionError, so callers cannot get a builder; the message text comes from a
     * per-character shift done just before the throw.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Each code from 33 to 127 is lowered by 37, wrapped into 0..93 and raised by 33, so
            // it ends in 33..126; a code of 35 gives -2, the negative branch makes it 92, and the
            // result is 125.
            if (code <= 127 && code >= 33) {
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
        if (other !is SubscribeReq) return false
        // Unknown bytes are compared first, so two requests with equal fields but different
        // retained unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (subscription_id != other.subscription_id) return false
        if (payment_code != other.payment_code) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a
        // message whose real hash is 0 is recomputed on every call; fields are folded in with a
        // multiplier of 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + subscription_id.hashCode()
            result = result * 37 + payment_code.hashCode()
            result = result * 37 + ext.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Both strings are always listed, even when empty, and pass through Wire's sanitize; ext
        // appears only when it has entries.
        result += """subscription_id=${sanitize(subscription_id)}"""
        result += """payment_code=${sanitize(payment_code)}"""
        if (ext.isNotEmpty()) result += """ext=$ext"""
        // Separator, prefix and postfix are produced by ReviewConfig.decode on every call.
        return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("WyfwgvmfiViu!"),
            postfix = ReviewConfig.decode("#"),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Declared before CREATOR, which is built from it, so it is already set when the creator
         * is made.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubscribeReq> = SubscribeReqAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SubscribeReq::class,
            Syntax.PROTO_3
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeReq> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Keeps both strings and ext and replaces only the unknown bytes; the adapter's redact
         * calls it with an empty ByteString.
         */
        @JvmStatic
        fun SubscribeReq.copy(unknownFields: ByteString): SubscribeReq =
            SubscribeReq(subscription_id, payment_code, ext, unknownFields)
    }
}
