/*
 * Wraps a RankPopup as the final tag field of an entry with view type 38.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.RankPopup;

public final class TagItem implements MultiTypeItem {
    public final RankPopup tag;
    public TagItem(RankPopup tag) { this.tag = tag; }
    @Override public int getItemType(){ return 38; }
}
