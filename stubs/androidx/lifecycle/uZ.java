/*
 * Stand-in for androidx.lifecycle.uZ, the shrunk name of the LiveData Observer; no lifecycle artifact
 * has it. Its renamed callback al is onChanged.
 */
package androidx.lifecycle;

public interface uZ<T> extends Observer<T> {
    void al(T value);

    @Override
    default void onChanged(T value) {
        al(value);
    }
}
