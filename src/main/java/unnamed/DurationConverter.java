package unnamed;

import app.ui6.CountLabel;
import app.ui6.TimeUnit2;

/** Converts a remaining time counted in one unit into whole units of another (the rest dropped). */
public final class DurationConverter {
    private DurationConverter() {
    }

    public static CountLabel<TimeUnit2> convert(CountLabel<? extends TimeUnit2> from, TimeUnit2 to) {
        return new CountLabel<>(from.value * from.limit.seconds / to.seconds, to);
    }
}
