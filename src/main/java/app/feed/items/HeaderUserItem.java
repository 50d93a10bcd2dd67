/*
 * User entry of view type 34 that adds no fields beyond the shared base.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class HeaderUserItem extends BaseUserItem implements MultiTypeItem {
    public HeaderUserItem(String name, String subtitle, UserData2 userData) {
        super(name, subtitle, userData);
    }
    @Override public int getItemType(){ return 34; }
}
