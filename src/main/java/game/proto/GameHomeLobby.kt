/*
 * Models the lobby as an optional floatingEntrance under tag 1 and a list of GameFunctionEntrance
 * values under tag 2, plus any unknown bytes. The companion ADAPTER sizes, encodes, decodes and
 * redacts by delegating each field to its own type's ADAPTER. A null floatingEntrance and an empty
 * list are both left off the wire. Decode fills a mutable list and passes it to the constructor,
 * which keeps the list through immutableCopyOf.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The game tab's home lobby: the floating entrance and the function entrances of its guide cards.
 */
public class GameHomeLobby(
  @field:WireField(
    tag = 1,
    adapter = "game.proto.EntranceSetting#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val floatingEntrance: EntranceSetting? = null,
  functionEntranceList: List<GameFunctionEntrance> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameHomeLobby, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "game.proto.GameFunctionEntrance#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val functionEntranceList: List<GameFunctionEntrance> = immutableCopyOf("functionEntranceList", functionEntranceList)
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameHomeLobby) return false
    if (unknownFields != other.unknownFields) return false
    if (floatingEntrance != other.floatingEntrance) return false
    // Lists compare element by element in order, so the same entrances in a different order make
    // two lobbies unequal.
    if (functionEntranceList != other.functionEntranceList) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With hashes u for the unknown bytes, f for the entrance and l for the list, the result is
      // (u*37 + f)*37 + l in wrapping Int arithmetic; a null entrance contributes 0 through
      // Kotlin's Any?.hashCode().
      result = result * 37 + floatingEntrance.hashCode()
      result = result * 37 + functionEntranceList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null entrance is left out of the text, while the list is always shown, even when it prints
    // as [].
    if (floatingEntrance != null) result += "floatingEntrance=$floatingEntrance"
    result += "functionEntranceList=$functionEntranceList"
    return result.joinToString(prefix = "GameHomeLobby{", separator = ", ", postfix = "}")
  }

  public fun copy(
    floatingEntrance: EntranceSetting? = this.floatingEntrance,
    functionEntranceList: List<GameFunctionEntrance> = this.functionEntranceList,
    unknownFields: ByteString = this.unknownFields,
  ): GameHomeLobby = GameHomeLobby(floatingEntrance, functionEntranceList, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GameHomeLobby> = object : ProtoAdapter<GameHomeLobby>(
      FieldEncoding.LENGTH_DELIMITED,
      GameHomeLobby::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GameHomeLobby): Int {
        var size = value.unknownFields.size
        if (value.floatingEntrance != null) size += EntranceSetting.ADAPTER.encodedSizeWithTag(1, value.floatingEntrance)
        // The repeated adapter writes each element with its own tag 2 and length prefix. Three
        // entrances that carry no bytes of their own add 3 × 2 = 6 bytes, and an empty list adds
        // nothing.
        size += GameFunctionEntrance.ADAPTER.asRepeated().encodedSizeWithTag(2, value.functionEntranceList)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GameHomeLobby) {
        if (value.floatingEntrance != null) EntranceSetting.ADAPTER.encodeWithTag(writer, 1, value.floatingEntrance)
        GameFunctionEntrance.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.functionEntranceList)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GameHomeLobby) {
        // The reverse writer fills its buffer from the end, so the unknown bytes are written first
        // and the tags descend. The output then reads tag 1, tag 2, unknown bytes, the same order
        // the forward encode writes.
        writer.writeBytes(value.unknownFields)
        GameFunctionEntrance.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.functionEntranceList)
        if (value.floatingEntrance != null) EntranceSetting.ADAPTER.encodeWithTag(writer, 1, value.floatingEntrance)
      }

      override fun decode(reader: ProtoReader): GameHomeLobby {
        var floatingEntrance: EntranceSetting? = null
        val functionEntranceList = mutableListOf<GameFunctionEntrance>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later entrance replaces the earlier one.
            1 -> floatingEntrance = EntranceSetting.ADAPTER.decode(reader)
            // Each occurrence of tag 2 appends one entrance, so wire order is kept.
            2 -> functionEntranceList.add(GameFunctionEntrance.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GameHomeLobby(
          floatingEntrance = floatingEntrance,
          functionEntranceList = functionEntranceList,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GameHomeLobby): GameHomeLobby = value.copy(
        floatingEntrance = value.floatingEntrance?.let(EntranceSetting.ADAPTER::redact),
        functionEntranceList = value.functionEntranceList.redactElements(GameFunctionEntrance.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
