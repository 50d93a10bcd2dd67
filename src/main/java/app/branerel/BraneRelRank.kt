/*
 * Defines a proto3 Wire message with an id, two strings and a list of PrizeReward2 entries, plus
 * the adapter that sizes, writes, reads and redacts it. The constructor passes the incoming list
 * through ListCopies.copyOf before storing it, and decode, copy and redact all build instances
 * through that constructor. Fields at 0 or an empty string are left out of the wire form. Bytes
 * under unknown tags are kept in unknownFields and written back. The hash is cached in the base
 * class after the first computation.
 */
package app.branerel

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.format.LongPart
import app.strings.StringTable
import app.text.StringPart
import app.util.ListCopies
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString
import unnamed.HashSteps

class BraneRelRank(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        ) val uid: Long = 0L,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                jsonName = "headimgUrl",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        ) val headimg_url: String = "",
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        ) val nickname: String = "",
        spends: List<PrizeReward2> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<BraneRelRank, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so that init can assign it from the processed list instead of storing
     * the argument directly.
     */
    @field:WireField(
            tag = 4,
            adapter = "com.syradex.lib.hiiu.api.gamegreedyking.SpendInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 3
    )
    val spends: List<PrizeReward2>

    /**
     * Each character with a code from 33 to 127 goes through DB.hW and is put back into the
     * printable range by adding 33. Characters outside that range are copied unchanged. The result
     * is handed to ListCopies.copyOf with the spends passed in.
     */
    init {
        // Shifts each printable character back before handing it on with the list
        val chars = CharArray(6)
        for (i in 0 until 6) {
            var code = "wtirhw"[i].code
            // The bounds are inclusive, so code 127 is transformed, while codes below 33, such as
            // a space, pass through unchanged.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        this.spends = ListCopies.copyOf(chars, spends)
    }

    /**
     * Only the list and the unknown bytes come from the caller. The new instance runs init again,
     * so the list passes through ListCopies.copyOf once more.
     */
    fun copy(spends: List<PrizeReward2>, unknownFields: ByteString): BraneRelRank =
            BraneRelRank(uid, headimg_url, nickname, spends, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BraneRelRank) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (headimg_url != other.headimg_url) return false
        if (nickname != other.nickname) return false
        if (spends != other.spends) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 marks the cache as empty, so a message whose hash works out to 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            val seed = unknownFields.hashCode() * 37
            val uid = this.uid
            // uid xor (uid ushr 32) folds 64 bits into 32. For uid 0x100000001 it gives
            // 0x100000000, which toInt truncates to 0.
            val withHeadimg = HashSteps.addString(headimg_url, (seed + (uid xor (uid ushr 32)).toInt()) * 37, 37)
            // The nickname step chains on the result of the URL step, and the list hash is added
            // last with no multiplier.
            result = HashSteps.addString(nickname, withHeadimg, 37) + spends.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every call throws, so the Nothing return type never yields a value.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back to build the error message
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                // Example for code 33: 33 - 37 = -4, and Kotlin's % keeps the sign of the
                // dividend, so -4 % 94 = -4. The check below turns that into 90, and 90 + 33 gives
                // 123.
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

    override fun toString(): String {
        val result = ArrayList<String>()
        val builder = LongPart.add(StringBuilder().append(StringTable.decode("ymhA")), uid, result)
                .append(StringTable.decode("liehmqkcyvpA"))
        val builder1 = StringPart.add(headimg_url, builder, result).append(StringTable.decode("rmgoreqiA"))
        StringPart.add(nickname, builder1, result)
        // The spends part is produced only for a non-empty list, while uid, headimg_url and
        // nickname are always passed on with their labels.
        if (!spends.isEmpty()) {
            StringPart.add(spends, StringBuilder().append(StringTable.decode("wtirhwA")), result)
        }
        return result.joinToString(
                separator = StringTable.decode("0 "),
                prefix = StringTable.decode("YwivWtirhMrjs!"),
                postfix = StringTable.decode("#")
        )
    }

    companion object {
        /**
         * Length-delimited proto3 adapter with no identity value. Its type URL and source file
         * name come from StringTable.decode when the companion object initialises.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BraneRelRank> = object : ProtoAdapter<BraneRelRank>(
                FieldEncoding.LENGTH_DELIMITED,
                BraneRelRank::class,
                StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2YwivWtirhMrjs"),
                Syntax.PROTO_3,
                null,
                StringTable.decode("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            // Each check mirrors encode, so the size equals the number of bytes written.
            // asRepeated adds one tagged entry per element and nothing for an empty list.
            override fun encodedSize(value: BraneRelRank): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.headimg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.headimg_url)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                size += PrizeReward2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.spends)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BraneRelRank) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimg_url)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                PrizeReward2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse order
            // and the output matches the forward encode: tags 1 to 4, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: BraneRelRank) {
                writer.writeBytes(value.unknownFields)
                PrizeReward2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimg_url)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): BraneRelRank {
                var uid: Long = 0
                var headimgUrl: String = ""
                var nickname: String = ""
                val spends = mutableListOf<PrizeReward2>()
                // The bytes of every tag sent to readUnknownField are returned as unknownFields. A
                // repeated scalar tag overwrites the earlier value, while each tag 4 appends one
                // more entry.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> headimgUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> spends.add(PrizeReward2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BraneRelRank(
                        uid = uid,
                        headimg_url = headimgUrl,
                        nickname = nickname,
                        spends = spends,
                        unknownFields = unknownFields
                )
            }

            // Keeps uid, the URL and nickname, redacts each list element with PrizeReward2.ADAPTER
            // and drops the unknown bytes. It goes through copy and therefore through init.
            override fun redact(value: BraneRelRank): BraneRelRank = value.copy(
                    spends = value.spends.redactElements(PrizeReward2.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
