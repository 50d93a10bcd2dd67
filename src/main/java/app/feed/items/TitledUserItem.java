/*
 * User entry of view type 1 that adds a nickname string to the shared name, subtitle and user
 * data.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class TitledUserItem extends BaseUserItem implements MultiTypeItem {
    public final String nickname;

    public TitledUserItem(String name, String subtitle,
                          UserData2 userData, String nickname) {
        super(name, subtitle, userData);
        this.nickname = nickname;
    }
    @Override public int getItemType(){ return 1; }
}
