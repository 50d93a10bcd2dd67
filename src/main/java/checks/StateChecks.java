package checks;

import androidx.core.util.Preconditions;

/** State checks under their shrunk name; hands on to androidx.core.util.Preconditions. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException with {@code message} when {@code expression} is false. */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
