/*
 * Holds six URL strings, one for a background and one for each of its four corners, as an
 * immutable protobuf message. A Wire ProtoAdapter in the companion sizes, writes and reads the
 * message. Each URL maps to one string field with tags 1 through 6, and a field equal to "" is
 * left off the wire. Tags the decoder does not know are kept in unknownFields, so they survive a
 * decode followed by a re-encode. equals and hashCode cover the six URLs plus unknownFields, while
 * copy and redact change only unknownFields. newBuilder throws on every call, so instances come
 * only from the constructor, copy or the adapter's decode.
 */
package app.decoration

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every parameter has a default, so a no-argument instance encodes to zero bytes: encodedSize adds
 * nothing for a "" field, and ByteString.EMPTY has size 0.
 */
class BackgroundImages(
  backgroundUrl: String = "",
  backgroundIosUrl: String = "",
  upperLeftUrl: String = "",
  upperRightUrl: String = "",
  lowerLeftUrl: String = "",
  lowerRightUrl: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackgroundImages, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY marks that the identity value of a proto3 string is not written; the adapter
   * below applies this by hand with its != "" checks on every field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundUrl",
    schemaIndex = 0,
  )
  val backgroundUrl: String = backgroundUrl

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundIosUrl",
    schemaIndex = 1,
  )
  val backgroundIosUrl: String = backgroundIosUrl

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "upperLeftUrl",
    schemaIndex = 2,
  )
  val upperLeftUrl: String = upperLeftUrl

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "upperRightUrl",
    schemaIndex = 3,
  )
  val upperRightUrl: String = upperRightUrl

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lowerLeftUrl",
    schemaIndex = 4,
  )
  val lowerLeftUrl: String = lowerLeftUrl

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lowerRightUrl",
    schemaIndex = 5,
  )
  val lowerRightUrl: String = lowerRightUrl

  override fun newBuilder(): Nothing {
    // The message text is stored shifted and restored here before throwing.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    // Both loop bounds are fixed at 122, so they must match the length of encoded for every
    // character to be read and every slot of chars to be filled.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var charCode = encoded[i].code
      // Only codes 33 to 127 are shifted, and a space (32) passes through unchanged. Inside the
      // range, a code moves back 37 and wraps into 94 slots starting at 33. For example, code 40
      // gives 3 and then 36, while code 33 gives -4, which wraps to 90 and ends at 123.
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
    // The error is thrown unconditionally, and the Nothing return type tells callers that
    // newBuilder never completes normally.
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackgroundImages) return false
    // unknownFields is compared first and then each URL in schema order; the first difference
    // returns false.
    if (unknownFields != other.unknownFields) return false
    if (backgroundUrl != other.backgroundUrl) return false
    if (backgroundIosUrl != other.backgroundIosUrl) return false
    if (upperLeftUrl != other.upperLeftUrl) return false
    if (upperRightUrl != other.upperRightUrl) return false
    if (lowerLeftUrl != other.lowerLeftUrl) return false
    if (lowerRightUrl != other.lowerRightUrl) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached field held by Message, and 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field's hash, in the same order that equals compares them.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + backgroundUrl.hashCode()
      result = result * 37 + backgroundIosUrl.hashCode()
      result = result * 37 + upperLeftUrl.hashCode()
      result = result * 37 + upperRightUrl.hashCode()
      result = result * 37 + lowerLeftUrl.hashCode()
      result = result * 37 + lowerRightUrl.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each entry pairs a label from ReviewConfig.decode with the sanitize-d URL, and joinToString
    // wraps the entries with a decoded separator, prefix and postfix.
    result += ReviewConfig.decode("fegokvsyrhcyvpA") + sanitize(backgroundUrl)
    result += ReviewConfig.decode("fegokvsyrhcmswcyvpA") + sanitize(backgroundIosUrl)
    result += ReviewConfig.decode("yttivcpijxcyvpA") + sanitize(upperLeftUrl)
    result += ReviewConfig.decode("yttivcvmklxcyvpA") + sanitize(upperRightUrl)
    result += ReviewConfig.decode("ps{ivcpijxcyvpA") + sanitize(lowerLeftUrl)
    result += ReviewConfig.decode("ps{ivcvmklxcyvpA") + sanitize(lowerRightUrl)
    return result.joinToString(
      separator = ReviewConfig.decode("0 "),
      prefix = ReviewConfig.decode("GlexJveqiMxiq!"),
      postfix = ReviewConfig.decode("#"),
    )
  }

  /**
   * Only unknownFields can be replaced; the six URLs are passed through unchanged, which is what
   * redact relies on.
   */
  fun copy(unknownFields: ByteString): BackgroundImages = BackgroundImages(backgroundUrl,
      backgroundIosUrl, upperLeftUrl, upperRightUrl, lowerLeftUrl, lowerRightUrl, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field, and this same adapter is what the class hands
    // to the Message superclass in its constructor call.
    @JvmField
    val ADAPTER: ProtoAdapter<BackgroundImages> = object : ProtoAdapter<BackgroundImages>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackgroundImages::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qgsqqsr2GlexJveqiMxiq"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3qgsqqsr2tvsxs")
    ) {
      override fun encodedSize(value: BackgroundImages): Int {
        // The size starts from the raw unknownFields bytes and adds the tag, length and string
        // bytes of each non-empty URL. This mirrors exactly what encode writes, so a length prefix
        // computed here matches the bytes that follow.
        var size = value.unknownFields.size
        if (value.backgroundUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.backgroundUrl)
        if (value.backgroundIosUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.backgroundIosUrl)
        if (value.upperLeftUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.upperLeftUrl)
        if (value.upperRightUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.upperRightUrl)
        if (value.lowerLeftUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lowerLeftUrl)
        if (value.lowerRightUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.lowerRightUrl)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BackgroundImages) {
        // Known fields are written in ascending tag order, and the preserved unknownFields bytes
        // are appended after them.
        if (value.backgroundUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backgroundUrl)
        if (value.backgroundIosUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backgroundIosUrl)
        if (value.upperLeftUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upperLeftUrl)
        if (value.upperRightUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upperRightUrl)
        if (value.lowerLeftUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lowerLeftUrl)
        if (value.lowerRightUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lowerRightUrl)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BackgroundImages) {
        // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
        // then tags 6 down to 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.lowerRightUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lowerRightUrl)
        if (value.lowerLeftUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lowerLeftUrl)
        if (value.upperRightUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upperRightUrl)
        if (value.upperLeftUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upperLeftUrl)
        if (value.backgroundIosUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backgroundIosUrl)
        if (value.backgroundUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backgroundUrl)
      }

      override fun decode(reader: ProtoReader): BackgroundImages {
        // Each local starts from a ReviewConfig.decode result and is overwritten only when its tag
        // appears; if a tag occurs twice, the last value wins.
        var backgroundUrl: String = ReviewConfig.decode("")
        var backgroundIosUrl: String = ReviewConfig.decode("")
        var upperLeftUrl: String = ReviewConfig.decode("")
        var upperRightUrl: String = ReviewConfig.decode("")
        var lowerLeftUrl: String = ReviewConfig.decode("")
        var lowerRightUrl: String = ReviewConfig.decode("")
        // forEachTag reads to the end of the message and returns the bytes of every tag sent to
        // readUnknownField, so fields this class does not know are kept rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> backgroundUrl = ProtoAdapter.STRING.decode(reader)
            2 -> backgroundIosUrl = ProtoAdapter.STRING.decode(reader)
            3 -> upperLeftUrl = ProtoAdapter.STRING.decode(reader)
            4 -> upperRightUrl = ProtoAdapter.STRING.decode(reader)
            5 -> lowerLeftUrl = ProtoAdapter.STRING.decode(reader)
            6 -> lowerRightUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackgroundImages(
          backgroundUrl = backgroundUrl,
          backgroundIosUrl = backgroundIosUrl,
          upperLeftUrl = upperLeftUrl,
          upperRightUrl = upperRightUrl,
          lowerLeftUrl = lowerLeftUrl,
          lowerRightUrl = lowerRightUrl,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields; all six URLs stay in the result.
      override fun redact(value: BackgroundImages): BackgroundImages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
