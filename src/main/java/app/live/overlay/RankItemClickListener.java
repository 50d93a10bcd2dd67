package app.live.overlay;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView;

import kotlin.jvm.functions.Function1;

/**
 * onItemClickListener is read at click time, so a callback set after binding still receives the item. With
 * none set, the click is ignored.
 */
public final class RankItemClickListener implements View.OnClickListener {
    public final RankItemInfo f$0;
    public final HourRankHeaderView f$1;

    public RankItemClickListener(HourRankHeaderView hourRankHeaderView, RankItemInfo rankItemInfo) {
        this.f$0 = rankItemInfo;
        this.f$1 = hourRankHeaderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 onItemClick = this.f$1.onItemClickListener;
        if (onItemClick != null) {
            onItemClick.invoke(this.f$0);
        }
    }
}
