/*
 * Holds an immutable x, y chromaticity pair with value equality and converts it to an XYZ triple
 * scaled so that Y is 1.
 */
package app.telsaren;

import unnamed.LogHelper;

public final class WhitePoint {
    public final float whiteX;
    public final float whiteY;

    public WhitePoint(float x, float y) {
        this.whiteX = x;
        this.whiteY = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint other = (WhitePoint) obj;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which matches
        // the bit-based hashCode.
        if (Float.compare(this.whiteX, other.whiteX) != 0) {
            return false;
        }
        if (Float.compare(this.whiteY, other.whiteY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.floatToIntBits(this.whiteX);
        return hash * 31 + Float.floatToIntBits(this.whiteY);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WhitePoint(x=");
        sb.append(this.whiteX);
        sb.append(", y=");
        return LogHelper.formatFloatChar(sb, this.whiteY, ')');
    }

    public final float[] toXyz() {
        // X = x / y and Z = (1 - x - y) / y, so x 0.25 and y 0.5 give [0.5, 1, 0.5]. A y of zero
        // gives infinite or NaN entries rather than an exception.
        float[] xyz = new float[]{this.whiteX / this.whiteY, 1f, (1f - this.whiteX - this.whiteY) / this.whiteY};
        return xyz;
    }
}
