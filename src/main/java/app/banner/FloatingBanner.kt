/*
 * Defines an immutable proto3 message for a floating banner with six scalar fields, serialized
 * through the Wire library. The companion ADAPTER converts between this class and wire bytes.
 * encodedSize and both encode overloads skip any field that holds its default value, and decode
 * puts those defaults back for tags that never arrive. Tags the adapter does not recognise are
 * kept in unknownFields, written back out on encode and counted in equality and hashing, so a
 * decode-then-encode round trip keeps them. newBuilder always throws, so copy is the way to derive
 * a changed instance.
 */
package app.banner

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, so false, an empty string and zero count as absent on the wire.
 * A field set to its default therefore cannot be told apart from one that was never sent.
 */
@Suppress("NAME_SHADOWING")
class FloatingBanner(
    @field:WireField(
        tag = 1, 
        adapter = "com.squareup.wire.ProtoAdapter#BOOL", 
        jsonName = "isOpen", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0) 
    val is_open: Boolean = false,
    @field:WireField(
        tag = 2, 
        adapter = "com.squareup.wire.ProtoAdapter#STRING", 
        jsonName = "iconUrl", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1) 
    val icon_url: String = "",
    @field:WireField(
        tag = 3, 
        adapter = "com.squareup.wire.ProtoAdapter#STRING", 
        jsonName = "jumpUrl", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2) 
    val jump_url: String = "",
    @field:WireField(
        tag = 4, 
        adapter = "com.squareup.wire.ProtoAdapter#INT64", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3) 
    val interval: Long = 0,
    @field:WireField(
        tag = 5, 
        adapter = "com.squareup.wire.ProtoAdapter#BOOL", 
        jsonName = "hasReward", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4) 
    val has_reward: Boolean = false,
    @field:WireField(
        tag = 6, 
        adapter = "com.squareup.wire.ProtoAdapter#INT64", 
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5) 
    val countdown: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FloatingBanner, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError instead of returning a builder, and the Nothing return type
    // lets callers treat the call as unreachable.
    override fun newBuilder(): Nothing {
        // Restores the message text character by character
        val chars = CharArray(122)
        // The bound of 122 sizes both the array and the loop to the literal's length, so changing
        // the text means changing both counts.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33 through 127 are rotated, and spaces or anything outside that range
            // pass through unchanged.
            if (code <= 127 && code >= 33) {
                // Subtracting 37 and adding 33 after the modulo moves each code 4 places down a
                // 94-wide cycle starting at 33. For code 33: 33 - 37 = -4, the remainder stays -4,
                // the fix-up makes it 90, and 90 + 33 = 123, so it wraps to the top.
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder needs 94
                // added to land in 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    // Two banners are equal only if their preserved unknown bytes match as well as all six
    // declared fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FloatingBanner) return false
        if (unknownFields != other.unknownFields) return false
        if (is_open != other.is_open) return false
        if (icon_url != other.icon_url) return false
        if (jump_url != other.jump_url) return false
        if (interval != other.interval) return false
        if (has_reward != other.has_reward) return false
        if (countdown != other.countdown) return false
        return true
    }

    // The result is cached in the base class's hashCode field, with 0 meaning not yet computed, so
    // a combined hash that happens to be 0 is recomputed on every call. Fields are folded in
    // declaration order, each step multiplying by 37 before adding, and they must stay the same
    // set of fields that equals compares.
    override fun hashCode(): Int { 
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + is_open.hashCode()
            result = result * 37 + icon_url.hashCode()
            result = result * 37 + jump_url.hashCode()
            result = result * 37 + interval.hashCode()
            result = result * 37 + has_reward.hashCode()
            result = result * 37 + countdown.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builds one label-plus-value entry per field, passing both URLs through sanitize. The entries
    // are joined with separator, prefix and postfix text that all come from
    // ReviewConfig.decodeString.
    override fun toString(): String { 
        val result = mutableListOf<String>()
        result += ReviewConfig.decodeString("mwcstirA") +is_open
        result += ReviewConfig.decodeString("mgsrcyvpA") +sanitize(icon_url)
        result += ReviewConfig.decodeString("nyqtcyvpA") +sanitize(jump_url)
        result += ReviewConfig.decodeString("mrxivzepA") +interval
        result += ReviewConfig.decodeString("lewcvi{evhA") +has_reward
        result += ReviewConfig.decodeString("gsyrxhs{rA") +countdown
        return result.joinToString(
            separator = ReviewConfig.decodeString("0 "),
            prefix = ReviewConfig.decodeString("KixQeppMrjsVwt!"),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    // Since newBuilder throws, this is the only way to change a field. Omitted arguments keep this
    // instance's values, including unknownFields.
    fun copy(
        is_open: Boolean = this.is_open,
        icon_url: String = this.icon_url,
        jump_url: String = this.jump_url,
        interval: Long = this.interval,
        has_reward: Boolean = this.has_reward,
        countdown: Long = this.countdown,
        unknownFields: ByteString = this.unknownFields,
    ): FloatingBanner = FloatingBanner(
        is_open, icon_url, jump_url, interval, has_reward, countdown, 
        unknownFields
    )

    companion object {

        // This single shared adapter is passed to the Message constructor. It declares
        // length-delimited encoding and proto3 syntax, and takes its type and source names from
        // ReviewConfig.decodeString.
        @JvmField
        val ADAPTER : ProtoAdapter<FloatingBanner> = object :
            ProtoAdapter<FloatingBanner>(
                FieldEncoding.LENGTH_DELIMITED, 
                FloatingBanner::class, 
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2qepp2KixQeppMrjsVwt"), 
                Syntax.PROTO_3, 
                null, 
                ReviewConfig.decodeString("etm3qepp2tvsxs")
            ) {
            // Must agree byte for byte with encode: it starts from the preserved unknown bytes and
            // adds each non-default field with its tag. For example, is_open = true adds 2 bytes,
            // icon_url "ab" adds 4 (key, length, two bytes), and a negative countdown adds 11
            // because INT64 writes negatives as ten-byte varints.
            override fun encodedSize(value: FloatingBanner): Int {
                var size = value.unknownFields.size
                if (value.is_open != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_open)
                if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon_url)
                if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.jump_url)
                if (value.interval != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.interval)
                if (value.has_reward != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_reward)
                if (value.countdown != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.countdown)
                return size
            }

            // Writes fields in ascending tag order and the unknown bytes last. The default checks
            // mirror encodedSize, so the precomputed length stays correct.
            override fun encode(writer: ProtoWriter, value: FloatingBanner) {
                if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_open)
                if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
                if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.interval)
                if (value.has_reward != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_reward)
                if (value.countdown != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.countdown)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so unknownFields go first and tags
            // descend from 6 to 1. This gives the same final byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FloatingBanner) {
                writer.writeBytes(value.unknownFields)
                if (value.countdown != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.countdown)
                if (value.has_reward != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_reward)
                if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.interval)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
                if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
                if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_open)
            }

            // Each field starts at its default, so tags missing from the input keep that value. If
            // a tag repeats, the last occurrence wins because each branch overwrites the variable.
            override fun decode(reader: ProtoReader): FloatingBanner {
                var is_open = false
                var icon_url = ReviewConfig.decodeString("")
                var jump_url = ReviewConfig.decodeString("")
                var interval = 0L
                var has_reward = false
                var countdown = 0L
                // forEachTag visits each tag in turn and returns the bytes gathered by
                // readUnknownField, which keeps unrecognised tags for re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> is_open = ProtoAdapter.BOOL.decode(reader)
                        2 -> icon_url = ProtoAdapter.STRING.decode(reader)
                        3 -> jump_url = ProtoAdapter.STRING.decode(reader)
                        4 -> interval = ProtoAdapter.INT64.decode(reader)
                        5 -> has_reward = ProtoAdapter.BOOL.decode(reader)
                        6 -> countdown = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FloatingBanner(
                    is_open = is_open,
                    icon_url = icon_url,
                    jump_url = jump_url,
                    interval = interval,
                    has_reward = has_reward,
                    countdown = countdown,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes, and all six declared fields, including both URLs,
            // carry over unchanged.
            override fun redact(value: FloatingBanner): FloatingBanner = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
