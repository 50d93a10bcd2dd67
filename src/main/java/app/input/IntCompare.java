/*
 * A single int-equality helper on a class marked as a value class.
 */
package app.input;

@markers.ValueClass
public final class IntCompare
{
    public static final boolean intEquals(int i1, int i2)
    {
        return i1 == i2;
    }
}
