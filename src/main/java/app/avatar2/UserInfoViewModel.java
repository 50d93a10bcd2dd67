/*
 * View model that loads user info when it becomes active and relays follower and following counts
 * from UserRepository into two zM fields. onActive launches UserInfoFetcher in the view-model
 * scope and registers followListener in UserRepository's listener list; onInactive removes it from
 * that list.
 */
package app.avatar2;

import androidx.lifecycle.zM;
import vmutil.CommonUtils;
import app.base.BaseDataViewModel;
import app.user.UserRepository;
import app.utils.CoroutineLauncher;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoViewModel extends BaseDataViewModel<UserInfo> {
    public final zM<Integer> followerLiveData = new zM<>();
    public final zM<Integer> followingLiveData = new zM<>();
    public final UserRepository.FollowListener followListener;

    public UserInfoViewModel() {
        new zM<>();
        new zM<>();
        this.followListener = new UserRepository.FollowListener() {
            public int cachedFollowing;

            @Override
            public final void onFollowingChanged(int value) {
                if (value == 0) {
                    return;
                }
                cachedFollowing = value;
                followingLiveData.jY(value);
            }

            @Override
            public final void onFollowerChanged(int value) {
                if (value == cachedFollowing) {
                    return;
                }
                cachedFollowing = value;
                followerLiveData.jY(value);
            }
        };
    }

    @Override
    public final void onActive() {
        // The fetch is launched before the listener is registered, and each activation launches a
        // new fetch.
        CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, null, new UserInfoFetcher(this, null), 3);
        setListening(true);
    }

    @Override
    public final void onInactive() {
        setListening(false);
    }

    /**
     * true adds followListener only when it is absent, so repeated onActive calls do not register
     * it twice; false removes it.
     */
    public final void setListening(boolean z) {
        UserRepository.FollowListener followListener = this.followListener;
        if (z) {
            List listeners = UserRepository.INSTANCE.getFollowListenerList();
            if (!listeners.contains(followListener)) {
                listeners.add(followListener);
            }
        } else {
            UserRepository.INSTANCE.getFollowListenerList().remove(followListener);
        }
    }
}
