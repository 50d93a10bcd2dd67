package app.cache;

import android.os.SystemClock;

/** Collects received bytes and turns them into a bytes-per-second rate on each sample. */
public final class SpeedTracker {
    public long pendingBytes;
    public long speed;
    public long lastTime;

    public final long computeSpeed() {
        long result;
        synchronized (this) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long bytes = this.pendingBytes;
            // At least 1 ms avoids division by zero; e.g. 5000 bytes over 250 ms gives 20000 bytes
            // per second.
            long max = Math.max(1L, uptimeMillis - this.lastTime);
            // Clearing the count and moving lastTime starts the next sampling window.
            this.pendingBytes = 0L;
            this.lastTime = uptimeMillis;
            result = this.speed = (long) (((float) bytes) / max * 1000.0f);
        }
        return result;
    }
}
