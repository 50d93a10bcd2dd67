package time;

/** The unit of a time span; each constant stands for the kotlin.time.DurationUnit of its name. */
public enum TimeSpanUnit {
    NANOSECONDS,
    MICROSECONDS,
    MILLISECONDS,
    SECONDS,
    MINUTES,
    HOURS,
    DAYS
}
