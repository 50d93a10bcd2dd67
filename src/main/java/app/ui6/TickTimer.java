package app.ui6;

import android.os.CountDownTimer;

import functions.Action;
import functions.Functions;

import base.Unit;

/**
 * Helper class for timer with tick callback.
 */
public final class TickTimer extends CountDownTimer {

    public final Action<Unit> onFinishCallback;

    public final Functions<Long, Unit> onTickCallback;

    public TickTimer(long durationMillis, long intervalMillis,
                     Action<Unit> onFinish,
                     Functions<? super Long, Unit> onTick) {
        // onTick receives the milliseconds remaining, and onFinish runs once the duration elapses.
        super(durationMillis, intervalMillis);

        this.onFinishCallback = onFinish;
        // The unchecked cast holds because this callback is only ever given Long values.
        this.onTickCallback = (Functions<Long, Unit>) onTick;
    }

    @Override
    public final void onFinish() {

        Action<Unit> callback = this.onFinishCallback;

        // Either callback may be null, and that event is then ignored.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        Functions<Long, Unit> callback = this.onTickCallback;

        if (callback != null) {
            callback.invoke(millisUntilFinished);
        }
    }
}
