/*
 * Carries a repeated list of TopCopywriter entries as a proto3 message and supplies the Wire
 * adapter for it. Decoding collects every tag-1 element in arrival order into a mutable list. The
 * constructor stores texts through LiveUtils.immutableCopy, and encoding writes each element back
 * under tag 1, followed by unknownFields. An empty list writes no field bytes. Redaction passes
 * the elements through TopCopywriter.ADAPTER and drops unknown fields, and there is no builder.
 */
package app.im

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.game.ListAppender
import app.platform.view.LiveUtils
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class TopCopywriterList(
    texts: List<TopCopywriter> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TopCopywriterList, Nothing>(ADAPTER, unknownFields) {
	/**
	 * The annotation sits on the backing field because the value is assigned in init rather than
	 * declared as a constructor property.
	 */
	@field:WireField(
        schemaIndex = 0,
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.im.TopCopywriter#ADAPTER",
        label = WireField.Label.REPEATED
    )
	@get:JvmName(name = "texts")
	val texts: List<TopCopywriter>

	/**
	 * Builds a short label from the literal below and passes it with the constructor argument to
	 * LiveUtils.immutableCopy, and texts holds whatever that call returns.
	 */
	init {
		val chars = CharArray(5)
		for (i in 0 until 5) {
			var charCode = "xi|xw"[i].code
			// rotate printable ASCII characters back within the 94-character range
			if (charCode <= 127 && charCode >= 33) {
				// The rotated value comes from DB.hW with these arguments, and a negative result
				// is lifted into 0..93 by the next step.
				var shifted = DB.hW(charCode, 33, 4, 94)
				if (shifted < 0) {
					shifted += 94
				}
				charCode = shifted + 33
			}
			chars[i] = charCode.toChar()
		}
		this.texts = LiveUtils.immutableCopy(chars, texts)
	}

	public override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is TopCopywriterList) return false
		if (unknownFields != other.unknownFields) return false
		// List equality compares element by element in order, so the same entries in a different
		// order are unequal.
		if (texts != other.texts) return false
		return true
	}

	public override fun hashCode(): Int {
		var result = super.hashCode
		// Cached in the base class, with 0 meaning not yet computed.
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + texts.hashCode()
			super.hashCode = result
		}
		return result
	}

	/**
	 * Always throws, since this message has no builder type.
	 */
	public override fun newBuilder(): Nothing {
		val chars = CharArray(122)
		for (i in 0 until 122) {
			var charCode = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
			// rotate printable ASCII characters back within the 94-character range
			if (charCode <= 127 && charCode >= 33) {
				charCode -= 37
				var shifted = charCode % 94
				if (shifted < 0) {
					shifted += 94
				}
				charCode = shifted + 33
			}
			chars[i] = charCode.toChar()
		}
		throw AssertionError(String(chars))
	}

	public override fun toString(): String {
		val result = mutableListOf<String>()
		// An empty list adds no entry, so it prints as only the prefix and postfix.
		if (texts.isNotEmpty()) {
			val builder = StringBuilder()
			val chars = CharArray(6)
			for (i in 0 until 6) {
				var charCode = "xi|xwA"[i].code
				// rotate printable ASCII characters back within the 94-character range
				if (charCode <= 127 && charCode >= 33) {
					charCode -= 37
					var shifted = charCode % 94
					if (shifted < 0) {
						shifted += 94
					}
					charCode = shifted + 33
				}
				chars[i] = charCode.toChar()
			}
			// The rotated label is appended first, and ListAppender.addEntry then receives the
			// builder, the list and result.
			CharArrayAppender.appendTo(chars, builder)
			ListAppender.addEntry(builder, texts, result)
		}
		return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("KixXstGst}{vmxivVwt!"),
            postfix = ReviewConfig.decode("#")
        )
	}

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<TopCopywriterList> = object :
            ProtoAdapter<TopCopywriterList>(
                fieldEncoding = FieldEncoding.LENGTH_DELIMITED, 
                type = TopCopywriterList::class, 
                typeUrl = ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2mq2KixXstGst}{vmxivVwt"), 
                syntax = Syntax.PROTO_3, 
                identity = null, 
                sourceFile = ReviewConfig.decode("etm3mq2tvsxs")
            ) {
            public override fun encodedSize(`value`: TopCopywriterList): Int {
				var size = value.unknownFields.size
				// asRepeated sizes each element as its own length-delimited tag-1 record, so an
				// empty list contributes 0.
				size += TopCopywriter.ADAPTER.asRepeated().encodedSizeWithTag(1, value.texts)
				return size
			}

			public override fun encode(writer: ProtoWriter, `value`: TopCopywriterList) {
				TopCopywriter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
				writer.writeBytes(value.unknownFields)
			}

			// Unknown bytes go first because the reverse writer prepends, which leaves them after
			// the elements in the output.
			public override fun encode(writer: ReverseProtoWriter, `value`: TopCopywriterList) {
				writer.writeBytes(value.unknownFields)
				TopCopywriter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
			}

			public override fun decode(reader: ProtoReader): TopCopywriterList {
				val texts = mutableListOf<TopCopywriter>()
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
                        // Each occurrence of tag 1 appends one decoded element, so wire order and
                        // duplicates are kept.
                        1 -> texts.add(TopCopywriter.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
				}

				return TopCopywriterList(texts, unknownFields)
			}

			// Each element is redacted by TopCopywriter.ADAPTER through Wire's redactElements
			// helper, and unknown fields are dropped.
			public override fun redact(`value`: TopCopywriterList): TopCopywriterList =
                TopCopywriterList(
                value.texts.redactElements(TopCopywriter.ADAPTER),
                ByteString.EMPTY
            )
		}

		private const val serialVersionUID: Long = 0L
	}
}
