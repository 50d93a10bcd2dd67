/*
 * Plain text entry; its view type 101 is the largest among these entries.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class TextItem implements MultiTypeItem {
    public final String text;
    public TextItem(String text) {this.text = text;}
    @Override public int getItemType(){ return 101; }
}
