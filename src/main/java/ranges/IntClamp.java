package ranges;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Range helpers under their shrunk name; each hands on to kotlin.ranges.RangesKt. */
public final class IntClamp {
    private IntClamp() {
    }

    /** The range from {@code start} up to, not including, {@code end}. */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** {@code value}, or {@code max} when it is larger. */
    public static float clamp(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }
}
