/*
 * Defines the proto3 response message, whose only declared content is a string-to-string `ext` map
 * under tag 99, along with any unrecognised wire bytes. As in the request, the `init` block builds
 * a three-character key and stores whatever `StringHelper.decodeToMap` returns for it and the
 * given map. `ADAPTER` handles the wire format and `CREATOR` handles parcels. Since `newBuilder`
 * always throws, `copy` is the way to derive a changed message.
 */
package com.syradex.lib.pbsubscription

import android.os.Parcelable
import androidx.appcompat.widget.DB
import mapformat.MapFieldFormatter
import app.strings.ReviewConfig
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import unnamed.StringHelper
import java.util.ArrayList

class PayCancelRsp(
    ext: Map<String, String>,
    unknownFields: ByteString
) : AndroidMessage<PayCancelRsp, Nothing>(ADAPTER, unknownFields)  {
    @field:WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val ext: Map<String, String>

    /**
     * The init block runs on every construction, including decoding, `copy` and the no-argument
     * constructor.
     */
    init {
        // Shift each printable character back within the 33..126 range
        val chars = CharArray(3)
        for (i in 0 until 3) {
            var c = "i|x"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        // The stored `ext` is the returned map, cast to strings without a check.
        @Suppress("UNCHECKED_CAST")
        this.ext = StringHelper.decodeToMap(chars, ext) as Map<String, String>
    }

    /**
     * Creates the default response, with an empty map and no unknown bytes.
     */
    constructor() : this(emptyMap(), ByteString.EMPTY)

    /**
     * Because this builds through the primary constructor, `ext` is transformed again.
     */
    fun copy(
        ext: Map<String, String> = this.ext,
        unknownFields: ByteString = this.unknownFields
    ): PayCancelRsp {
        return PayCancelRsp(ext, unknownFields)
    }

    /**
     * This always throws, with a message assembled by shifting the literal's characters.
     */
    override fun newBuilder(): Nothing {
        // Shift each printable character back within the 33..126 range
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                // Subtracting 37 can go negative, and the following `%` keeps that sign, which is
                // why 94 is added back below.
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
        // Unknown bytes take part in equality, as `ext` does.
        return if (other !is PayCancelRsp) false else unknownFields == other.unknownFields && ext == other.ext
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the superclass; a zero result is never treated
        // as cached.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, if the unknown bytes hash to 2 and the map hashes to 5, the result is 2
            // * 37 + 5 = 79.
            result = result * 37 + ext.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val builder: ArrayList<String> = ArrayList()
        // An empty map leaves the list empty, so only the prefix and postfix are printed.
        if (ext.isNotEmpty()) MapFieldFormatter.appendMap("ext=", ext, builder)
        return builder.joinToString(
            separator = ReviewConfig.decodeString("0 "),
            prefix = ReviewConfig.decodeString("Te}GergipVwt!"),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    companion object {
        /**
         * This must exist before any instance is built, because the superclass constructor
         * receives it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PayCancelRsp> =
            PayCancelRspAdapter(FieldEncoding.LENGTH_DELIMITED, PayCancelRsp::class, Syntax.PROTO_3)

        @JvmField
        val CREATOR: Parcelable.Creator<PayCancelRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID = 0L
    }
}
