/*
 * Hint text entry of view type 26; the no-argument constructor passes an empty string, so hint is
 * not null there.
 */
package app.feed.items;

import adapter.MultiTypeItem;

public final class HintItem implements MultiTypeItem {
    public final String hint;

    public HintItem(String hint) {
        this.hint = hint;
    }

    @Override
    public int getItemType() {
        return 26;
    }

    public HintItem() {
        this("");
    }
}
