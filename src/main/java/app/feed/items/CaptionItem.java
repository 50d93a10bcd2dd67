/*
 * Caption entry of view type 12; the no-argument constructor gives an empty caption rather than
 * null.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class CaptionItem implements MultiTypeItem {
    public final String caption;
    public CaptionItem(String caption){this.caption=caption;}
    @Override public int getItemType(){ return 12; }
    public CaptionItem(){this(new String(new char[0]));}
}
