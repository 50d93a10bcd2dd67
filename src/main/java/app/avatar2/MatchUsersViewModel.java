/*
 * MatchBaseInfo-typed PostedLiveData that adds a users field, typed for a list of UserInfo and
 * created together with the instance.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.model.MatchBaseInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;

import app.ui5.PostedLiveData;

public final class MatchUsersViewModel extends PostedLiveData<MatchBaseInfo> {
   public final androidx.lifecycle.zM<List<UserInfo>> users = new androidx.lifecycle.zM<>();
}
