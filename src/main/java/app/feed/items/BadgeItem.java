/*
 * List entry wrapping a JumpTarget in a final field; it reports view type 45 for the multi-type
 * item contract.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.JumpTarget;

public final class BadgeItem implements MultiTypeItem {
    public final JumpTarget badgeInfo;

    public BadgeItem(JumpTarget badgeInfo) {
        this.badgeInfo = badgeInfo;
    }

    @Override
    public int getItemType() {
        return 45;
    }
}
