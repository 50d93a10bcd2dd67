/*
 * User entry of view type 6 that adds a follow message, stored as given, to the shared name,
 * subtitle and user data.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.message.FollowMessage;

public final class DetailUserItem extends BaseUserItem implements MultiTypeItem {
    public final FollowMessage detail;
    public DetailUserItem(String name, String subtitle,
                          UserData2 userData, FollowMessage detail) {
        super(name, subtitle, userData);
        this.detail = detail;
    }
    @Override public int getItemType(){ return 6; }
}
