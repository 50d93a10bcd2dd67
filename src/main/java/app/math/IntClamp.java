package app.math;

import kotlin.ranges.RangesKt;

/** Keeps a number within [min, max] (Kotlin's coerceIn: an empty range throws). */
public final class IntClamp {

    private IntClamp() {
    }

    public static double coerceIn(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
