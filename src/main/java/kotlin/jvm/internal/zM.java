package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Holds a mutable long [element] that can be shared across closure boundaries.
 */
public final class zM implements Serializable {
    /**
     * Starts at zero; every holder of this object sees the same value.
     */
    public long element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
