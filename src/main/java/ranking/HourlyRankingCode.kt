package ranking

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/**
 * Protocol enum of the hourly rankings a ranking banner shows (RankingBanner.rankingCode): room,
 * game profit and gift sending; the numbers are those HourlyRankingCodeAdapter reads.
 */
enum class HourlyRankingCode(override val value: Int) : WireEnum {
    HOURLY_RANKING_CODE_NONE(0),
    HOURLY_RANKING_CODE_ROOM(1),
    HOURLY_RANKING_CODE_GAME_PROFIT(2),
    HOURLY_RANKING_CODE_SEND_GIFT(3),
    ;

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<HourlyRankingCode> = HourlyRankingCodeAdapter(
            HourlyRankingCode::class as ClassReference,
            Syntax.PROTO_3,
            HOURLY_RANKING_CODE_NONE,
        ) as ProtoAdapter<HourlyRankingCode>
    }
}
