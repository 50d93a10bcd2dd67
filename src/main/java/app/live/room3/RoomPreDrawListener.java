/*
 * Waits before a draw until a room layout has an on-screen position, then runs one-time setup on a
 * PartyRoomFragment. It may post a fast-start status event. When little height is left below the
 * layout, it switches the mic list to game mode and posts a game status event. The listener
 * removes itself once the layout has a nonzero coordinate, so this work runs once per
 * registration.
 */
package app.live.room3;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.display.ScreenMetrics;
import app.fragment.AppUtils;
import app.home.gamelist.MicPresenter;
import app.live.mic2.RoomMicPanel;
import app.live.model.StatusEvent;
import app.bag3.LiveRoomViewModel;
import kotlin.Unit;
import cover.GameStatusEvent;
import eventbus.AppEventBus;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class RoomPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ConstraintLayout layout;
    public final PartyRoomFragment fragment;

    public RoomPreDrawListener(ConstraintLayout layout, PartyRoomFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        // A position of (0,0) counts as not laid out yet. The listener then stays registered and
        // checks again on the next pre-draw.
        int[] loc = new int[]{0, 0};
        View layout = this.layout;
        layout.getLocationOnScreen(loc);
        if (loc[0] > 0 || loc[1] > 0) {
            layout.getViewTreeObserver().removeOnPreDrawListener(this);
            PartyRoomFragment fragment = this.fragment;
            BaseRoomParams params = fragment.roomParams;
            Unit result = null;
            // Clearing fragment.enabled keeps the fast-start status event 77844 from being posted
            // again by this fragment.
            if (params != null && params.isFastStart() && fragment.enabled) {
                fragment.enabled = false;
                AppEventBus.post(new StatusEvent(77844, null));
            }
            // The space left equals screenHeight minus the layout's top, minus screenWidth, minus
            // 60dp. For example, take a 2000 px height, 1080 px width, a top of 600 and density 3,
            // so 60dp is 180 and 170dp is 510. The space is 2000-600-1080-180 = 140, which is
            // below 510, so the sheet is marked as shown.
            if (ScreenMetrics.screenHeight - loc[1] - ScreenMetrics.screenWidth - AppUtils.dipToPxFloat(60) < AppUtils.dipToPxFloat(170)) {
                fragment.isSheetShown = true;
                RoomMicPanel controller = fragment.partyController;
                // The mic list switches to game mode only in chat mode. The adapter flag is set,
                // the adapter is attached to the RecyclerView again, and a full data change is
                // signalled.
                if (controller != null && controller.isChatMode()) {
                    controller.gameModeActive = true;
                    MicPresenter adapter = controller.micAdapter;
                    if (adapter != null) {
                        adapter.gameMode = true;
                    }
                    RecyclerView rv = controller.micRecycler;
                    if (rv != null) {
                        rv.setAdapter(adapter);
                    }
                    RecyclerView.Adapter adapter2 = controller.micAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                // Posts a game status event whose first flag is true for a non-normal game theme.
                // result stays null when there is no room info or no game info, and a false event
                // is posted instead.
                LiveRoomViewModel liveRoomViewModel = fragment.roomViewModel;
                LiveRoomInfo info = liveRoomViewModel.roomInfoLiveData.current();
                if (info != null) {
                    GameInfo gameInfo = info.getGameInfo();
                    if (gameInfo != null) {
                        AppEventBus.post(new GameStatusEvent(!gameInfo.isNormalTheme(), false, 6));
                        result = Unit.INSTANCE;
                    }
                }
                if (result == null) {
                    AppEventBus.post(new GameStatusEvent(false, false, 6));
                }
            }
        }
        // Always returns false, which cancels the current drawing pass. While the layout is still
        // at (0,0), every frame is cancelled this way.
        return false;
    }
}
