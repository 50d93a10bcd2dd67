/*
 * Sets CountdownTimer's fields by hand to a partly spent count and a live Timer, calls reset, then
 * checks both fields. It learns whether the old timer was cancelled by scheduling on it, since
 * java.util.Timer throws IllegalStateException once cancelled.
 */
package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;

/** The SMS code countdown: reset restores the full 180 s and stops the running timer for good. */
public class CountdownTimerTest {

    @Test
    public void resetRestoresTheFullCountdownAndCancelsTheRunningTimer() {
        CountdownTimer countdown = new CountdownTimer();
        // The timer is a daemon, so if reset leaves it running it cannot keep the test JVM alive.
        Timer running = new Timer(true);
        countdown.timer = running;
        countdown.remainingSeconds = 42;

        countdown.reset();
        assertEquals(180, countdown.remainingSeconds);
        assertNull(countdown.timer);
        try {
            running.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1_000);
            fail("the old timer still runs");
        } catch (IllegalStateException expected) {
            // cancelled
        }
    }
}
