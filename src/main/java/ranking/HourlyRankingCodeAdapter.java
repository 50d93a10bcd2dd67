package ranking;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class HourlyRankingCodeAdapter extends EnumAdapter {
   public HourlyRankingCodeAdapter(ClassReference type, Syntax syntax, WireEnum identity) {
      super(type, syntax, identity);
   }

   @Override
   public final WireEnum fromValue(int value) {
      // Values 0 to 3 map to the four ranking codes; any other value returns null.
      return value != 0
              ? value != 1 ? value != 2 ? value != 3 ? null : HourlyRankingCode.HOURLY_RANKING_CODE_SEND_GIFT : HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT
              : HourlyRankingCode.HOURLY_RANKING_CODE_ROOM : HourlyRankingCode.HOURLY_RANKING_CODE_NONE;
   }
}
