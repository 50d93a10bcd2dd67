/*
 * Holds a subscription response as an immutable Wire proto3 message that can travel through an
 * Android Parcel: an optional SubscriptionOrder, an optional Jump, a resubscribe flag and a string
 * map. The companion ADAPTER encodes and decodes it and is also given to AndroidMessage with the
 * unknown bytes, while equals, hashCode and toString read the same five values. ext is rebuilt in
 * the class body from the constructor argument, and newBuilder always throws, so new values come
 * only from the constructor or copy.
 */
package com.syradex.lib.pbsubscription

import android.os.Parcelable
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.syradex.lib.pbspay.Jump
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import unnamed.StringHelper

/**
 * A null order or jump and a false resubscribe are not written by the adapter, since all three use
 * OMIT_IDENTITY.
 */
class SubscribeRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.pbsubscription.SubscriptionOrder#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val order: SubscriptionOrder? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.syradex.lib.pbspay.Jump#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val jump: Jump? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val resubscribe: Boolean = false,
    ext: kotlin.collections.Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubscribeRsp, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    /**
     * Computed once when the object is built: three characters are derived by shifting and handed
     * with the constructor map to StringHelper.immutableCopyOf, and every later read sees only
     * that result.
     */
    val ext: kotlin.collections.Map<String, String> = run {
        // The field name is stored encoded and decoded here before copying the map.
        val chars = CharArray(3)
        for (i in 0 until 3) {
            var code = "i|x"[i].code
            // Codes outside 33..127 pass through unchanged; a negative DB.hW result is raised by
            // 94 before 33 is added.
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
     * Always throws AssertionError, so this message offers no builder and copy is the way to
     * derive a changed value.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Codes 33..127 drop by 37, are wrapped into 0..93, then raised by 33; a code of 100
            // becomes 63, stays 63 after the modulo, and ends as 96.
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
        if (other !is SubscribeRsp) return false
        // Unknown bytes take part, so responses with the same known fields but different extra
        // bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (order != other.order) return false
        if (jump != other.jump) return false
        if (resubscribe != other.resubscribe) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero in the cached hashCode field means not computed; a null order or jump contributes
        // 0, and each step multiplies by 37 before adding the next field's hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (order?.hashCode() ?: 0)
            result = result * 37 + (jump?.hashCode() ?: 0)
            result = result * 37 + resubscribe.hashCode()
            result = result * 37 + ext.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // A null order or jump and an empty ext are left out, while resubscribe is always shown;
        // nested messages appear through their own toString.
        if (order != null) result += """order=$order"""
        if (jump != null) result += """jump=$jump"""
        result += """resubscribe=$resubscribe"""
        if (ext.isNotEmpty()) result += """ext=$ext"""
        // Separator, prefix and postfix are produced by ReviewConfig.decode each time.
        return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("WyfwgvmfiVwt!"),
            postfix = ReviewConfig.decode("#"),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Must be set before CREATOR, which wraps it for Parcel use.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubscribeRsp> = SubscribeRspAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SubscribeRsp::class,
            Syntax.PROTO_3
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeRsp> = AndroidMessage.newCreator(ADAPTER)

        /**
         * resubscribe and ext are carried over from the receiver; only order, jump and unknown
         * bytes can be replaced, which is what redact needs.
         */
        @JvmStatic
        fun SubscribeRsp.copy(
            order: SubscriptionOrder?,
            jump: Jump?,
            unknownFields: ByteString,
        ): SubscribeRsp = SubscribeRsp(order, jump, resubscribe, ext, unknownFields)
    }
}
