/*
 * Wraps a gift message, stored in switchInfo, as a list entry with view type 44.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.message.GiftMessage;

public final class SwitchItem implements MultiTypeItem {
    public final GiftMessage switchInfo;

    public SwitchItem(GiftMessage giftMessage) {
        this.switchInfo = giftMessage;
    }

    @Override
    public int getItemType() {
        return 44;
    }
}
