package app.follow4;

import androidx.lifecycle.ViewModel;

import app.livedata.SafeLiveData;
import app.playback.MediaTrack;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

public final class FollowViewModel extends ViewModel {
    /**
     * Set on every successful page from the response. A failed load leaves it unchanged.
     */
    public boolean hasMore = true;
    /**
     * The offset starts at 0 and is overwritten from each successful response's page.
     */
    public final MediaTrack pageParams = new MediaTrack(0L, 0L, 20L, true, "");
    public final SafeLiveData<RefreshInfo<FollowItemInfo>> followList = new SafeLiveData<>(null);

    /** Loads the next page of pageParams (FollowLoadCoroutine): a refresh rebuilds followList, else the page is appended. */
    public final void loadFollowList(boolean refresh) {
        app.utils.gK.fg(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FollowLoadCoroutine(this, refresh, null), 3);
    }
}
