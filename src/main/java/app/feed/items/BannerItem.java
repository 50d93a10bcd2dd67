/*
 * Wraps a DetailRecord as the final banner field of an entry with view type 37.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.model7.DetailRecord;

public final class BannerItem implements MultiTypeItem {
    public final DetailRecord banner;
    public BannerItem(DetailRecord banner){this.banner=banner;}
    @Override public int getItemType(){ return 37; }
}
