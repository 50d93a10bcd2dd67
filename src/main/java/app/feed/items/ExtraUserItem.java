/*
 * User entry of view type 2 that adds a gift attachment; placeholder is always an empty string
 * because the constructor takes no value for it.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.message.GiftMsgAttachment;

public final class ExtraUserItem extends BaseUserItem implements MultiTypeItem {
    public final GiftMsgAttachment extra;
    public final String placeholder;

    public ExtraUserItem(String name, String subtitle, UserData2 userData, GiftMsgAttachment extra) {
        super(name, subtitle, userData);
        this.extra = extra;
        char[] chars=new char[0];
        this.placeholder= new String(chars);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
