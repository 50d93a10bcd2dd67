/*
 * Wraps a live room as the final photo field of an entry with view type 42.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.LiveRoom;

public final class PhotoItem implements MultiTypeItem {
    public final LiveRoom photo;
    public PhotoItem(LiveRoom photo) { this.photo = photo; }
    @Override public int getItemType(){ return 42; }
}
