package qp5;

import java.io.Serializable;

/**
 * Renamed boxed outcome of a suspend call (the shape of Kotlin's Result): it holds either the value
 * or, as an aK, the failure. aK() hands back what it holds; u tells the failure of an unboxed outcome.
 */
public final class kg_2<T> implements Serializable {
    private final Object value;

    public kg_2(Object value) {
        this.value = value;
    }

    /** The held outcome: the value, or the aK failure. */
    public Object aK() {
        return value;
    }

    /** The throwable of an outcome that failed, else null. */
    public static Throwable u(Object outcome) {
        return outcome instanceof aK ? ((aK) outcome).exception : null;
    }

    /** A failed outcome. */
    public static final class aK implements Serializable {
        public final Throwable exception;

        public aK(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof aK && java.util.Objects.equals(exception, ((aK) other).exception);
        }

        @Override
        public int hashCode() {
            return exception == null ? 0 : exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
