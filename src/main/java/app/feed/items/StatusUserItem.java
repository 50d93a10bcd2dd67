/*
 * User entry of view type 7 that adds a status string to the shared name, subtitle and user data.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class StatusUserItem extends BaseUserItem implements MultiTypeItem {
    public final String status;
    public StatusUserItem(String name, String subtitle,
                          UserData2 userData, String status) {
        super(name, subtitle, userData);
        this.status = status;
    }
    @Override public int getItemType(){ return 7; }
}
