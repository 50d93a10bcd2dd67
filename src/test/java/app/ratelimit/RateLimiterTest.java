package app.ratelimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The profile request's backoff: one holder per window of elapsed real time. */
@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {

    private static void advance(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void oneHolderPerWindowWithTheWaitLeft() {
        RateLimiter limiter = new RateLimiter();
        advance(10_000);
        limiter.setInterval(5_000);
        assertTrue(limiter.acquire().acquired);

        advance(2_000);
        // Peeking does not take the slot; both report the 3 s left in the window.
        AcquireResult peek = limiter.tryAcquire(false);
        assertFalse(peek.acquired);
        assertTrue(peek.limited);
        assertEquals(3_000, peek.waitMillis);
        assertEquals(3_000, limiter.acquire().waitMillis);

        advance(3_000);
        // A new window: a peek leaves the slot free for the next acquire, which then holds it.
        assertTrue(limiter.tryAcquire(false).acquired);
        assertTrue(limiter.acquire().acquired);
        assertFalse(limiter.acquire().acquired);
    }

    @Test
    public void zeroIntervalLetsAllThroughAndANegativeOneDisables() {
        RateLimiter limiter = new RateLimiter();
        limiter.setInterval(0);
        assertTrue(limiter.acquire().acquired);
        assertTrue(limiter.acquire().acquired);

        limiter.setInterval(-1);
        AcquireResult off = limiter.acquire();
        assertFalse(off.acquired);
        assertFalse(off.limited);
        assertEquals(0, off.waitMillis);
    }
}
