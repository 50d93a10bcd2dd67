/*
 * Raises inputs to a fixed exponent after clamping negatives to zero; with exponent 2, x = 3 gives
 * 9 and x = -3 gives 0.
 */
package app.telsaren;

/**
 * Power curve: y = max(x, 0)^exponent.
 */
public final class PowerCurve implements CacheLoader {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double x) {
        double input = x < 0.0 ? 0.0 : x;
        return Math.pow(input, exponent);
    }
}
