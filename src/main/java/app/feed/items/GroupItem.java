/*
 * Wraps live user info as the final group field of an entry with view type 30.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.LiveUserInfo;

public final class GroupItem implements MultiTypeItem {
    public final LiveUserInfo group;

    public GroupItem(LiveUserInfo group) {
        this.group = group;
    }

    @Override
    public int getItemType() {
        return 30;
    }
}
