/*
 * Wraps a ContentItem as the final score field of a list entry with view type 40.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.live.model2.ContentItem;

public final class ScoreItem implements MultiTypeItem {
    public final ContentItem score;

    public ScoreItem(ContentItem score) {
        this.score = score;
    }

    @Override
    public int getItemType() {
        return 40;
    }
}
