/*
 * Entry of view type 32 with mutable row and column, both starting at zero.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class PositionItem implements MultiTypeItem {
    public int row;
    public int column;
    @Override public int getItemType(){ return 32; }
}
