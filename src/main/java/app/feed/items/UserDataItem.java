/*
 * Wraps a UserData2, with no name or subtitle, as an entry of view type 4.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class UserDataItem implements MultiTypeItem {
    public final UserData2 userData;
    public UserDataItem(UserData2 userData) { this.userData = userData; }
    @Override public int getItemType(){ return 4; }
}
