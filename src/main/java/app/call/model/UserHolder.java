/*
 * Holds one final UserInfo reference given to the constructor.
 */
package app.call.model;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserHolder {
    public final UserInfo user;

    public UserHolder(UserInfo user) {
        this.user = user;
    }
}
