/*
 * Holds observable state for a screen: one slot for a list of rank items, one for a list of
 * history items, and a boolean load state. All three start with null, so observers see nothing
 * until values are posted.
 */
package app.avatar2;

import androidx.lifecycle.Lx;
import app.livedata.BooleanValue;
import app.result.LiveValue;
import com.syradex.lite.vibe.app.lib_commons.model.gift.LuckyHistoryItem;
import com.syradex.lite.vibe.app.lib_commons.model.gift.LuckyRankItem;

import java.util.List;

public final class LuckyViewModel extends Lx {
    public final LiveValue<List<LuckyRankItem>> rankList;
    public final LiveValue<List<LuckyHistoryItem>> historyList;
    public final BooleanValue loadState;

    public LuckyViewModel() {
        this.rankList = new LiveValue<>(null);
        this.historyList = new LiveValue<>(null);
        this.loadState = new BooleanValue(null);
    }
}
