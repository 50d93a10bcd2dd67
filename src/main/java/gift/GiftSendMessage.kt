/*
 * Defines a proto3 message describing one gift send, built on the Wire runtime, together with the
 * adapter that converts it to and from protobuf bytes. Instances come from two places: the
 * adapter's decode loop, which collects values tag by tag and calls the constructor once the
 * message ends, and copyWith, which redact uses to swap in redacted nested messages. Any singular
 * field equal to its proto3 default is left out when encoding. The forward and reverse encoders
 * visit the same fields in opposite orders so that both yield bytes in tag order. Tags this class
 * does not know are kept in unknownFields and written back on encode.
 */
package gift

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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder
import kotlin.reflect.KClass

/**
 * Every parameter defaults to its proto3 identity value: an empty string, zero, the NONE or SINGLE
 * enum constant, a null message, an empty ByteString or an empty collection. These are exactly the
 * values that encodedSize and encode skip. receivers, expand and context are plain constructor
 * parameters, and their stored properties are declared in the body, where each is set through
 * immutableCopyOf. unknownFields is passed to the Message base class along with ADAPTER, and it
 * takes part in equals and hashCode like any other field.
 */
class GiftSendMessage(
  @field:WireField(
      tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "seqId", schemaIndex = 0)
  val seq_id: String = "",
  @field:WireField(
      tag = 2, adapter = "com.syradex.lib.pbrevenue.GiftInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "giftInfo", schemaIndex = 1)
  val gift_info: Gift2? = null,
  @field:WireField(
      tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val quantity: Int = 0,
  @field:WireField(
      tag = 4, adapter = "com.syradex.lib.pbrevenue.UserInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  val sender: UserInfo2? = null,
  receivers: List<UserInfo2> = emptyList(),
  @field:WireField(
      tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "timeSent", schemaIndex = 5)
  val time_sent: Long = 0L,
  @field:WireField(
      tag = 7, adapter = "com.syradex.lib.pbrevenue.GiftStrategy#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
  val strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE,
  @field:WireField(
      tag = 8, adapter = "com.syradex.lib.pbrevenue.GiftBatchType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "batchType", schemaIndex = 7)
  val batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
  expand: Map<Int, String> = emptyMap(),
  context: Map<String, String> = emptyMap(),
  @field:WireField(
      tag = 11, adapter = "com.syradex.lib.pbrevenue.GiftScene#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
  val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
  @field:WireField(
      tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "roomId", schemaIndex = 11)
  val room_id: String = "",
  @field:WireField(
      tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "bizSender", schemaIndex = 12)
  val biz_sender: ByteString = ByteString.EMPTY,
  @field:WireField(
      tag = 14, adapter = "com.syradex.lib.pbrevenue.GiftAmountLevel#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "amountLevel", schemaIndex = 13)
  val amount_level: LevelAmount? = null,
  unknownFields: ByteString = ByteString.EMPTY) : Message<GiftSendMessage, Nothing>(ADAPTER,
    unknownFields) {
  @field:WireField(
      tag = 5, adapter = "com.syradex.lib.pbrevenue.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED, schemaIndex = 4)
  // Tag 5 is REPEATED, so decode appends one element for each tag-5 record it reads. An empty list
  // is left out of toString.
  val receivers: List<UserInfo2> = immutableCopyOf(StringDecoder.decode("vigimzivw"), receivers)

  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 8
  )
  // Holds int32 keys mapped to strings, encoded through the adapter's expandAdapter. When
  // decoding, entries from every tag-9 record are merged into one map, and a later duplicate key
  // overwrites the earlier value.
  val expand: Map<Int, String> = immutableCopyOf(StringDecoder.decode("i|terh"), expand)

  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9
  )
  // Holds string keys mapped to strings, encoded through contextAdapter under tag 10, with the
  // same merge-on-decode rule as expand.
  val context: Map<String, String> = immutableCopyOf(StringDecoder.decode("gsrxi|x"), context)

  // This method always throws, because the message declares Nothing as its builder type, so no
  // builder is ever returned. The loop below turns the fixed constant into the AssertionError's
  // text.
  override fun newBuilder(): Nothing {
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    // The output length is fixed at 122, so the constant must have at least 122 characters, or the
    // indexed read throws.
    val chars = CharArray(122)
    // Shifts each printable ASCII character back by 37 within the 94-character range.
    for (i in 0 until 122) {
      var c = encoded[i].code
      // Only codes 33 through 127 are shifted. Any other character, such as a space (32), is
      // copied unchanged.
      if (c <= 127 && c >= 33) {
        c -= 37
        var shifted = c % 94
        // Kotlin's % keeps the sign of the dividend, so a low code turns negative here. For
        // example, 33 gives 33-37 = -4, then -4 % 94 = -4, then adding 94 gives 90, and 90+33 =
        // 123.
        if (shifted < 0) {
          shifted += 94
        }
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  // Checks unknownFields first and then each field in schema order, returning false at the first
  // difference. Collections compare by content, and biz_sender compares by its bytes.
  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      other !is GiftSendMessage -> false
      unknownFields != other.unknownFields -> false
      seq_id != other.seq_id -> false
      gift_info != other.gift_info -> false
      quantity != other.quantity -> false
      sender != other.sender -> false
      receivers != other.receivers -> false
      time_sent != other.time_sent -> false
      strategy != other.strategy -> false
      batch_type != other.batch_type -> false
      expand != other.expand -> false
      context != other.context -> false
      scene != other.scene -> false
      room_id != other.room_id -> false
      biz_sender != other.biz_sender -> false
      amount_level != other.amount_level -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    // this.hashCode is the cache field inherited from Message, where 0 means the hash has not been
    // computed yet. A message whose combined hash happens to be 0 is therefore recomputed on every
    // call.
    var result = this.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with a null
      // nested message counting as 0. Int overflow simply wraps around.
      result = result * 37 + seq_id.hashCode()
      result = result * 37 + (gift_info?.hashCode() ?: 0)
      result = result * 37 + quantity
      result = result * 37 + (sender?.hashCode() ?: 0)
      result = result * 37 + receivers.hashCode()
      result = result * 37 + time_sent.hashCode()
      result = result * 37 + strategy.hashCode()
      result = result * 37 + batch_type.hashCode()
      result = result * 37 + expand.hashCode()
      result = result * 37 + context.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + biz_sender.hashCode()
      result = result * 37 + (amount_level?.hashCode() ?: 0)
      // Caching the result is sound because every field is a val and the collections are set once
      // at construction.
      this.hashCode = result
    }

    return result
  }

  override fun toString(): String {
    // Collects one labelled entry per field. Null messages and empty collections are left out,
    // while scalars and enums always appear, even at their default values.
    val result = ArrayList<String>()
    // Both seq_id and room_id are passed through Wire's sanitize before being appended, while the
    // other values use their own toString.
    result.add(StringDecoder.decode("wiucmhA") + sanitize(seq_id))
    if (gift_info != null) {
      result.add(StringDecoder.decode("kmjxcmrjsA") + gift_info)
    }

    result.add(StringDecoder.decode("uyerxmx}A") + quantity)
    if (sender != null) {
      result.add(StringDecoder.decode("wirhivA") + sender)
    }

    if (receivers.isNotEmpty()) {
      result.add(StringDecoder.decode("vigimzivwA") + receivers)
    }

    result.add(StringDecoder.decode("xmqicwirxA") + time_sent)
    result.add(StringDecoder.decode("wxvexik}A") + strategy)
    result.add(StringDecoder.decode("fexglcx}tiA") + this.batch_type)
    if (expand.isNotEmpty()) {
      result.add(StringDecoder.decode("i|terhA") + this.expand)
    }

    if (context.isNotEmpty()) {
      result.add(StringDecoder.decode("gsrxi|xA") + this.context)
    }

    result.add(StringDecoder.decode("wgiriA") + this.scene)
    result.add(StringDecoder.decode("vssqcmhA") + sanitize(this.room_id))
    // biz_sender is appended as a ByteString rather than a plain string, and it is not passed
    // through sanitize.
    result.add(StringDecoder.decode("fm~cwirhivA") + this.biz_sender)
    if (amount_level != null) {
      result.add(StringDecoder.decode("eqsyrxcpizipA") + amount_level)
    }

    // Entries are joined with a decoded separator and wrapped in a decoded prefix and postfix, so
    // the text depends on StringDecoder's output.
    return result.joinToString(
      separator = StringDecoder.decode("0 "),
      prefix = StringDecoder.decode("Rsxmj}WirhKmjx!"),
      postfix = StringDecoder.decode("#")
    )
  }

  // This is the hand-written ProtoAdapter for GiftSendMessage, and the companion object creates
  // one instance of it as ADAPTER. The type URL and source file names are passed through
  // StringDecoder, and the identity argument is null.
  class GiftSendAdapter(
    encoding: FieldEncoding,
    type: KClass<GiftSendMessage>,
    syntax: Syntax
  ) : ProtoAdapter<GiftSendMessage>(encoding, type,
      StringDecoder.decode("x}ti2ksskpietmw2gsq3tfviziryi2Rsxmj}WirhKmjx"), syntax, null,
      StringDecoder.decode("tvsxsfyj3etm3viziryi3kmjx2tvsxs")) {
    /**
     * Created on first use and then reused. The same instance serves encodedSize, both encode
     * methods and decode for tag 9, which keeps the sizes and bytes of the map entries consistent.
     */
    private val expandAdapter: ProtoAdapter<Map<Int, String>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING)
    }

    private val contextAdapter: ProtoAdapter<Map<String, String>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    /**
     * Must count exactly the bytes that encode writes, so it applies the same default checks to
     * the same tags, starting from the raw length of unknownFields. For example, a message with
     * only quantity = 5 has a size of 2: one key byte for tag 3 as a varint and one byte for the
     * value.
     */
    override fun encodedSize(value: GiftSendMessage): Int {
      var size: Int = value.unknownFields.size
      if (value.seq_id != "") {
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.seq_id)
      }

      if (value.gift_info != null) {
        size += Gift2.ADAPTER.encodedSizeWithTag(2, value.gift_info)
      }

      if (value.quantity != 0) {
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
      }

      if (value.sender != null) {
        size += UserInfo2.ADAPTER.encodedSizeWithTag(4, value.sender)
      }

      // The repeated field and the two map fields are measured without any emptiness check, unlike
      // the singular fields.
      size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.receivers)
      if (value.time_sent != 0L) {
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.time_sent)
      }

      if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) {
        size += GiftStrategy.ADAPTER.encodedSizeWithTag(7, value.strategy)
      }

      if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
        size += GiftBatchType.ADAPTER.encodedSizeWithTag(8, value.batch_type)
      }

      size += expandAdapter.encodedSizeWithTag(9, value.expand)
      size += contextAdapter.encodedSizeWithTag(10, value.context)
      if (value.scene != GiftScene.GIFT_SCENE_NONE) {
        size += GiftScene.ADAPTER.encodedSizeWithTag(11, value.scene)
      }

      if (value.room_id != "") {
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.room_id)
      }

      if (value.biz_sender != ByteString.EMPTY) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(13, value.biz_sender)
      }

      if (value.amount_level != null) {
        size += LevelAmount.ADAPTER.encodedSizeWithTag(14, value.amount_level)
      }

      return size
    }

    /**
     * Writes fields in ascending tag order, each under the same condition that encodedSize uses,
     * then appends unknownFields unchanged at the end.
     */
    override fun encode(writer: ProtoWriter, value: GiftSendMessage) {
      if (value.seq_id != "") {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
      }

      if (value.gift_info != null) {
        Gift2.ADAPTER.encodeWithTag(writer, 2, value.gift_info)
      }

      if (value.quantity != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
      }

      if (value.sender != null) {
        UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.sender)
      }

      // Each receiver is written as its own tag-5 record, which is the form decode reads back one
      // element at a time.
      UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.receivers)
      if (value.time_sent != 0L) {
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time_sent)
      }

      if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) {
        GiftStrategy.ADAPTER.encodeWithTag(writer, 7, value.strategy)
      }

      if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
        GiftBatchType.ADAPTER.encodeWithTag(writer, 8, value.batch_type)
      }

      expandAdapter.encodeWithTag(writer, 9, value.expand)
      contextAdapter.encodeWithTag(writer, 10, value.context)
      if (value.scene != GiftScene.GIFT_SCENE_NONE) {
        GiftScene.ADAPTER.encodeWithTag(writer, 11, value.scene)
      }

      if (value.room_id != "") {
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.room_id)
      }

      if (value.biz_sender != ByteString.EMPTY) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.biz_sender)
      }

      if (value.amount_level != null) {
        LevelAmount.ADAPTER.encodeWithTag(writer, 14, value.amount_level)
      }

      writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter builds its output from back to front. This method therefore visits fields
     * in the opposite order from the forward encode, starting with unknownFields and ending with
     * tag 1, so the final byte sequence matches.
     */
    override fun encode(writer: ReverseProtoWriter, value: GiftSendMessage) {
      writer.writeBytes(value.unknownFields)
      if (value.amount_level != null) {
        LevelAmount.ADAPTER.encodeWithTag(writer, 14, value.amount_level)
      }

      if (value.biz_sender != ByteString.EMPTY) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.biz_sender)
      }

      if (value.room_id != "") {
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.room_id)
      }

      if (value.scene != GiftScene.GIFT_SCENE_NONE) {
        GiftScene.ADAPTER.encodeWithTag(writer, 11, value.scene)
      }

      contextAdapter.encodeWithTag(writer, 10, value.context)
      expandAdapter.encodeWithTag(writer, 9, value.expand)
      if (value.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
        GiftBatchType.ADAPTER.encodeWithTag(writer, 8, value.batch_type)
      }

      if (value.strategy != GiftStrategy.GIFT_STRATEGY_NONE) {
        GiftStrategy.ADAPTER.encodeWithTag(writer, 7, value.strategy)
      }

      if (value.time_sent != 0L) {
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time_sent)
      }

      UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.receivers)
      if (value.sender != null) {
        UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.sender)
      }

      if (value.quantity != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
      }

      if (value.gift_info != null) {
        Gift2.ADAPTER.encodeWithTag(writer, 2, value.gift_info)
      }

      if (value.seq_id != "") {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
      }
    }

    /**
     * Reads tags until nextTag reports -1 at the end of the message, then builds the message from
     * the collected values. A singular field that appears more than once keeps its last value, and
     * nested messages are replaced rather than merged.
     */
    override fun decode(reader: ProtoReader): GiftSendMessage {
      var seq_id = StringDecoder.decode("")
      val receivers = ArrayList<UserInfo2>()
      var strategy = GiftStrategy.GIFT_STRATEGY_NONE
      var batch_type = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
      val expand = LinkedHashMap<Int, String>()
      val context = LinkedHashMap<String, String>()

      var scene = GiftScene.GIFT_SCENE_NONE
      var room_id = StringDecoder.decode("")
      var biz_sender = ByteString.EMPTY
      var amount_level: LevelAmount? = null
      var gift_info: Gift2? = null
      var sender: UserInfo2? = null

      var quantity = 0
      var time_sent = 0L
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields. That call
      // closes this message and returns the bytes of the tags read as unknown.
      val token = reader.beginMessage()

      while (true) {
        val tag = reader.nextTag()

        when (tag) {
          -1 -> {
            return GiftSendMessage(
              seq_id,
              gift_info,
              quantity,
              sender,
              receivers,
              time_sent,
              strategy,
              batch_type,
              expand,
              context,
              scene,
              room_id,
              biz_sender,
              amount_level,
              reader.endMessageAndGetUnknownFields(token)
            )
          }
          1 -> {
            seq_id = ProtoAdapter.STRING.decode(reader)
          }
          2 -> {
            gift_info = Gift2.ADAPTER.decode(reader)
          }
          3 -> {
            quantity = ProtoAdapter.INT32.decode(reader)
          }
          4 -> {
            sender = UserInfo2.ADAPTER.decode(reader)
          }
          5 -> {
            receivers.add(UserInfo2.ADAPTER.decode(reader))
          }
          6 -> {
            time_sent = ProtoAdapter.INT64.decode(reader)
          }
          7 -> {
            try {
              strategy = GiftStrategy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // If the enum number is not known to GiftStrategy, it is stored as a varint unknown
              // field under tag 7 and strategy keeps its earlier value. Because encode writes
              // unknownFields back, the number survives a decode and re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          8 -> {
            try {
              batch_type = GiftBatchType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown batch type number is kept as an unknown field under tag 8, in the same
              // way as strategy.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          9 -> {
            // Each tag-9 record holds map entries, and putAll merges them into expand, so a
            // repeated key ends with the value read last.
            expand.putAll(expandAdapter.decode(reader))
          }
          10 -> {
            val decodedContext = contextAdapter.decode(reader)
            context.putAll(decodedContext)
          }
          11 -> {
            try {
              scene = GiftScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown scene number is kept as an unknown field under tag 11, and scene stays
              // at its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          12 -> {
            room_id = ProtoAdapter.STRING.decode(reader)
          }
          13 -> {
            biz_sender = ProtoAdapter.BYTES.decode(reader)
          }
          14 -> {
            amount_level = LevelAmount.ADAPTER.decode(reader)
          }
          else -> {
            // Unrecognized tags are read and recorded by the reader, so they appear in
            // unknownFields when the message is built at tag -1.
            reader.readUnknownField(tag)
          }
        }
      }
    }

    /**
     * Returns a copy in which each nested message is redacted through its own adapter and
     * unknownFields is cleared. Scalar, enum, bytes and map fields are carried over as they are.
     */
    override fun redact(value: GiftSendMessage): GiftSendMessage {
      var gift_info: Gift2? = null
      if (value.gift_info != null) {
        gift_info = Gift2.ADAPTER.redact(value.gift_info)
      }

      var sender: UserInfo2? = null
      if (value.sender != null) {
        sender = UserInfo2.ADAPTER.redact(value.sender)
      }

      // Each receiver is redacted by UserInfo2.ADAPTER, and the result replaces the original list
      // in the copy.
      val receivers = value.receivers.redactElements(UserInfo2.ADAPTER)
      var amount_level: LevelAmount? = null
      if (value.amount_level != null) {
        amount_level = LevelAmount.ADAPTER.redact(value.amount_level)
      }

      return GiftSendMessage.copyWith(value, gift_info, sender, receivers, amount_level, ByteString.EMPTY)
    }
  }

  companion object {
    /**
     * This is the adapter handed to the Message base class in the constructor. It is declared
     * LENGTH_DELIMITED because the message is carried as an embedded byte sequence, and it follows
     * proto3 rules.
     */
    @JvmField val ADAPTER: ProtoAdapter<GiftSendMessage> = GiftSendMessage.GiftSendAdapter(
        FieldEncoding.LENGTH_DELIMITED, GiftSendMessage::class, Syntax.PROTO_3) as ProtoAdapter<GiftSendMessage>

    private const val serialVersionUID = 0L

    /**
     * Builds a new message that takes the given nested messages, receivers list and unknownFields,
     * and copies every other field from source unchanged. redact relies on this to keep scalar and
     * map values while replacing the redacted parts.
     */
    @JvmStatic
    fun copyWith(
      source: GiftSendMessage,
      giftInfo: Gift2?,
      sender: UserInfo2?,
      receivers: List<UserInfo2>,
      amountLevel: LevelAmount?,
      unknownFields: ByteString,
    ): GiftSendMessage {

      return GiftSendMessage(
        source.seq_id,
        giftInfo,
        source.quantity,
        sender,
        receivers,
        source.time_sent,
        source.strategy,
        source.batch_type,
        source.expand,
        source.context,
        source.scene,
        source.room_id,
        source.biz_sender,
        amountLevel,
        unknownFields
      )
    }
  }
}
