/*
 * Holds a single label string as an entry of view type 23.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class LabelItem implements MultiTypeItem {
    public final String label;
    public LabelItem(String label){this.label=label;}
    @Override public int getItemType(){ return 23; }
}
