/*
 * Keyed toggle entry of view type 35; key and label are fixed, while checked starts false and
 * callers may change it.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class ToggleItem implements MultiTypeItem {
    public final String key;
    public final String label;
    public boolean checked;
    public ToggleItem(String key, String label) { this.key = key; this.label = label; this.checked = false; }
    @Override public int getItemType(){ return 35; }
}
