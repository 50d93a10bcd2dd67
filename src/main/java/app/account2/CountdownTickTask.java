/*
 * TimerTask that, each time its Timer fires, posts a job carrying its owning CountdownTimer
 * through LooperDispatcher.INSTANCE instead of doing the work itself.
 */
package app.account2;

import java.util.TimerTask;

import app.concurrent.LooperDispatcher;

public final class CountdownTickTask extends TimerTask {
    public static final int ID;
    /**
     * Timer whose state the posted job receives; fixed at construction.
     */
    public final CountdownTimer owner;

    static {
        ID = 0;
    }

    public CountdownTickTask(CountdownTimer countdownTimer) {
        super();
        this.owner = countdownTimer;
    }

    @Override
    public final void run() {
        LooperDispatcher.INSTANCE.post(new androidx.fragment.app.cD(this.owner, 3), 2);
    }
}
