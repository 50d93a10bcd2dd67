/*
 * Carries a match timeout event as a proto3 Wire message with a timeout, a match id and an
 * optional user info, using field tags 1, 10 and 11. The companion ADAPTER measures, writes, reads
 * and redacts these three fields, leaving out zero numbers and a null user_info. Because of that,
 * a zero and a missing value read back the same way. Tags the adapter does not know are kept in
 * unknownFields and written out again unchanged. Changes are made with copy, since newBuilder
 * always throws.
 */
package app.publish

import app.decoration.UserInfo2
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Match message carrying a timeout, the match id and the user's info.
 */
class MatchTimeout(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val timeout: Long,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "matchId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    ) val match_id: Long,
    @field:WireField(
        tag = 11,
        adapter = "com.syradex.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "userInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    ) val user_info: UserInfo2?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MatchTimeout, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, with text produced by decodeChars, so copy is the only way to derive a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        String(
            decodeChars(
                "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
            )
        )
    )

    /**
     * Zero and null defaults give a message that encodes to no bytes at all, because every field
     * is omitted when it equals its identity value.
     */
    constructor(): this(0,0,null)

    /**
     * Compares the unknown fields first and then each field by value. The numbers are primitives,
     * so a timeout of 0 equals an absent timeout.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchTimeout) return false
        if (unknownFields != other.unknownFields) return false
        if (timeout != other.timeout) return false
        if (match_id != other.match_id) return false
        if (user_info != other.user_info) return false
        return true
    }

    /**
     * The hash is cached in the base class slot, with 0 standing for not computed, and uses a fold
     * with multiplier 37. For example, with empty unknownFields hashing to h, timeout 2, match_id
     * 0 and a null user: ((h*37+2)*37+0)*37+0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timeout.hashCode()
            result = result * 37 + match_id.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Always prints timeout and match_id, even when they are 0, but adds user_info only when it is
     * present. The labels, separator, prefix and postfix all go through ReviewConfig.decode.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        add(ReviewConfig.decode("xmqisyxA") + timeout)
        add(ReviewConfig.decode("qexglcmhA") + match_id)
        user_info?.let { add(ReviewConfig.decode("ywivcmrjsA") + it) }
    }.joinToString(
        separator = ReviewConfig.decode("0 "),
        prefix = ReviewConfig.decode("Rsxmj}QexglMrzmxi!"),
        postfix = ReviewConfig.decode("#"))

    /**
     * Any argument left out keeps the current value, including unknownFields; redact relies on
     * this to replace just user_info and the unknown bytes.
     */
    fun copy(
        timeout: Long = this.timeout,
        match_id: Long = this.match_id,
        user_info: UserInfo2? = this.user_info,
        unknownFields: ByteString = this.unknownFields
    ): MatchTimeout = MatchTimeout(timeout, match_id, user_info, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        /** Shifts each printable character of [encoded] back by 37 within the range 33..126. */
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Same shift and wrap as the doc comment describes: codes 33..127 move back by 37
                // modulo 94, and all other characters are copied as they are.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var shifted = c % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }

        // This shared adapter is referenced by Message's constructor, and its names are decoded
        // through ReviewConfig.decode when the companion is initialized.
        @JvmField
        val ADAPTER: ProtoAdapter<MatchTimeout> = object :
            ProtoAdapter<MatchTimeout>(
                FieldEncoding.LENGTH_DELIMITED,
                MatchTimeout::class,
                ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Rsxmj}QexglMrzmxi"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decode("etm3rsxmj}2tvsxs")
            ) {
            // Adds each non-zero number and a non-null user_info with its tag onto the
            // unknown-field byte count. The zero checks here must match those in both encode
            // methods, or the declared length would be wrong.
            override fun encodedSize(value: MatchTimeout): Int {
                var size = value.unknownFields.size
                if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timeout)
                if (value.match_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.match_id)
                if (value.user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(11, value.user_info)
                return size
            }

            // Forward writer: tags 1, 10 and 11 are written in ascending order, then the unknown
            // bytes are appended.
            override fun encode(writer: ProtoWriter, value: MatchTimeout) {
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.match_id)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 11, value.user_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(
                writer: ReverseProtoWriter,
                value: MatchTimeout
            ) {
                // The reverse writer prepends, so the unknown bytes go first and tag 1 goes last,
                // giving the same final order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(
                    writer,
                    11,
                    value.user_info
                )
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.match_id)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout)
            }

            override fun decode(reader: ProtoReader): MatchTimeout {
                var timeout: Long = 0
                var match_id: Long = 0
                var user_info: UserInfo2? = null
                // Any of tags 1, 10 or 11 that is absent keeps its 0 or null default. Any other
                // tag is kept for the unknown-field bytes returned here, and a repeated known tag
                // keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timeout = ProtoAdapter.INT64.decode(reader)
                        10 -> match_id = ProtoAdapter.INT64.decode(reader)
                        11 -> user_info = UserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchTimeout(timeout, match_id, user_info, unknownFields)
            }

            // Keeps both numbers, redacts user_info through its adapter when present, and clears
            // the unknown bytes.
            override fun redact(value: MatchTimeout): MatchTimeout = value.copy(
                user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
