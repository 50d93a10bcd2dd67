/*
 * Wraps an owner message attachment as the final reward field of a list entry with view type 43.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.message.OwnerMessageAttachment;

public final class RewardItem implements MultiTypeItem {
    public final OwnerMessageAttachment reward;

    public RewardItem(OwnerMessageAttachment reward) {
        this.reward = reward;
    }

    @Override
    public int getItemType() {
        return 43;
    }
}
