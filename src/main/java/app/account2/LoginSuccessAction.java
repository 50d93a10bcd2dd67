/*
 * Callback that stores the captured user info in UserSession, then tells AccountEvents the account
 * changed, passing the new-user flag and login type. The session is set first, so the notification
 * follows the update.
 */
package app.account2;

import app.api.ResultCallback;
import app.session.UserSession;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LoginSuccessAction implements ResultCallback {

    public final UserInfo $userInfo;
    public final AccountEvents this$0;
    public final boolean $isNewUser;
    public final String $loginType;

    public LoginSuccessAction(UserInfo userInfo, AccountEvents accountEvents, boolean z, String str) {
        this.$userInfo = userInfo;
        this.this$0 = accountEvents;
        this.$isNewUser = z;
        this.$loginType = str;
    }

    @Override
    public final void onResult() {
        UserSession.Holder.INSTANCE.setUserInfo(this.$userInfo);
        AccountEvents.notifyAccountChanged(this.this$0, this.$isNewUser, this.$loginType);
    }
}
