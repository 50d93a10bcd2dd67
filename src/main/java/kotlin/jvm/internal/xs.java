package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Holds a mutable boolean [element] that can be shared across closure boundaries.
 */
public final class xs implements Serializable {
    /**
     * Starts false; every holder of this object reads and writes the same value.
     */
    public boolean element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
