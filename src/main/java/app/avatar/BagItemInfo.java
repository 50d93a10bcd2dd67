/*
 * Holds a bag resource item with its id and name in final fields, where a bit mask picks which
 * constructor arguments are replaced by defaults.
 */
package app.avatar;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

public final class BagItemInfo {
    public final BagResItem item;
    public final String itemId;
    public final String itemName;

    public BagItemInfo() {
        this(null, null, null, 7);
    }

    // Each set bit in defaults replaces the matching argument with its default value
    public BagItemInfo(String itemName, String itemId, BagResItem bagResItem, int defaults) {
        if ((defaults & 1) != 0) {
            char[] chars = new char[0];
            itemName = new String(chars);
        }
        if ((defaults & 2) != 0) {
            char[] chars = new char[0];
            itemId = new String(chars);
        }
        // Bit 4 nulls the item; for example, defaults 5 gives an empty itemName, keeps itemId and
        // sets item to null.
        BagResItem resolvedItem = (defaults & 4) != 0 ? null : bagResItem;
        this.itemName = itemName;
        this.itemId = itemId;
        this.item = resolvedItem;
    }
}
