/*
 * Wraps a TimedValue as the final entry field of a list entry with view type 41.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.TimedValue;

public final class EntryItem implements MultiTypeItem {
    public final TimedValue entry;

    public EntryItem(TimedValue entry) {
        this.entry = entry;
    }

    @Override
    public int getItemType() {
        return 41;
    }
}
