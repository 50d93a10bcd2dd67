/*
 * Wraps a single URL string as an entry of view type 21.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class UrlItem implements MultiTypeItem {
    public final String url;

    public UrlItem(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return 21;
    }
}
