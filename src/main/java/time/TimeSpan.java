package time;

/**
 * Stands for kotlin.time.Duration's companion where Java code touches it before building a
 * duration; the marker carries nothing.
 */
public final class TimeSpan {
    public static int initMarker;

    private TimeSpan() {
    }
}
