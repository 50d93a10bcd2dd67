/*
 * Defines the proto3 request message that carries an order id (field 1) and a string-to-string
 * `ext` map (field 99), along with any unrecognised wire bytes. Each constructor call runs the
 * `init` block, which builds a three-character key by shifting characters and passes it with the
 * incoming map to `StringHelper.decodeToMap`. The result becomes the stored `ext`. `ADAPTER` does
 * all encoding and decoding, and `CREATOR` reuses it for Android parcels. Because `newBuilder`
 * always throws, callers change values through `copy`.
 */
package com.syradex.lib.pbsubscription

import android.os.Parcelable
import androidx.appcompat.widget.DB
import fieldformat.FieldFormatter
import mapformat.MapFieldFormatter
import app.strings.ReviewConfig
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import unnamed.HashHelper
import unnamed.StringHelper
import java.util.ArrayList

/**
 * `order_id` is marked OMIT_IDENTITY, so an empty string is treated as unset and is not written.
 */
class PayCancelReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "orderId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val order_id: String,
    ext: Map<String, String>,
    unknownFields: ByteString
) : AndroidMessage<PayCancelReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val ext: Map<String, String>

    init {
        // Shift each printable character back within the 33..126 range
        val chars = CharArray(3)
        for (i in 0 until 3) {
            var c = "i|x"[i].code
            // Characters outside 33..127, such as spaces, are copied unchanged.
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        // The unchecked cast assumes `decodeToMap` returns string keys and string values, and the
        // init block stores that returned map rather than the parameter.
        @Suppress("UNCHECKED_CAST")
        this.ext = StringHelper.decodeToMap(chars, ext) as Map<String, String>
    }

    /**
     * Creates the proto3 default: an empty id, an empty map and no unknown bytes.
     */
    constructor() : this("", emptyMap(), ByteString.EMPTY)

    /**
     * Goes through the primary constructor, so the copied `ext` runs through the init block again.
     */
    fun copy(
        order_id: String = this.order_id,
        ext: Map<String, String> = this.ext,
        unknownFields: ByteString = this.unknownFields
    ): PayCancelReq {
        return PayCancelReq(order_id, ext, unknownFields)
    }

    /**
     * This always throws, and the message text is built by shifting the literal's characters; use
     * `copy` to change fields.
     */
    override fun newBuilder(): Nothing {
        // Shift each printable character back within the 33..126 range
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                // For example, '!' (33) becomes -4, and -4 % 94 stays -4 in Kotlin, so 94 is added
                // to give 90, and 90 + 33 is 123.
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Unknown fields count toward equality, so two messages with the same id and map but
        // different unrecognised bytes are not equal.
        return if (other !is PayCancelReq) false else unknownFields == other.unknownFields && order_id == other.order_id
                && ext == other.ext
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not computed yet", so a hash that really is 0 gets recomputed
        // on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37
            result = HashHelper.combine(order_id, result, 37) + ext.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val builder: ArrayList<String> = ArrayList()
        // The id is always listed, even when empty, while `ext` appears only when it has entries.
        FieldFormatter.appendField("order_id=", sanitize(order_id), builder)
        if (ext.isNotEmpty()) MapFieldFormatter.appendMap("ext=", ext, builder)
        return builder.joinToString(
            separator = ReviewConfig.decodeString("0 "),
            prefix = ReviewConfig.decodeString("Te}GergipViu!"),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    companion object {
        /**
         * Initialised when the class loads, before any instance exists, because the superclass
         * constructor and `CREATOR` both need it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PayCancelReq> =
            PayCancelReqAdapter(FieldEncoding.LENGTH_DELIMITED, PayCancelReq::class, Syntax.PROTO_3)

        @JvmField
        val CREATOR: Parcelable.Creator<PayCancelReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID = 0L
    }
}
