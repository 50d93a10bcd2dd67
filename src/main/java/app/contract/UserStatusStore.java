/*
 * Contract taking a String-keyed map of UserStatus values and reporting availability and login
 * state.
 */
package app.contract;

import com.syradex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.HashMap;

public interface UserStatusStore {
    void setUserStatuses(HashMap<String, UserStatus> hashMap);

    boolean isAvailable();

    boolean isLoggedIn();
}
