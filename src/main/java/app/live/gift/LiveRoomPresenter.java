/*
 * Room presenter whose only work is scheduling: each room info starts a RoomStatusCheckJob through
 * qOz.gK.fg in the owner's lifecycle scope, and release drops everything still pending on the main
 * handler.
 */
package app.live.gift;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.live.room.LiveRoomBase;
import app.share.util2.ShareUtils;

public final class LiveRoomPresenter extends LiveRoomBase {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LiveRoomPresenter(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final void onRelease() {
        // Passing null removes every queued callback and message, including FragmentShowTask posts
        // that RoomStatusCheckJob has delayed.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo info) {
        qOz.gK.fg(ShareUtils.getLifecycleScope(this.lifecycleOwner), app.utils.Q5.fg, null, new RoomStatusCheckJob(info, this, null), 2);
    }
}
