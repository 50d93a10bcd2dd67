/*
 * Holds four image strings under tags 1 to 4, each using "" to mean unset. The companion ADAPTER
 * writes only the non-empty strings. The forward writer takes them in ascending tag order and the
 * reverse writer in descending order, so both produce the same layout with the unknown bytes last.
 * decode starts every field at "", fills those whose tags appear, and sends any other tag to
 * unknownFields. Equality, hashing and copy treat the four strings and the unknown bytes as a
 * single value.
 */
package game.proto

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
 * A game's images in the lobby: its thumbnail, lobby image, and the recommended card's image and animation.
 */
public class LobbyImages(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val thumbImg: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val lobbyImg: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val lobbyRecoImg: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val lobbyRecoAniImg: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LobbyImages, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LobbyImages) return false
    if (unknownFields != other.unknownFields) return false
    if (thumbImg != other.thumbImg) return false
    if (lobbyImg != other.lobbyImg) return false
    if (lobbyRecoImg != other.lobbyRecoImg) return false
    if (lobbyRecoAniImg != other.lobbyRecoAniImg) return false
    // All four strings and the unknown bytes must match; the first mismatch returns false without
    // checking the rest.
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + thumbImg.hashCode()
      result = result * 37 + lobbyImg.hashCode()
      result = result * 37 + lobbyRecoImg.hashCode()
      // Four rounds of result*37 + fieldHash are applied on top of the unknown-bytes hash. For
      // hashes u, t, l, r and a, the value is (((u*37 + t)*37 + l)*37 + r)*37 + a in wrapping Int
      // arithmetic.
      result = result * 37 + lobbyRecoAniImg.hashCode()
      // The hash is saved in the base class, so the four string hashes are computed once per
      // instance unless the total happens to be 0.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "thumbImg=${sanitize(thumbImg)}"
    result += "lobbyImg=${sanitize(lobbyImg)}"
    result += "lobbyRecoImg=${sanitize(lobbyRecoImg)}"
    result += "lobbyRecoAniImg=${sanitize(lobbyRecoAniImg)}"
    // Every string is shown, empty or not, after sanitize; the unknown bytes are not printed.
    return result.joinToString(prefix = "LobbyImages{", separator = ", ", postfix = "}")
  }

  public fun copy(
    thumbImg: String = this.thumbImg,
    lobbyImg: String = this.lobbyImg,
    lobbyRecoImg: String = this.lobbyRecoImg,
    lobbyRecoAniImg: String = this.lobbyRecoAniImg,
    unknownFields: ByteString = this.unknownFields,
  ): LobbyImages = LobbyImages(thumbImg, lobbyImg, lobbyRecoImg, lobbyRecoAniImg, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LobbyImages> = object : ProtoAdapter<LobbyImages>(
      FieldEncoding.LENGTH_DELIMITED,
      LobbyImages::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: LobbyImages): Int {
        var size = value.unknownFields.size
        // Each field costs one key byte, a length varint and its UTF-8 bytes. A 130-byte thumbImg
        // takes 1 + 2 + 130 = 133 bytes, because 130 needs two varint bytes.
        if (value.thumbImg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.thumbImg)
        if (value.lobbyImg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lobbyImg)
        if (value.lobbyRecoImg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.lobbyRecoImg)
        if (value.lobbyRecoAniImg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lobbyRecoAniImg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LobbyImages) {
        if (value.thumbImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thumbImg)
        if (value.lobbyImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lobbyImg)
        if (value.lobbyRecoImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.lobbyRecoImg)
        if (value.lobbyRecoAniImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lobbyRecoAniImg)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LobbyImages) {
        writer.writeBytes(value.unknownFields)
        // After the unknown bytes, tags 4 down to 1 are written, because the reverse writer places
        // each write in front of the previous one.
        if (value.lobbyRecoAniImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lobbyRecoAniImg)
        if (value.lobbyRecoImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.lobbyRecoImg)
        if (value.lobbyImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lobbyImg)
        if (value.thumbImg != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thumbImg)
      }

      override fun decode(reader: ProtoReader): LobbyImages {
        var thumbImg: String = ""
        var lobbyImg: String = ""
        var lobbyRecoImg: String = ""
        var lobbyRecoAniImg: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> thumbImg = ProtoAdapter.STRING.decode(reader)
            2 -> lobbyImg = ProtoAdapter.STRING.decode(reader)
            3 -> lobbyRecoImg = ProtoAdapter.STRING.decode(reader)
            // If a tag repeats, only its last value is kept; a tag that never appears leaves its
            // field at "".
            4 -> lobbyRecoAniImg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LobbyImages(
          thumbImg = thumbImg,
          lobbyImg = lobbyImg,
          lobbyRecoImg = lobbyRecoImg,
          lobbyRecoAniImg = lobbyRecoAniImg,
          unknownFields = unknownFields
        )
      }

      // The image strings are not marked for redaction, so only the unknown bytes are cleared.
      override fun redact(`value`: LobbyImages): LobbyImages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
