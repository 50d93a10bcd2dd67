/*
 * Bridges SessionObserver's follow-list data to a screen. loadFollows may first publish a cached
 * page and then requests the page at pageIndex. The two listener objects turn follow-list and
 * message callbacks into values on the inherited liveData and the zM fields, and onCleared
 * detaches both listeners from SessionObserver's static lists.
 */
package app.avatar2;

import androidx.lifecycle.zM;

import logging.Logger;
import app.activity.ToastUtils;
import app.block.FollowListener;
import app.block.ReportCallback;
import app.block.SessionObserver;
import app.collections.ListJoiner;
import app.strings.Decoder;
import app.ui5.PostedLiveData;

import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RequestFailInfo;

import java.util.ArrayList;
import java.util.List;

public final class FollowListViewModel extends PostedLiveData<RefreshInfo<FollowInfo>> {

    public final zM<RequestFailInfo> failLiveData = new zM<>();
    public final zM<String> errorLiveData = new zM<>();
    public final zM<List<FollowInfo>> followsLiveData = new zM<>();
    /**
     * onFollowListLoaded feeds followsLiveData, while onFollowListChanged wraps the data with its
     * append and load-more flags into a RefreshInfo on the inherited liveData; onRefresh does
     * nothing.
     */
    public final FollowListener followListener = new FollowListener() {
        @Override
        public final void onRefresh() {}

        @Override
        public final void onFollowListLoaded(List<? extends FollowInfo> data) {
            FollowListViewModel.this.followsLiveData.jY(ListJoiner.toList(data));
        }

        @Override
        public final void onFollowListChanged(List<? extends FollowInfo> data, boolean isAppend, boolean canLoadMore) {
            FollowListViewModel.this.liveData.jY(new RefreshInfo<>(ListJoiner.toList(data), isAppend, canLoadMore, false, null, 24, null));
        }
    };
    /**
     * onResult forwards to failLiveData (RequestFailInfo takes isSuccess first), onSuccess only
     * logs, and onFailure both sets errorLiveData and shows a short toast.
     */
    public final ReportCallback messageListener = new ReportCallback() {
        @Override
        public final void onResult(String message, boolean isSuccess) {
            FollowListViewModel.this.failLiveData.jY(new RequestFailInfo(isSuccess, message));
        }

        @Override
        public final void onSuccess(String message) {
            Logger.error(Decoder.decodeString("Jspps{Zmi{Qship"), Decoder.decodeString("hu1jspps{ ivvsvA").concat(message));
        }

        @Override
        public final void onFailure(String message) {
            FollowListViewModel.this.errorLiveData.jY(message);
            ToastUtils.showShortToast(message);
        }
    };
    public int pageIndex = 1;

    public final void loadFollows(boolean isAppend, boolean canLoadMore) {
        // The cache is read only when more can be loaded, and an empty cached page publishes
        // nothing; the request below runs in every case.
        if (canLoadMore) {
            // Publish the cached page first, if there is one.
            ArrayList<FollowInfo> follows = new ArrayList<>(SessionObserver.getCachedFollows(this.pageIndex));
            if (!follows.isEmpty()) {
                // Cached data is published as a fresh page (isAppend false) with load-more on,
                // whatever isAppend the caller passed.
                this.liveData.jY(new RefreshInfo<>(follows, false, true, false, null, 24, null));
            }
        }

        SessionObserver.requestFollows(this.pageIndex, isAppend);
    }

    @Override
    public final void onCleared() {
        FollowListener followListener = this.followListener;
        SessionObserver.followingListeners.remove(followListener);
        SessionObserver.followerListeners.remove(followListener);
        SessionObserver.friendListeners.remove(followListener);
        ReportCallback messageListener = this.messageListener;
        SessionObserver.messageListeners.remove(messageListener);
        SessionObserver.failureCallbacks.remove(messageListener);
    }
}
