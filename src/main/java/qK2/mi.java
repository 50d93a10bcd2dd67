package qK2;

import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

/** Renamed Kotlin range functions (kotlin.ranges.RangesKt, kotlin.random.RandomKt). */
public final class mi {
    private mi() {
    }

    /** value limited to [min, max]. */
    public static int AY(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value limited to at most max. */
    public static float wz(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    /** The numbers from start up to, not including, end. */
    public static IntRange FG(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** A random number of the range. */
    public static long Ax(Random random, LongRange range) {
        return RandomKt.nextLong(random, range);
    }

    /** A random element of the progression; throws when it is empty. */
    public static int Ge(Random random, IntProgression progression) {
        if (progression.isEmpty()) {
            throw new NoSuchElementException("Cannot get random in empty range: " + progression);
        }
        int step = progression.getStep();
        int count = (progression.getLast() - progression.getFirst()) / step + 1;
        return progression.getFirst() + random.nextInt(count) * step;
    }
}
