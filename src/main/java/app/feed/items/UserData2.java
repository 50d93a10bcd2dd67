/*
 * Mutable user bundle of user info, intimacy info and an extras map. Only user info is set at
 * construction; intimacy info and extras start null and are filled later through their setters,
 * which replace the reference as given.
 */
package app.feed.items;

import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

import java.util.Map;

public final class UserData2 {
    public NimChatUserInfo userInfo;
    public IntimacyRelationInfo intimacyInfo;
    public Map<String,? extends Object> extras;

    public UserData2(NimChatUserInfo userInfo, int mask) {
        // Mask bit 1 discards the passed user info, so new UserData2(x, 1) stores null whatever x
        // is.
        if ((mask & 1) != 0) {
            userInfo = null;
        }
        this.userInfo = userInfo;
        this.intimacyInfo = null;
        this.extras = null;
    }

    public final void setExtras(Map<String,? extends Object> extras) {
        this.extras = extras;
    }

    public final void setUserInfo(NimChatUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final void setIntimacyInfo(IntimacyRelationInfo intimacyInfo) {
        this.intimacyInfo = intimacyInfo;
    }
}
