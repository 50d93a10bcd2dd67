/*
 * Drives a VIP card countdown. Each run splits the time left into hours, minutes, seconds and
 * milliseconds for the card and reschedules itself a millisecond later; when no time is left, it
 * zeroes the display and stops.
 */
package app.notification;

import com.syradex.lite.vibe.app.internal.widget.VipCardCountDownView;

public final class VipCountdownRunnable implements Runnable {
    public final VipCardCountDownView card;

    @Override
    public final void run() {
        long remaining = VipCardCountDownView.timeUntilEndOfEntryDay(this.card);
        if (remaining <= 0L) {
            VipCardCountDownView.updateTimes(this.card, 0L, 0L, 0L, 0L);
            this.card.stopCountDown();
        } else {
            // For example, 3,723,456 ms gives 1 h, 2 min, 3 s and 456 ms.
            long hours = remaining / (long)3600000;
            long mod = remaining % (long)3600000;
            long minutes = mod / (long)60000;
            mod = remaining % (long)60000;
            long seconds = mod / (long)1000;
            mod = remaining % (long)1000;
            VipCardCountDownView.updateTimes(this.card, hours, minutes, seconds, mod);
            this.card.handler.postDelayed((Runnable)this, 1L);
        }
    }

    public VipCountdownRunnable(VipCardCountDownView card) {
        this.card = card;
    }
}
