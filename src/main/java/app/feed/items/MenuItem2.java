/*
 * Wraps a DetailRecord as the final menu field of an entry with view type 9.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.model7.DetailRecord;

public final class MenuItem2 implements MultiTypeItem {
    public final DetailRecord menu;

    public MenuItem2(DetailRecord menu) {
        this.menu = menu;
    }

    @Override
    public int getItemType() {
        return 9;
    }
}
