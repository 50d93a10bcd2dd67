/*
 * On click, disables the target view and posts a StatusEvent with code 77842 carrying the stored
 * GameInfo through EventBus. It then schedules GameEnterResetRunnable to make the view clickable
 * again 600 ms later.
 */
package app.chat.message2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

import app.live.model.StatusEvent;
import eventbus.EventBus;

public final class GameEnterClickListener implements View.OnClickListener {
    public final View targetView;
    public final GameInfo gameInfo;

    public GameEnterClickListener(TextView textView, GameInfo gameInfo) {
        this.targetView = textView;
        this.gameInfo = gameInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View targetView = this.targetView;
        // The view is disabled before the event is posted, so a second tap inside the 600 ms
        // window sends no second event.
        targetView.setClickable(false);
        EventBus.post(new StatusEvent(77842, this.gameInfo));
        // re-enable after a short delay so repeated taps are ignored
        targetView.postDelayed(new GameEnterResetRunnable(targetView), 600L);
    }
}
