/*
 * Wraps a MicState as the final cover field of an entry with view type 14.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.MicState;

public final class CoverItem implements MultiTypeItem {
    public final MicState cover;

    public CoverItem(MicState cover) {
        this.cover = cover;
    }

    @Override
    public int getItemType() {
        return 14;
    }
}
