package app.ratelimit;

import android.os.SystemClock;

/**
 * Allows one in-use holder per window. A negative interval disables it, zero lets every call
 * through, and a window ends once interval milliseconds of elapsedRealtime have passed since
 * lastTick.
 */
public final class RateLimiter {
    public long interval;
    public long lastTick;
    public boolean inUse;

    public final synchronized AcquireResult acquire() {
        return tryAcquire(true);
    }

    /**
     * A new interval may end the current window at once: if now is already past lastTick plus the
     * new interval, the window restarts and the slot is freed.
     */
    public final synchronized void setInterval(long interval) {
        this.interval = interval;
        long now = SystemClock.elapsedRealtime();

        long tick = this.lastTick;
        long currentInterval = this.interval;

        if (now >= (tick + currentInterval)) {
            this.lastTick = now;
            this.inUse = false;
        }
    }

    public final synchronized boolean isIntervalZero() {
        return this.interval == 0L;
    }

    /**
     * markInUse=false reports whether the slot is free without taking it. Example: lastTick 1000,
     * interval 5000, slot taken, now 3000 gives waitMillis 3000.
     */
    public final AcquireResult tryAcquire(boolean markInUse) {
        boolean disabled;

        synchronized (this) {
            if (this.interval < 0L) {
                disabled = true;
            } else {
                disabled = false;
            }
        }

        if (disabled) {
            return new AcquireResult(0L, false, false);
        }

        if (isIntervalZero()) {
            return new AcquireResult(0L, true, true);
        }

        long now = SystemClock.elapsedRealtime();
        long tick = this.lastTick;
        long currentInterval = this.interval;

        if (now >= tick + currentInterval) {
            this.lastTick = now;
            this.inUse = false;
        }

        if (this.inUse) {
            // Clamped at 0 because the clock is read again after the window check.
            long remaining = this.lastTick + currentInterval - SystemClock.elapsedRealtime();
            return new AcquireResult(Math.max(0L, remaining), false, true);
        }

        if (markInUse) {
            this.inUse = true;
        }
        return new AcquireResult(0L, true, true);
    }
}
