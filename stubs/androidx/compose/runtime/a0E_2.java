/*
 * Stand-in for androidx.compose.runtime.a0E_2, the shrunk name under which the project's compiled
 * Compose code calls the runtime's state factory; the served compose-runtime holds it as
 * SnapshotStateKt. dx hands on to mutableStateOf with the structural equality policy.
 */
package androidx.compose.runtime;

public final class a0E_2 {
    private a0E_2() {
    }

    /** A new snapshot state holding value. */
    public static <T> MutableState<T> dx(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
