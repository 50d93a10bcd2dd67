/*
 * Mutable countdown state: the seconds left, the java.util.Timer that drives it, and an optional
 * per-tick callback that takes an Integer.
 */
package app.account2;

import app.strings.ReviewConfig;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountdownTimer {
    public int remainingSeconds;
    public Timer timer;
    public Function1<? super Integer, Unit> onTick;

    /**
     * Restores 180 seconds and cancels any running Timer. A cancelled java.util.Timer cannot
     * schedule again, so the field is cleared and a new Timer is needed to restart.
     */
    public final void reset() {
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        remainingSeconds = 180;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }
}
