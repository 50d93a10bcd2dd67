/*
 * User entry of view type 3 that adds a badge string to the shared name, subtitle and user data.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class NamedUserItem extends BaseUserItem implements MultiTypeItem {
    public final String badge;
    public NamedUserItem(String name, String subtitle,
                         UserData2 userData, String badge) {
        super(name, subtitle, userData);
        this.badge = badge;
    }
    @Override public int getItemType(){ return 3; }
}
