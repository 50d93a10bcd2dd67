/*
 * Callback that stores the captured user info in UserSession, then reports the login outcome to
 * AccountEvents with the login type, new-user flag, access token and the captured response's
 * status.
 */
package app.account2;

import app.api.ResultCallback;
import app.response.ApiResponse;
import app.session.UserSession;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LoginStatusAction implements ResultCallback {

    public final UserInfo $userInfo;
    public final AccountEvents this$0;
    public final String $loginType;
    public final boolean $isNewUser;
    public final String $accessToken;
    public final ApiResponse $response;

    public LoginStatusAction(UserInfo userInfo, AccountEvents accountEvents, String str, boolean z, String str2, ApiResponse apiResponse) {
        this.$userInfo = userInfo;
        this.this$0 = accountEvents;
        this.$loginType = str;
        this.$isNewUser = z;
        this.$accessToken = str2;
        this.$response = apiResponse;
    }

    @Override
    public final void onResult() {
        UserSession.Holder.INSTANCE.setUserInfo(this.$userInfo);
        // The status is read when the callback runs, from the response captured at construction,
        // which must be non-null.
        int status = this.$response.getStatus();
        AccountEvents.trackLoginResult(this.this$0, this.$loginType, this.$isNewUser, this.$accessToken, status);
    }
}
