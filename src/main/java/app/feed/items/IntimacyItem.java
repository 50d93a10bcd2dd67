/*
 * Pairs a user card attachment with intimacy relation info as one entry of view type 27. Both
 * fields are final and are set only in the constructor, each stored exactly as passed.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import app.message.UserCardAttachment;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

public final class IntimacyItem implements MultiTypeItem {
    public final UserCardAttachment relation;
    public final IntimacyRelationInfo intimacyInfo;

    public IntimacyItem(UserCardAttachment relation, IntimacyRelationInfo intimacyInfo) {
        this.relation = relation;
        this.intimacyInfo = intimacyInfo;
    }

    @Override
    public int getItemType() {
        return 27;
    }
}
