package app.session;

import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * The user signed in in this run. The login flows set it when a login succeeds, the login
 * listeners read it back; each user set is saved as the stored session, and an invalid token
 * clears it (null).
 */
public final class UserSession {
    public UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            UserRepository.INSTANCE.saveSession(userInfo);
        }
    }

    /** The one session of the app. */
    public static final class Holder {
        public static final UserSession INSTANCE = new UserSession();
    }
}
