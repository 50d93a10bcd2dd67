/*
 * Wraps profile details as the final link field of an entry with view type 11.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.model7.ProfileDetails;

public final class LinkItem implements MultiTypeItem {
    public final ProfileDetails link;

    public LinkItem(ProfileDetails link) {
        this.link = link;
    }

    @Override
    public int getItemType() {
        return 11;
    }
}
