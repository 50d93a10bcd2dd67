/*
 * Adapts CountDownTimer to optional Kotlin callbacks: each tick passes the remaining milliseconds
 * to onTick, and finishing calls onFinish. A null callback makes its event do nothing.
 */
package app.ui6;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Helper class for timer with tick callback.
 */
public final class TickTimer extends CountDownTimer {

    public final Function0<Unit> onFinishCallback;

    public final Function1<Long, Unit> onTickCallback;

    /**
     * Both durations go straight to CountDownTimer and are in milliseconds; as with any
     * CountDownTimer, nothing runs until start() is called.
     */
    public TickTimer(long durationMillis, long intervalMillis,
                     Function0<Unit> onFinish,
                     Function1<? super Long, Unit> onTick) {
        super(durationMillis, intervalMillis);

        this.onFinishCallback = onFinish;
        // The unchecked cast is erased at run time, and only Long values are ever passed to the
        // callback.
        this.onTickCallback = (Function1<Long, Unit>) onTick;
    }

    @Override
    public final void onFinish() {

        Function0<Unit> callback = this.onFinishCallback;

        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        Function1<Long, Unit> callback = this.onTickCallback;

        if (callback != null) {
            // millisUntilFinished is passed through unchanged, counting down from about
            // durationMillis.
            callback.invoke(millisUntilFinished);
        }
    }
}
