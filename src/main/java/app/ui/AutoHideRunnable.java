package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback posted to the main thread, picked by kind. 5: the RTC engine already exists, so the
 * caller's ready callback is told true.
 */
public final class AutoHideRunnable implements Runnable {
    public final Function1<Boolean, Unit> callback;
    public final int kind;

    public AutoHideRunnable(Function1<Boolean, Unit> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(Boolean.TRUE);
    }
}
