/*
 * Feeds read counts into the owning segment's SpeedTracker. It counts only reads flagged fromCache
 * and does nothing when the segment has no tracker.
 */
package app.download;

import android.os.SystemClock;

import app.cache.SpeedTracker;
import app.download2.ProgressListener;

public final class SegmentProgressListener implements ProgressListener {
    public final DownloadSegment owner;

    public SegmentProgressListener(DownloadSegment segment) {
        this.owner = segment;
    }

    @Override
    public final void onProgress(int read, boolean fromCache) {
        SpeedTracker tracker;
        if (!fromCache || (tracker = this.owner.speedTracker) == null) {
            return;
        }
        long bytes = read;
        // Under the tracker's lock, the first counted read stamps lastTime to start the measuring
        // window; later reads only add to pendingBytes.
        synchronized (tracker) {
            if (tracker.lastTime == 0L) {
                tracker.lastTime = SystemClock.uptimeMillis();
            }
            tracker.pendingBytes += bytes;
        }
    }
}
