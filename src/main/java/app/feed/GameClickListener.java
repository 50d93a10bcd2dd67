/*
 * Forwards a tap on a game cell to the adapter's onGameClick callback with that cell's GameInfo,
 * and does nothing if no callback is set. The cell is unclickable for 600 ms until
 * GameReenableTask restores it, so quick repeat taps fire once.
 */
package app.feed;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameClickListener implements android.view.View.OnClickListener {
    public final android.view.View view;
    public final GameListAdapter adapter;
    public final GameInfo gameInfo;

    public GameClickListener(View view, GameListAdapter adapter, GameInfo gameInfo) {
        this.view = view;
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);

        // The callback is read at click time, so one assigned after binding still receives taps.
        Function1<? super GameInfo, Unit> listener = this.adapter.onGameClick;
        if (listener != null) {
            listener.invoke(this.gameInfo);
        }

        view.postDelayed(new GameReenableTask(view), 600L);
    }
}
