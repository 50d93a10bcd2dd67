/*
 * Fixes every component range of an AppState to [-2, 2]. The bounds ignore the index, and each
 * packing, encoding and clamping method clamps its inputs before using them, with alpha passed
 * through unchanged.
 */
package app.telsaren;

import color.ColorFactory;

/**
 * Components are clamped to the range [-2, 2].
 */
public final class ClampedFloatRange extends AppState {
    public ClampedFloatRange(String name, long packedDefault, int maxBits) {
        super(name, packedDefault, maxBits);
    }

    @Override
    public final float getUpperBound(int index) {
        return 2.0F;
    }

    @Override
    public final float clampToRange(float low, float high, float value) {
        return value < -2.0F ? -2.0F : value > 2.0F ? 2.0F : value;
    }

    @Override
    public final long packFloats(float r, float g, float b) {
        // Red goes in the upper 32 bits and green in the lower, as raw float bits; r = 3 clamps to
        // 2.0, whose bits are 0x40000000. Green is masked so a negative value's sign bits do not
        // overwrite red.
        float cr = r < -2.0F ? -2.0F : r > 2.0F ? 2.0F : r;
        float cg = g < -2.0F ? -2.0F : g > 2.0F ? 2.0F : g;
        int ir = Float.floatToRawIntBits(cr);
        int ig = Float.floatToRawIntBits(cg);
        return ((long) ir << 32) | (ig & 0xFFFFFFFFL);
    }

    @Override
    public final float[] clampValuesInPlace(float[] array) {
        // Clamps only indices 0 to 2 of the given array and returns that same array; the array
        // needs at least three elements.
        float v0 = array[0];
        if (v0 < -2.0F) v0 = -2.0F;
        array[0] = v0 > 2.0F ? 2.0F : v0;

        float v1 = array[1];
        if (v1 < -2.0F) v1 = -2.0F;
        array[1] = v1 > 2.0F ? 2.0F : v1;

        float v2 = array[2];
        if (v2 < -2.0F) v2 = -2.0F;
        array[2] = v2 > 2.0F ? 2.0F : v2;

        return array;
    }

    @Override
    public final long encodeRange(float r, float g, float b, float a, AppState appState) {
        float cr = r < -2.0F ? -2.0F : r > 2.0F ? 2.0F : r;
        float cg = g < -2.0F ? -2.0F : g > 2.0F ? 2.0F : g;
        float cb = b < -2.0F ? -2.0F : b > 2.0F ? 2.0F : b;
        return ColorFactory.makeColor(cr, cg, cb, a, appState);
    }

    @Override
    public final float getLowerBound(int index) {
        return -2.0F;
    }

    @Override
    public final float[] clampValues(float[] array) {
        // Same in-place clamp as clampValuesInPlace.
        float v0 = array[0];
        if (v0 < -2.0F) v0 = -2.0F;
        array[0] = v0 > 2.0F ? 2.0F : v0;

        float v1 = array[1];
        if (v1 < -2.0F) v1 = -2.0F;
        array[1] = v1 > 2.0F ? 2.0F : v1;

        float v2 = array[2];
        if (v2 < -2.0F) v2 = -2.0F;
        array[2] = v2 > 2.0F ? 2.0F : v2;

        return array;
    }
}
