/*
 * Bundles up to five optional game notification payloads into one proto3 message, each a nested
 * message under its own tag (1, 3, 4, 2, 10), and provides the adapter that sizes, writes, reads
 * and redacts it. A null field is left off the wire and decodes back as null, so the payloads
 * present are exactly the non-null fields. Nothing here stops several from being set at once. Each
 * nested value is handed to its own type's ADAPTER for sizing, encoding, decoding and redaction,
 * and tags the decoder does not know are kept in unknownFields.
 */
package app.game.notify

import app.branerel.GameStatus
import app.branerel.RoundSpendStatus
import app.reward.RoundUsersSpend
import app.sample.SampleMessage
import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import game.proto.GamePanelRound
import okio.ByteString

/**
 * Fields are declared in schemaIndex order, not tag order, which is why tag 2 (demoGame) comes
 * after tags 3 and 4.
 */
class GameNotifyBundle(
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.hiiu.api.gamegreedyking.NotifyBraneRelGame#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "braneRelGame",
    schemaIndex = 0,
  )
  val braneRelGame: GameStatus? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.syradex.lib.hiiu.api.gamegreedyking.NotifyGuideSpendInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "braneRelGuideSpend",
    schemaIndex = 1,
  )
  val braneRelGuideSpend: RoundSpendStatus? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.syradex.lib.hiiu.api.gamepeacock.NotifyGuideSpendInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "peacockGuideSpend",
    schemaIndex = 2,
  )
  val peacockGuideSpend: RoundUsersSpend? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.hiiu.api.gamedemo.NotifyDemoGame#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "demoGame",
    schemaIndex = 3,
  )
  val demoGame: SampleMessage? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.syradex.lib.hiiu.api.game.NotifyGamePanelInfoUpdate#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notifyGamePanelInfoUpdate",
    schemaIndex = 4,
  )
  val notifyGamePanelInfoUpdate: GamePanelRound? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameNotifyBundle, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new bundles must be built through the constructor; the message text is
   * produced by decodeShifted only at throw time.
   */
  override fun newBuilder(): Nothing = throw AssertionError(decodeShifted(
      "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameNotifyBundle) return false
    // unknownFields is checked first, so bundles with equal payloads but different unrecognized
    // tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (braneRelGame != other.braneRelGame) return false
    if (braneRelGuideSpend != other.braneRelGuideSpend) return false
    if (peacockGuideSpend != other.peacockGuideSpend) return false
    if (demoGame != other.demoGame) return false
    if (notifyGamePanelInfoUpdate != other.notifyGamePanelInfoUpdate) return false
    return true
  }

  /**
   * Folds unknownFields and then each field in declaration order with multiplier 37, with null
   * adding 0. For example, with unknownFields hash u and only braneRelGame set with hash g, the
   * result is (u*37+g) multiplied by 37 four more times. A computed 0 is not cached and is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (braneRelGame?.hashCode() ?: 0)
      result = result * 37 + (braneRelGuideSpend?.hashCode() ?: 0)
      result = result * 37 + (peacockGuideSpend?.hashCode() ?: 0)
      result = result * 37 + (demoGame?.hashCode() ?: 0)
      result = result * 37 + (notifyGamePanelInfoUpdate?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty bundle prints just the prefix and postfix. Field
   * labels come from decodeShifted, while separator, prefix and postfix come from
   * ReviewConfig.decode.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (braneRelGame != null) result += decodeShifted("kviih}comrkckeqiA") + braneRelGame
    if (braneRelGuideSpend != null) result +=
        decodeShifted("kviih}comrkckymhicwtirhA") + braneRelGuideSpend
    if (peacockGuideSpend != null) result += decodeShifted("tiegsgockymhicwtirhA") + peacockGuideSpend
    if (demoGame != null) result += decodeShifted("hiqsckeqiA") + demoGame
    if (notifyGamePanelInfoUpdate != null) result +=
        decodeShifted("rsxmj}ckeqicteripcmrjscythexiA") + notifyGamePanelInfoUpdate
    return result.joinToString(separator = ReviewConfig.decode("0 "),
        prefix = ReviewConfig.decode("Rsxmj}WsgmepKeqi!"), postfix = ReviewConfig.decode("#"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameNotifyBundle> = object : ProtoAdapter<GameNotifyBundle>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameNotifyBundle::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2wsgmepkeqi2Rsxmj}WsgmepKeqi"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3keqi3keqicwsgmep2tvsxs")
    ) {
      // Each present field adds its tagged, length-prefixed size from the nested adapter. The
      // fields counted must match those encode writes, or a length prefix computed from this would
      // disagree with the bytes.
      override fun encodedSize(`value`: GameNotifyBundle): Int {
        var size = value.unknownFields.size
        if (value.braneRelGame != null) size +=
            GameStatus.ADAPTER.encodedSizeWithTag(1, value.braneRelGame)
        if (value.braneRelGuideSpend != null) size +=
            RoundSpendStatus.ADAPTER.encodedSizeWithTag(3, value.braneRelGuideSpend)
        if (value.peacockGuideSpend != null) size +=
            RoundUsersSpend.ADAPTER.encodedSizeWithTag(4, value.peacockGuideSpend)
        if (value.demoGame != null) size += SampleMessage.ADAPTER.encodedSizeWithTag(2,
            value.demoGame)
        // Tag 10 takes a one-byte key just like tags 1 to 4, since keys stay single-byte up to tag
        // 15.
        if (value.notifyGamePanelInfoUpdate != null) size +=
            GamePanelRound.ADAPTER.encodedSizeWithTag(10, value.notifyGamePanelInfoUpdate)
        return size
      }

      // Writes fields in declaration order rather than tag order, so tag 2 follows tags 3 and 4 on
      // the wire; protobuf readers accept fields in any order.
      override fun encode(writer: ProtoWriter, `value`: GameNotifyBundle) {
        if (value.braneRelGame != null) GameStatus.ADAPTER.encodeWithTag(writer, 1,
            value.braneRelGame)
        if (value.braneRelGuideSpend != null) RoundSpendStatus.ADAPTER.encodeWithTag(writer, 3,
            value.braneRelGuideSpend)
        if (value.peacockGuideSpend != null) RoundUsersSpend.ADAPTER.encodeWithTag(writer, 4,
            value.peacockGuideSpend)
        if (value.demoGame != null) SampleMessage.ADAPTER.encodeWithTag(writer, 2, value.demoGame)
        if (value.notifyGamePanelInfoUpdate != null) GamePanelRound.ADAPTER.encodeWithTag(writer,
            10, value.notifyGamePanelInfoUpdate)
        writer.writeBytes(value.unknownFields)
      }

      // Visits the fields in exact reverse of the forward encode, so the finished bytes come out
      // in the same order the forward writer produces.
      override fun encode(writer: ReverseProtoWriter, `value`: GameNotifyBundle) {
        writer.writeBytes(value.unknownFields)
        if (value.notifyGamePanelInfoUpdate != null) GamePanelRound.ADAPTER.encodeWithTag(writer,
            10, value.notifyGamePanelInfoUpdate)
        if (value.demoGame != null) SampleMessage.ADAPTER.encodeWithTag(writer, 2, value.demoGame)
        if (value.peacockGuideSpend != null) RoundUsersSpend.ADAPTER.encodeWithTag(writer, 4,
            value.peacockGuideSpend)
        if (value.braneRelGuideSpend != null) RoundSpendStatus.ADAPTER.encodeWithTag(writer, 3,
            value.braneRelGuideSpend)
        if (value.braneRelGame != null) GameStatus.ADAPTER.encodeWithTag(writer, 1,
            value.braneRelGame)
      }

      override fun decode(reader: ProtoReader): GameNotifyBundle {
        var braneRelGame: GameStatus? = null
        var braneRelGuideSpend: RoundSpendStatus? = null
        var peacockGuideSpend: RoundUsersSpend? = null
        var demoGame: SampleMessage? = null
        var notifyGamePanelInfoUpdate: GamePanelRound? = null
        // forEachTag reads tags until the message ends and returns the bytes of every tag handed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A nested tag seen twice replaces the earlier value instead of merging with it, so
            // the last occurrence wins.
            1 -> braneRelGame = GameStatus.ADAPTER.decode(reader)
            3 -> braneRelGuideSpend = RoundSpendStatus.ADAPTER.decode(reader)
            4 -> peacockGuideSpend = RoundUsersSpend.ADAPTER.decode(reader)
            2 -> demoGame = SampleMessage.ADAPTER.decode(reader)
            10 -> notifyGamePanelInfoUpdate = GamePanelRound.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null, so a decoded empty message equals a bundle
        // built with no arguments.
        return GameNotifyBundle(
          braneRelGame = braneRelGame,
          braneRelGuideSpend = braneRelGuideSpend,
          peacockGuideSpend = peacockGuideSpend,
          demoGame = demoGame,
          notifyGamePanelInfoUpdate = notifyGamePanelInfoUpdate,
          unknownFields = unknownFields
        )
      }

      // Builds a new bundle in which each present payload is redacted by its own adapter, null
      // payloads stay null, and unknownFields is cleared.
      override fun redact(`value`: GameNotifyBundle): GameNotifyBundle = GameNotifyBundle(
        braneRelGame = value.braneRelGame?.let(GameStatus.ADAPTER::redact),
        braneRelGuideSpend = value.braneRelGuideSpend?.let(RoundSpendStatus.ADAPTER::redact),
        peacockGuideSpend = value.peacockGuideSpend?.let(RoundUsersSpend.ADAPTER::redact),
        demoGame = value.demoGame?.let(SampleMessage.ADAPTER::redact),
        notifyGamePanelInfoUpdate = value.notifyGamePanelInfoUpdate?.let(GamePanelRound.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

// Shifts each printable ASCII character back by four places, wrapping within the printable range.
private fun decodeShifted(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    // Same shift as the anchor package's decodeShifted. For example, code 36 becomes -1, which
    // wraps to 93, giving 126. Codes outside 33..127 are copied as they are.
    if (code <= 127 && code >= 33) {
      code -= 37
      var wrapped = code % 94
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
