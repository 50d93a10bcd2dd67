/*
 * Item for PhotoWallAdapter that holds a user, a banner detail or neither; its type is 0 when it
 * has a user and 1 otherwise.
 */
package app.feed;

import com.syradex.lite.vibe.app.lib_commons.model.PhotoWallConfigDetailData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class PhotoWallItem implements dpw.eI {

    // 用户信息
    public final UserInfo userInfo;
    // 详情数据
    public final PhotoWallConfigDetailData detailData;

    @Override
    public int getItemType() {
        if (userInfo != null) {
            return 0;
        }
        return 1;
    }

    public PhotoWallItem() {
        this(null, null, 3);
    }

    public PhotoWallItem(UserInfo userInfo, PhotoWallConfigDetailData detailData, int mask) {
        // Bit 1 of mask drops userInfo and bit 2 drops detailData. The no-argument form passes 3,
        // which leaves both null and gives type 1.
        UserInfo info = (mask & 1) != 0 ? null : userInfo;
        PhotoWallConfigDetailData detail = (mask & 2) != 0 ? null : detailData;
        this.userInfo = info;
        this.detailData = detail;
    }
}
