/*
 * Pauses a fragment's periodic refresh while its list is moving. Any non-idle scroll state cancels
 * the fragment's refreshJob. State 0 launches a new 60-second ticker in the fragment's lifecycle
 * scope and stores it back in refreshJob.
 */
package app.banner2;

import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.Flows;

import kotlinx.coroutines.Job;

public final class IdleScrollListener extends RecyclerView.OnScrollListener {
    public final PrivateRoomListFragment fragment;

    public IdleScrollListener(PrivateRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        int savedTab;
        PrivateRoomListFragment privateRoomListFragment = this.fragment;
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both take the cancel path
        // below.
        if (state == 0) {
            // Scrolling stopped: restart the periodic refresh
            savedTab = PrivateRoomListFragment.DEFAULT_PAGE;
            privateRoomListFragment.refreshJob = Flows.launchTicker(60000L, LifecycleKt.getCoroutineScope(privateRoomListFragment.getLifecycle()), new RoomListTicker(privateRoomListFragment));
            return;
        }

        // The job is null until the list has first come to rest, and then there is nothing to
        // cancel.
        Job job = privateRoomListFragment.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
