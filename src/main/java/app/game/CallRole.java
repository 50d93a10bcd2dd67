package app.game;

/**
 * An animation vector: a fixed number of float values that an animation interpolates, one per
 * dimension of the animated type.
 */
public abstract class CallRole {
    public abstract int getDimension();

    public abstract float getValueAt(int index);

    public abstract void setValueAt(float value, int index);

    /** Sets every value to 0. */
    public abstract void reset();

    /** A new vector of the same dimension, all values 0. */
    public abstract CallRole newZero();
}
