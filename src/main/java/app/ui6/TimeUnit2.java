package app.ui6;

import com.syradex.lite.vibe.app.R;

/**
 * The units a remaining time is shown in, each with its length in seconds and the texts for one
 * and for several of it.
 */
public enum TimeUnit2 {
    Second(1L, R.string.ui_shell_time_second, R.string.ui_shell_time_seconds),
    Minute(60L, R.string.ui_shell_time_minute, R.string.ui_shell_time_minutes),
    Hour(3600L, R.string.ui_shell_time_hour, R.string.ui_shell_time_hours),
    Day(86400L, R.string.ui_shell_time_day, R.string.ui_shell_time_days);

    /** The unit's length in seconds. */
    public final long seconds;
    private final int singular;
    private final int plural;

    TimeUnit2(long seconds, int singular, int plural) {
        this.seconds = seconds;
        this.singular = singular;
        this.plural = plural;
    }

    public final Integer singularRes() {
        return singular;
    }

    public final Integer pluralRes() {
        return plural;
    }
}
