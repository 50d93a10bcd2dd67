/*
 * A posted live data holding UserInfo. It keeps a reference to the SessionManager singleton, taken
 * at construction, plus a mutable token string.
 */
package app.chat6;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.ui5.PostedLiveData;
import app.session5.SessionManager;

public final class UserInfoLoader extends PostedLiveData<UserInfo> {

    /**
     * Static, so every instance shares one count.
     */
    public static int retryCount;
    public String token;
    public final SessionManager initialState;

    public UserInfoLoader() {
        // Only the shared instance is captured here; no new session manager is made.
        this.initialState = SessionManager.INSTANCE;
    }

    /** The session manager, under the name LiveRoomActivity reads it by. */
    public final SessionManager getRepository() {
        return this.initialState;
    }
}
