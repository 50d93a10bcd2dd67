/*
 * Both static helpers hand the draw to Kotlin's RandomKt with the caller's Random, so a seeded
 * source repeats its sequence, and an empty range makes RandomKt throw.
 */
package ranges;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

/** Random numbers drawn from a range (both bounds included). */
public final class LongLiteral {

    private LongLiteral() {
    }

    public static long randomLong(Random random, LongRange range) {
        return RandomKt.nextLong(random, range);
    }

    public static int randomInt(Random random, IntRange range) {
        return RandomKt.nextInt(random, range);
    }
}
