/*
 * Entry with no data whose only behavior is reporting view type 10.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class SpacerItem implements MultiTypeItem {
    // 虚无空列表项
    @Override
    public int getItemType() {
        return 10;
    }
}
