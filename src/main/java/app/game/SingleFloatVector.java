/*
 * One-component vector holding a mutable float. Index 0 reads and writes value; any other index
 * reads 0 and ignores writes, so generic loops over getDimension stay within the single slot.
 */
package app.game;

public final class SingleFloatVector extends CallRole {
    public final int dimension;
    public float value;

    public SingleFloatVector(float value) {
        this.value = value;
        this.dimension = 1;
    }

    @Override
    public final int getDimension() {
        return this.dimension;
    }

    @Override
    public final float getValueAt(int index) {
        return index == 0 ? this.value : 0.0f;
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final void setValueAt(float value, int index) {
        if (index == 0) {
            this.value = value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Uses == on the floats, so NaN values never compare equal.
        if (obj instanceof SingleFloatVector && ((SingleFloatVector) obj).value == this.value) {
            return true;
        }
        return false;
    }

    @Override
    public final CallRole newZero() {
        return new SingleFloatVector(0.0f);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
