/*
 * Wraps the server's list of splash ads as one message. Tag 1 repeats once per SplashScreen, each
 * a nested length-delimited record, and other tags are kept as unknown bytes. Decode gathers the
 * ads in wire order, the encoders write them back in that order, and redact passes each ad through
 * SplashScreen's own redaction.
 */
package app.proto.splash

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
 * The splash ads the server offers; the app caches them and prefetches their images.
 */
public class SplashConfig(
  splashScreen: List<SplashScreen> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SplashConfig, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "app.proto.splash.SplashScreen#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is held as an immutable copy, so the ads can't be changed through the message after
   * it is built.
   */
  public val splashScreen: List<SplashScreen> = immutableCopyOf("splashScreen", splashScreen)
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SplashConfig) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares the ads one by one in order, so the same ads in another order make a
    // different config.
    if (splashScreen != other.splashScreen) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + splashScreen.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "splashScreen=${splashScreen}"
    return result.joinToString(prefix = "SplashConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(
    splashScreen: List<SplashScreen> = this.splashScreen,
    unknownFields: ByteString = this.unknownFields,
  ): SplashConfig = SplashConfig(splashScreen, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SplashConfig> = object : ProtoAdapter<SplashConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      SplashConfig::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: SplashConfig): Int {
        var size = value.unknownFields.size
    // Each ad costs its key byte, its length varint and its encoded size; an empty list adds
    // nothing, so an empty config with no unknown bytes encodes to zero bytes.
    size += SplashScreen.ADAPTER.asRepeated().encodedSizeWithTag(1, value.splashScreen)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SplashConfig) {
        SplashScreen.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.splashScreen)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so the list still comes out ahead of the unknown bytes, as in the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SplashConfig) {
        writer.writeBytes(value.unknownFields)
        SplashScreen.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.splashScreen)
      }

      override fun decode(reader: ProtoReader): SplashConfig {
    val splashScreen = mutableListOf<SplashScreen>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // Each tag-1 record appends one ad; a config with three ads on the wire yields a list of
          // three in the same order.
          1 -> splashScreen.add(SplashScreen.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SplashConfig(
          splashScreen = splashScreen,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SplashConfig): SplashConfig = value.copy(
        splashScreen = value.splashScreen.redactElements(SplashScreen.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
