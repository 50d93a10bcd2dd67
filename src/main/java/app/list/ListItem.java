/*
 * Immutable row model for ListAdapter. getItemType reports itemType for the eI contract. title,
 * subtitle and mode are read at bind time, and mode values 3 and 4 pick special EditText content
 * for view type 1.
 */
package app.list;

import dpw.eI;

public final class ListItem implements eI {

    public final String title;
    public final int itemType;
    public final int mode;
    public final String subtitle;

    public ListItem(String title, int itemType, int mode, String subtitle) {
        this.title = title;
        this.itemType = itemType;
        this.mode = mode;
        this.subtitle = subtitle;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override // java.lang.Object
    public String toString() {
        return super.toString();
    }
}
