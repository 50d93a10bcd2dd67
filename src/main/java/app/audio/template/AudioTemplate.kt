/*
 * Holds a proto3 message with a string source and a repeated list of ImMessage records, plus any
 * unknown fields read off the wire. The companion ADAPTER does all serialization. encodedSize,
 * both encode paths and decode agree on tag 1 for source and tag 2 for each record, and they leave
 * source out when it is empty. Instances come from the constructors or copy, because newBuilder
 * always throws. equals and hashCode cover unknownFields as well as both fields, and hashCode
 * caches its value in the base Message.
 */
package app.audio.template

import app.strings.ReviewConfig
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor's record parameter is not kept as is; it feeds the record property declared in
 * the body.
 */
class AudioTemplate(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val source: String,
    record: List<ImMessage>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioTemplate, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.example.lib.app.api.imtemplate.AudioTemplateRecord#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Initialized from the constructor parameter of the same name; the run block rebuilds a
     * six-character name and passes it together with that list to immutableCopyOf.
     */
    val record: List<ImMessage> = run {
        // Field name is stored shifted and restored at runtime
        val chars = CharArray(6)
        /**
         * Each character code from 33 to 127 is moved back by 4 within the 94 codes that start at
         * 33, and any other code passes through unchanged. For example, 34 gives 34-33-4 = -3,
         * then -3+94 = 91, then 91+33 = 124.
         */
        for (i in 0 until 6) {
            var c = "vigsvh"[i].code
            if (c <= 127 && c >= 33) {
                var shifted = (c - 33 - 4) % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder has to be
                // lifted back into 0..93 here.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        immutableCopyOf(String(chars), record)
    }

    /**
     * Empty source, empty record list and no unknown fields, which is the same state that decode
     * produces from empty input.
     */
    constructor() : this("", emptyList(), ByteString.EMPTY)

    /**
     * Always throws an AssertionError, so callers must use copy instead. Its 122-character message
     * is rebuilt with the same shift as above, since subtracting 37 equals subtracting 33 and then
     * 4.
     */
    override fun newBuilder(): Nothing {
        // Message text is stored shifted and restored at runtime
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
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
        throw AssertionError(String(chars))
    }

    /**
     * unknownFields take part in the comparison, so two messages with equal source and record but
     * different unread bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioTemplate) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (record != other.record) return false
        return true
    }

    /**
     * A cached value of 0 means the hash has not been computed yet, so a hash that really comes
     * out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source.hashCode()
            result = result * 37 + record.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * source is always listed after sanitize. record appears only when it is non-empty. The
     * labels, prefix, separator and postfix all come from ReviewConfig.decodeString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ReviewConfig.decodeString("wsyvgiA") + sanitize(source)
        if (record.isNotEmpty()) result += ReviewConfig.decodeString("vigsvhA") + record
        return result.joinToString(
            prefix = ReviewConfig.decodeString("WyfqmxEyhmsViu!"),
            separator = ReviewConfig.decodeString("0 "),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    fun copy(
        source: String = this.source,
        record: List<ImMessage> = this.record,
        unknownFields: ByteString = this.unknownFields,
    ): AudioTemplate = AudioTemplate(source, record, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AudioTemplate> = object : ProtoAdapter<AudioTemplate>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
            AudioTemplate::class,
            app.strings.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2mqxiqtpexi2WyfqmxEyhmsViu"),
            com.squareup.wire.Syntax.PROTO_3,
            null,
            app.strings.ReviewConfig.decodeString("etm3mqcxiqtpexi2tvsxs")
        ) {
            // This size must equal the bytes the encode methods write. source counts only when it
            // is not "", and each record element adds one tagged entry.
            override fun encodedSize(value: AudioTemplate): Int {
                var size = value.unknownFields.size
                if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    1,
                    value.source
                )
                size += ImMessage.ADAPTER.asRepeated()
                    .encodedSizeWithTag(2, value.record)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: AudioTemplate) {
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.source
                )
                ImMessage.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 2, value.record)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the fields go in opposite order:
            // unknownFields, then records, then source. The result is the same layout as the
            // forward encode.
            override fun encode(
                writer: com.squareup.wire.ReverseProtoWriter,
                value: AudioTemplate
            ) {
                writer.writeBytes(value.unknownFields)
                ImMessage.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 2, value.record)
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.source
                )
            }

            // forEachTag returns the bytes gathered by readUnknownField. If tag 1 repeats, the
            // last value wins, and every tag 2 appends a record in stream order. Absent tags leave
            // "" and an empty list.
            override fun decode(reader: com.squareup.wire.ProtoReader): AudioTemplate {
                var source: String = ""
                val record = mutableListOf<ImMessage>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source = ProtoAdapter.STRING.decode(reader)
                        2 -> record.add(ImMessage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AudioTemplate(
                    source = source,
                    record = record,
                    unknownFields = unknownFields
                )
            }

            // Keeps source as it is, redacts each record through ImMessage.ADAPTER and drops all
            // unknown fields.
            override fun redact(value: AudioTemplate): AudioTemplate = value.copy(
                record = value.record.redactElements(ImMessage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
