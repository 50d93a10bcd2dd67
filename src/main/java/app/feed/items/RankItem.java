/*
 * Wraps TrackInfo as the final rank field of an entry with view type 13.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.model7.TrackInfo;

public final class RankItem implements MultiTypeItem {
    public final TrackInfo rank;

    public RankItem(TrackInfo rank) {
        this.rank = rank;
    }

    @Override
    public int getItemType() {
        return 13;
    }
}
