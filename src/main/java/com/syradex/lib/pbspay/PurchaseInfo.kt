/*
 * PurchaseInfo is a proto3 message with two int64 amounts and a string-to-string map, ext, on tag
 * 50; all wire work is delegated to a PurchaseInfoAdapter held in the companion. The ext parameter
 * is not stored directly: the ext property is the result of FieldCopies.copyMap, called with a
 * three-character array computed in the initializer. Equality and hashing cover both amounts, ext
 * and the unknown bytes. newBuilder always throws, and copy passes through the primary
 * constructor, so it runs the same ext initializer again.
 */
package com.syradex.lib.pbspay

import FieldCopies
import android.os.Parcelable
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PurchaseInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rechargeAmount",
        schemaIndex = 1,
    )
    val recharge_amount: Long = 0L,
    ext: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PurchaseInfo, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 50,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    /**
     * The three codes from the literal go through DB.hW; a negative result is raised by 94, and 33
     * is then added, while codes outside 33..127 pass through unchanged. The resulting array and
     * the constructor's map are both handed to FieldCopies.copyMap, whose result becomes the
     * property.
     */
    val ext: Map<String, String> = run {
        // Decodes the obfuscated field name before copying the map
        val chars = CharArray(3)
        for (i in 0 until 3) {
            var code = "i|x"[i].code
            if (code <= 127 && code >= 33) {
                var wrapped = DB.hW(code, 33, 4, 94)
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        FieldCopies.copyMap(chars, ext)
    }

    /**
     * Always throws AssertionError, with its text produced by the same shift by 37 and wrap modulo
     * 94 used in Price.newBuilder.
     */
    override fun newBuilder(): Nothing {
        // Decodes the obfuscated assertion message
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * The maps are compared with Map equality, so ext entries must match by content, but their
     * order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (recharge_amount != other.recharge_amount) return false
        if (ext != other.ext) return false
        return true
    }

    /**
     * The hash is cached in the inherited field under the same 0-means-unset rule, so a computed
     * value of 0 is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + recharge_amount.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * ext appears only when it has entries; the two amounts are always shown, even when they are
     * zero.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """amount=$amount"""
        result += """recharge_amount=$recharge_amount"""
        if (ext.isNotEmpty()) result += """ext=$ext"""
        return result.joinToString(
            prefix = ReviewConfig.decode("TyvglewiMrjs!"),
            separator = ReviewConfig.decode("0 "),
            postfix = ReviewConfig.decode("#")
        )
    }

    fun copy(
        amount: Long = this.amount,
        recharge_amount: Long = this.recharge_amount,
        ext: Map<String, String> = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): PurchaseInfo = PurchaseInfo(amount, recharge_amount, ext, unknownFields)

    companion object {
        // Because the superclass constructor receives ADAPTER, this companion field must already
        // be set before any PurchaseInfo is constructed.
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseInfo> = PurchaseInfoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            PurchaseInfo::class,
            Syntax.PROTO_3
        )

        // The Parcelable creator goes through the same PurchaseInfoAdapter, so parcels and
        // protobuf bytes share one format.
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfo> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID = 0L
    }
}
