/*
 * Comparator that calls a two-argument Kotlin function and converts its Number result to int. Both
 * switch branches do the same thing, so mode does not change the result.
 */
package app.util.sort;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int mode;
    public final Function2 function;

    public FunctionComparator(int mode, Function2 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // A non-Number result throws ClassCastException, and a fractional one is truncated
                // by intValue.
                return ((Number) this.function.invoke(first, second)).intValue();
            default:
                return ((Number) this.function.invoke(first, second)).intValue();
        }
    }
}
