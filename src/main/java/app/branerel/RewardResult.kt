/*
 * Defines a proto3 message for a round's reward outcome, with a nested Winner message, plus Wire
 * adapters that size, encode, decode and redact both. Data enters through ADAPTER.decode, which
 * reads tagged fields into locals and builds an immutable instance. It leaves through encodedSize
 * followed by one of the two encode methods. Fields holding their default are skipped on write and
 * restored on read, while bytes for tags the adapter doesn't know are carried in unknownFields so
 * re-encoding keeps them. Builders are not supported, so changes go through the constructor or
 * copy.
 */
package app.branerel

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable once built; each instance caches its hash in the inherited hashCode field, and
 * equality covers unknownFields as well as the seven declared fields.
 */
class RewardResult : Message<RewardResult, Nothing> {
    /**
     * OMIT_IDENTITY means an empty string is never written and a missing tag 1 decodes to empty,
     * so the two can't be told apart on the wire.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "showRound", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val showRound: String

    /**
     * Repeated tag 2 read through an enum-style adapter; a decoded number without a matching
     * constant lands in unknownFields rather than in this list.
     */
    @field:WireField(adapter = "com.syradex.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1, tag = 2)
    val ids: List<PrizeId>

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "countdownSecs", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val countdownSecs: Long

    /**
     * Nested Winner messages, each written as its own length-delimited record under tag 4; list
     * order is kept as read.
     */
    @field:WireField(adapter = "com.syradex.lib.hiiu.api.gamegreedyking.RewardResult\$Winner#ADAPTER", jsonName = "biggestWinners", label = WireField.Label.REPEATED, schemaIndex = 3, tag = 4)
    val biggestWinners: List<Winner>

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "youBetCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val youBetCoins: Long

    /**
     * These Long fields use INT64 varints, so a negative value takes ten bytes on the wire while
     * small positive values take one or two.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "youRewardCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val youRewardCoins: Long

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "youCoinType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val youCoinType: Int

    /**
     * Default arguments match the proto3 identity values, so RewardResult() equals a message
     * decoded from zero bytes.
     */
    constructor(showRound: String = "", ids: List<PrizeId> = emptyList(), countdownSecs: Long = 0L, biggestWinners: List<Winner> = emptyList(), youBetCoins: Long = 0L, youRewardCoins: Long = 0L, youCoinType: Int = 0, unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields) {
        this.showRound = showRound
        // Takes an immutable copy, so later changes to the caller's list don't show up in this
        // message or its cached hash.
        this.ids = immutableCopyOf(ReviewConfig.decodeString("mhw"), ids)
        this.countdownSecs = countdownSecs
        this.biggestWinners = immutableCopyOf(ReviewConfig.decodeString("fmkkiwxc{mrrivw"), biggestWinners)
        this.youBetCoins = youBetCoins
        this.youRewardCoins = youRewardCoins
        this.youCoinType = youCoinType
    }

    /**
     * Copies every other field unchanged; redact uses it to swap in the redacted winners and drop
     * unknown bytes.
     */
    fun copy(biggestWinners: List<Winner>, unknownFields: ByteString): RewardResult =
        RewardResult(showRound, ids, countdownSecs, biggestWinners, youBetCoins, youRewardCoins, youCoinType, unknownFields)

    /**
     * Always throws AssertionError, so callers can't get a builder; the Nothing return type tells
     * the compiler no value comes back.
     */
    override fun newBuilder(): Nothing {
        // Decodes the shifted message text before throwing
        val chars = CharArray(122)
        // Each of the 122 characters is mapped on its own: codes 33 through 127 are moved back by
        // 37 and wrapped into the 94-wide range starting at 33, others pass through. For example
        // code 35 gives -2, wrapped to 92, then 125.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the sign of the dividend, so without this step codes below 37
                // would come out under 33.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Checks unknownFields first, so two results whose known fields match but which carried
     * different unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardResult) return false
        if (unknownFields != other.unknownFields) return false
        return showRound == other.showRound
                && ids == other.ids
                && countdownSecs == other.countdownSecs
                && biggestWinners == other.biggestWinners
                && youBetCoins == other.youBetCoins
                && youRewardCoins == other.youRewardCoins
                && youCoinType == other.youCoinType
    }

    /**
     * A cached 0 means not yet computed, so a result whose mix really is 0 is recomputed on every
     * call. Each step multiplies by 37 and adds the next field in declaration order, covering the
     * same fields equals compares.
     */
    override fun hashCode(): Int {
        var hashCode = this.hashCode
        if (hashCode != 0) return hashCode
        hashCode = unknownFields.hashCode()
        hashCode = hashCode * 37 + showRound.hashCode()
        hashCode = hashCode * 37 + ids.hashCode()
        hashCode = hashCode * 37 + countdownSecs.hashCode()
        hashCode = hashCode * 37 + biggestWinners.hashCode()
        hashCode = hashCode * 37 + youBetCoins.hashCode()
        hashCode = hashCode * 37 + youRewardCoins.hashCode()
        // youCoinType is already an Int, so it is added directly; its hashCode() would give the
        // same value.
        hashCode = hashCode * 37 + youCoinType
        this.hashCode = hashCode
        return hashCode
    }

    /**
     * Scalars always appear, even at their defaults, while ids and biggestWinners are left out
     * when empty; the string field goes through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ReviewConfig.decodeString("wls{cvsyrhA") + sanitize(showRound)
        if (ids.isNotEmpty()) result += ReviewConfig.decodeString("mhwA") + ids
        result += ReviewConfig.decodeString("gsyrxhs{rcwigwA") + countdownSecs
        if (biggestWinners.isNotEmpty()) result += ReviewConfig.decodeString("fmkkiwxc{mrrivwA") + biggestWinners
        result += ReviewConfig.decodeString("}sycfixcgsmrwA") + youBetCoins
        result += ReviewConfig.decodeString("}sycvi{evhcgsmrwA") + youRewardCoins
        result += ReviewConfig.decodeString("}sycgsmrcx}tiA") + youCoinType
        return result.joinToString(prefix = ReviewConfig.decodeString("Vi{evhViwypx!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
    }


    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Shared adapter for this type; the arguments set length-delimited encoding, proto3 syntax
         * and a null identity, with the decoded strings in the type URL and source file slots.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RewardResult> = object : ProtoAdapter<RewardResult>(
                FieldEncoding.LENGTH_DELIMITED,
                RewardResult::class,
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2Vi{evhViwypx"),
                Syntax.PROTO_3,
                null,
                ReviewConfig.decodeString("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            // Must agree byte for byte with encode, since a parent message uses this length as the
            // prefix for this record. For example showRound = "abc" adds 5 bytes (one key byte,
            // one length byte, three characters) and countdownSecs = 30 adds 2.
            override fun encodedSize(value: RewardResult): Int {
                var size = value.unknownFields.size
                if (value.showRound != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.showRound)
                // Repeated fields need no default check: an empty list contributes zero bytes.
                size += PrizeId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ids)
                if (value.countdownSecs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.countdownSecs)
                size += Winner.ADAPTER.asRepeated().encodedSizeWithTag(4, value.biggestWinners)
                if (value.youBetCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.youBetCoins)
                if (value.youRewardCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.youRewardCoins)
                if (value.youCoinType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.youCoinType)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last, so bytes kept
            // from decode follow the known fields.
            override fun encode(writer: ProtoWriter, value: RewardResult) {
                if (value.showRound != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.showRound)
                PrizeId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ids)
                if (value.countdownSecs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.countdownSecs)
                Winner.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.biggestWinners)
                if (value.youBetCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.youBetCoins)
                if (value.youRewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.youRewardCoins)
                if (value.youCoinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.youCoinType)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so this runs the forward
            // encode's steps in the opposite order to produce the same layout.
            override fun encode(writer: ReverseProtoWriter, value: RewardResult) {
                writer.writeBytes(value.unknownFields)
                if (value.youCoinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.youCoinType)
                if (value.youRewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.youRewardCoins)
                if (value.youBetCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.youBetCoins)
                Winner.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.biggestWinners)
                if (value.countdownSecs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.countdownSecs)
                PrizeId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ids)
                if (value.showRound != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.showRound)
            }

            // Starts every local at its default, so any tag missing from the input leaves the
            // proto3 default. A scalar tag seen more than once keeps the last value, while
            // repeated tags keep appending.
            override fun decode(reader: ProtoReader): RewardResult {
                var showRound = ""
                val ids = mutableListOf<PrizeId>()
                var countdownSecs = 0L
                val biggestWinners = mutableListOf<Winner>()
                var youBetCoins = 0L
                var youRewardCoins = 0L
                var youCoinType = 0
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> showRound = ProtoAdapter.STRING.decode(reader)
                        // tryDecode adds the decoded value to ids; when the number matches no
                        // PrizeId constant, the exception carries it and it is stored as an
                        // unknown varint under tag 2 so re-encoding keeps it.
                        2 -> try {
                            PrizeId.ADAPTER.tryDecode(reader, ids)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> countdownSecs = ProtoAdapter.INT64.decode(reader)
                        4 -> biggestWinners.add(Winner.ADAPTER.decode(reader))
                        5 -> youBetCoins = ProtoAdapter.INT64.decode(reader)
                        6 -> youRewardCoins = ProtoAdapter.INT64.decode(reader)
                        7 -> youCoinType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields uses the token from beginMessage to close this
                // message and return the bytes collected by readUnknownField.
                return RewardResult(
                        showRound = showRound,
                        ids = ids,
                        countdownSecs = countdownSecs,
                        biggestWinners = biggestWinners,
                        youBetCoins = youBetCoins,
                        youRewardCoins = youRewardCoins,
                        youCoinType = youCoinType,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the winners are redacted, element by element, and unknown bytes dropped;
            // showRound, ids and the coin fields are returned unchanged.
            override fun redact(value: RewardResult): RewardResult = value.copy(
                    biggestWinners = value.biggestWinners.redactElements(Winner.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Follows the same pattern as the outer message. Tags don't follow declaration order: uid is
     * tag 4 though it is declared first.
     */
    class Winner(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 4)
        val uid: Long = 0L,

        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "headimgUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 1)
        val headimgUrl: String = "",

        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 2)
        val nickname: String = "",

        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "rewardCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 3)
        val rewardCoins: Long = 0L,

        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "coinType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
        val coinType: Int = 0,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Winner, Nothing>(ADAPTER, unknownFields) {

        /**
         * Used by redact to strip unknown bytes; all declared fields are kept.
         */
        fun copy(unknownFields: ByteString): Winner =
            Winner(uid, headimgUrl, nickname, rewardCoins, coinType, unknownFields)

        /**
         * Same always-throwing builder as the outer message, with the identical character mapping.
         */
        override fun newBuilder(): Nothing {
            // Decodes the shifted message text before throwing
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

        /**
         * As in the outer equals, unknown bytes take part, so a Winner that kept an unrecognised
         * tag differs from one that didn't.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Winner) return false
            if (unknownFields != other.unknownFields) return false
            return uid == other.uid
                && headimgUrl == other.headimgUrl
                && nickname == other.nickname
                && rewardCoins == other.rewardCoins
                && coinType == other.coinType
        }

        /**
         * Cached the same way as the outer hash, mixing fields in declaration order with uid
         * first, not in tag order.
         */
        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode != 0) return hashCode
            hashCode = unknownFields.hashCode()
            hashCode = hashCode * 37 + uid.hashCode()
            hashCode = hashCode * 37 + headimgUrl.hashCode()
            hashCode = hashCode * 37 + nickname.hashCode()
            hashCode = hashCode * 37 + rewardCoins.hashCode()
            hashCode = hashCode * 37 + coinType
            this.hashCode = hashCode
            return hashCode
        }

        /**
         * Unlike the outer toString, every field is listed even at its default; the two strings
         * are sanitized.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += ReviewConfig.decodeString("ymhA") + uid
            result += ReviewConfig.decodeString("liehmqkcyvpA") + sanitize(headimgUrl)
            result += ReviewConfig.decodeString("rmgoreqiA") + sanitize(nickname)
            result += ReviewConfig.decodeString("vi{evhcgsmrwA") + rewardCoins
            result += ReviewConfig.decodeString("gsmrcx}tiA") + coinType
            return result.joinToString(prefix = ReviewConfig.decodeString("[mrriv!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Adapter for Winner, also used by the outer adapter for tag 4 and by its redact.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Winner> = object : ProtoAdapter<Winner>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Winner::class,
                    ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2Vi{evhViwypx2[mrriv"),
                    Syntax.PROTO_3,
                    null,
                    ReviewConfig.decodeString("etm3keqi3keqickviih}comrk2tvsxs")
            ) {
                // For example uid = 5 costs 2 bytes (key byte 32 for tag 4, then value byte 5),
                // while an empty nickname costs nothing.
                override fun encodedSize(value: Winner): Int {
                    var size = value.unknownFields.size
                    if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.uid)
                    if (value.headimgUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.headimgUrl)
                    if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                    if (value.rewardCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.rewardCoins)
                    if (value.coinType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.coinType)
                    return size
                }

                // Writes uid under tag 4 before tags 1, 2, 3 and 5; decode matches on tag numbers,
                // so this reads back the same as ascending order would.
                override fun encode(writer: ProtoWriter, value: Winner) {
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
                    if (value.headimgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.headimgUrl)
                    if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                    if (value.rewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rewardCoins)
                    if (value.coinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.coinType)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode: unknown bytes first, then tags 5, 3, 2, 1, 4,
                // which gives the forward layout once reversed.
                override fun encode(writer: ReverseProtoWriter, value: Winner) {
                    writer.writeBytes(value.unknownFields)
                    if (value.coinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.coinType)
                    if (value.rewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rewardCoins)
                    if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                    if (value.headimgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.headimgUrl)
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
                }

                // Decoding is keyed on tag numbers, so uid is filled by tag 4 wherever it appears
                // in the stream.
                override fun decode(reader: ProtoReader): Winner {
                    var uid = 0L
                    var headimgUrl = ReviewConfig.decodeString("")
                    var nickname = ReviewConfig.decodeString("")
                    var rewardCoins = 0L
                    var coinType = 0
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> headimgUrl = ProtoAdapter.STRING.decode(reader)
                            2 -> nickname = ProtoAdapter.STRING.decode(reader)
                            3 -> rewardCoins = ProtoAdapter.INT64.decode(reader)
                            4 -> uid = ProtoAdapter.INT64.decode(reader)
                            5 -> coinType = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Winner(
                            uid = uid,
                            headimgUrl = headimgUrl,
                            nickname = nickname,
                            rewardCoins = rewardCoins,
                            coinType = coinType,
                            unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // No Winner field is marked for redaction, so only the unknown bytes are removed.
                override fun redact(value: Winner): Winner = value.copy(unknownFields = ByteString.EMPTY)
            }
        }
    }
}
