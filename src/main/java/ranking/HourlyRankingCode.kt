package ranking

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Which hourly ranking a request or entry belongs to: rooms, game winnings, gift senders; HourlyRankingCodeAdapter maps the numbers back. */
enum class HourlyRankingCode(override val value: Int) : WireEnum {
    HOURLY_RANKING_CODE_NONE(0),
    HOURLY_RANKING_CODE_ROOM(1),
    HOURLY_RANKING_CODE_GAME_PROFIT(2),
    HOURLY_RANKING_CODE_SEND_GIFT(3),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<HourlyRankingCode> =
            HourlyRankingCodeAdapter(ClassReference(HourlyRankingCode::class.java), Syntax.PROTO_3, HOURLY_RANKING_CODE_NONE) as ProtoAdapter<HourlyRankingCode>

        @JvmStatic
        fun fromValue(value: Int): HourlyRankingCode? = entries.firstOrNull { it.value == value }
    }
}
