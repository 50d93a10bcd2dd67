/*
 * Entry with no data whose only behavior is reporting view type 24.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class DividerItem implements MultiTypeItem {
    @Override
    public int getItemType() {
        return 24;
    }
}
