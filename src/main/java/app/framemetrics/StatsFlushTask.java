/*
 * Flushes every FrameWindowStats in a hub's type and name maps, ending their current windows
 * early; FrameMetricsCollector posts it when an Activity pauses.
 */
package app.framemetrics;

/**
 * Runnable used to force a flush of stats
 */
public final class StatsFlushTask implements Runnable {
    public final FrameStatsHub hub;

    public StatsFlushTask(FrameStatsHub hub) {
        this.hub = hub;
    }

    @Override
    public final void run() {
        for (FrameWindowStats stats : hub.statsByType.values())
            stats.flush();
        for (FrameWindowStats stats : hub.statsByName.values())
            stats.flush();
    }
}
