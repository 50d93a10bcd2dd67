/*
 * Entry with no data whose only behavior is reporting view type 33.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class EmptyItem implements MultiTypeItem {
    @Override
    public int getItemType() {
        return 33;
    }
}
