/*
 * Wraps a GiftRecord as the final setting field of a list entry with view type 8.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.message.GiftRecord;

public final class SettingItem implements MultiTypeItem {
    public final GiftRecord setting;

    public SettingItem(GiftRecord setting) {
        this.setting = setting;
    }

    @Override
    public int getItemType() {
        return 8;
    }
}
