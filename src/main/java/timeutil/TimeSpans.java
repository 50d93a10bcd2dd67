package timeutil;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import time.TimeSpanUnit;

/** A length of time as a kotlin.time.Duration (its raw long form, as Java sees it). */
public final class TimeSpans {

    private TimeSpans() {
    }

    /** [value] of [unit]; the unit is matched to the DurationUnit of the same name. */
    public static long of(long value, TimeSpanUnit unit) {
        return DurationKt.toDuration(value, DurationUnit.valueOf(unit.name()));
    }
}
