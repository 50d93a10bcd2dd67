/*
 * Wraps a repeated list of UserActionConfig entries under tag 1 as a proto3 message, and ADAPTER
 * handles sizing, encoding and decoding. The constructor parameter is stored through
 * immutableCopyOf in init, and every other member reads only that stored property. Encoding hands
 * each element to UserActionConfig.ADAPTER through asRepeated. Decoding appends one element per
 * tag-1 record in wire order, and redaction applies each element's own redact. equals, hashCode
 * and toString look only at configs and unknownFields, while newBuilder always throws.
 */
package app.muser

import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * configs here is a plain parameter, not a property; the property declared below receives it in
 * init.
 */
class UserActionConfigList(
    configs: List<UserActionConfig> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserActionConfigList, Nothing>(
    ADAPTER,
    unknownFields
) {
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.api.muser.UserActionConfig#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    val configs: List<UserActionConfig>

    /**
     * Builds the name passed as the first argument to immutableCopyOf together with the list it
     * stores. This must run in init because the property has no initializer of its own.
     */
    init {
        // Rotates the printable ASCII characters to recover the field name
        val chars = CharArray(7)
        for (i in 0 until 7) {
            var code = "gsrjmkw"[i].code
            if (code <= 127 && code >= 33) {
                var wrapped = DB.hW(code, 33, 4, 94)
                // A negative result is lifted by 94 before the +33 offset, so each rotated code
                // ends up as a printable character.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        this.configs = immutableCopyOf(String(chars), configs)
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws an AssertionError carrying the text assembled by the loop below, so this
     * message type offers no builder.
     */
    public override fun newBuilder(): Nothing {
        // Rotates the printable ASCII characters to recover the message text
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserActionConfigList) return false
        return unknownFields == other.unknownFields
                && configs == other.configs
    }

    /**
     * The result is cached in the inherited hashCode slot. The list hash depends on every element
     * and its position, and a result of exactly 0 is simply recomputed next time.
     */
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + configs.hashCode()
            this.hashCode = result
        }
        return result
    }

    /**
     * The configs entry is left out entirely when the list is empty, so such a message prints only
     * the prefix and postfix. The entry's label is rebuilt by the loop on every call.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (configs.isNotEmpty()) {
            val chars = CharArray(8)
            for (i in 0 until 8) {
                var code = "gsrjmkwA"[i].code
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
            result += String(chars) + configs
        }
        return result.joinToString(
            prefix = ReviewConfig.decode("KixYwivEgxmsrGsrjmkVwt!"),
            separator = ReviewConfig.decode("0 "),
            postfix = ReviewConfig.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserActionConfigList> = object :
            ProtoAdapter<UserActionConfigList>(
                FieldEncoding.LENGTH_DELIMITED,
                UserActionConfigList::class,
                ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qywiv2KixYwivEgxmsrGsrjmkVwt"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decode("etm3ywiv2tvsxs")
            ) {
            // asRepeated counts one tag-1 record per element. An empty list therefore adds 0, and
            // the size is then just the unknown bytes.
            override fun encodedSize(value: UserActionConfigList): Int {
                var size = value.unknownFields.size
                size += UserActionConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserActionConfigList) {
                UserActionConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer lays bytes out from the
            // end. This gives the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserActionConfigList) {
                writer.writeBytes(value.unknownFields)
                UserActionConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
            }

            // Each tag-1 record adds one element, so the list keeps wire order and keeps
            // duplicates.
            override fun decode(reader: ProtoReader): UserActionConfigList {
                val configs = mutableListOf<UserActionConfig>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> configs.add(UserActionConfig.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserActionConfigList(
                    configs = configs,
                    unknownFields = unknownFields
                )
            }

            // Builds a new instance directly because this class declares no copy. Each element is
            // redacted by UserActionConfig.ADAPTER, and the unknown bytes are dropped.
            override fun redact(value: UserActionConfigList): UserActionConfigList = UserActionConfigList(
                configs = value.configs.redactElements(UserActionConfig.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed serialization ID for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
