/*
 * Wraps an owner response as the final record field of a list entry with view type 22.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.OwnerResponse;

public final class RecordItem implements MultiTypeItem {
    public final OwnerResponse record;

    public RecordItem(OwnerResponse record) {
        this.record = record;
    }

    @Override
    public int getItemType() {
        return 22;
    }
}
