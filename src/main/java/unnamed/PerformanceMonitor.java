package unnamed;

/** Helpers for texts and events: the load value written in two parts of a text. */
public final class PerformanceMonitor {
    private PerformanceMonitor() {
    }

    /** The number that the digits of both parts spell, as TimeHelper.readTime reads it. */
    public static long calculateLoad(String first, String second) {
        return TimeHelper.readTime(first, second);
    }
}
