/*
 * Callback contract for follow lists: first load, later changes with reset and hasMore flags, and
 * refresh requests.
 */
package app.block;

import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;

import java.util.List;

public interface FollowListener {
    void onFollowListLoaded(List<? extends FollowInfo> list);

    void onFollowListChanged(List<? extends FollowInfo> list, boolean reset, boolean hasMore);

    void onRefresh();
}
