// Compose ui-unit's Constraints(...) with default arguments (served in androidx.compose.ui:ui-unit;
// its Constraints$default is synthetic and can't be called from Java), for the Java measure code.
package unit;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's Constraints(...) with its default arguments, for the Java measure code. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /**
     * Packed constraints with minimum width and height 0 and the given maxima. The mask value 2
     * in defaults leaves the maximum width unbounded and 8 the maximum height; 1 and 4 stand
     * for the minima, which are always 0 here.
     */
    public static long create(int maxWidth, int maxHeight, int defaults) {
        return ConstraintsKt.Constraints(
                0, (defaults & 2) != 0 ? Constraints.Infinity : maxWidth,
                0, (defaults & 8) != 0 ? Constraints.Infinity : maxHeight);
    }
}
